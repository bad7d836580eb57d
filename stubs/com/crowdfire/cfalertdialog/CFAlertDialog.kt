/*
 * Stand-in for CFAlertDialog (not served here): a plain Android dialog with the header layout,
 * title, message and one button per addButton, each button calling its listener with the dialog.
 * The style places it (alert in the middle, bottom sheet at the bottom, notification on top).
 */
package com.crowdfire.cfalertdialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

class CFAlertDialog private constructor(context: Context) : Dialog(context) {
    enum class CFAlertStyle { NOTIFICATION, ALERT, BOTTOM_SHEET }
    enum class CFAlertActionStyle { DEFAULT, NEGATIVE, POSITIVE }
    enum class CFAlertActionAlignment { START, END, CENTER, JUSTIFIED }

    class Builder(private val context: Context?) {
        private var cancelable = true
        private var style = CFAlertStyle.ALERT
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var headerLayout = 0
        private val buttons = ArrayList<Triple<String, Int, DialogInterface.OnClickListener>>()

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setDialogStyle(style: CFAlertStyle) = apply { this.style = style }
        fun setTitle(title: CharSequence) = apply { this.title = title }
        fun setMessage(message: CharSequence) = apply { this.message = message }
        fun setHeaderView(layoutRes: Int) = apply { headerLayout = layoutRes }

        /**
         * textColor and alignment are ignored here: button text is always white and the buttons
         * stack one per row. CFAlertDialog applies both.
         */
        fun addButton(
            text: String, textColor: Int, backgroundColor: Int, style: CFAlertActionStyle,
            alignment: CFAlertActionAlignment, listener: DialogInterface.OnClickListener
        ) = apply {
            val color = when {
                backgroundColor != -1 -> backgroundColor
                style == CFAlertActionStyle.POSITIVE -> 0xFF388E3C.toInt()
                style == CFAlertActionStyle.NEGATIVE -> 0xFFD32F2F.toInt()
                else -> 0xFF616161.toInt()
            }
            buttons.add(Triple(text, color, listener))
        }

        fun show(): CFAlertDialog {
            val dialog = CFAlertDialog(context!!)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            if (headerLayout != 0) content.addView(LayoutInflater.from(context).inflate(headerLayout, content, false))
            title?.let { content.addView(TextView(context).apply { text = it; textSize = 20f; setTypeface(typeface, Typeface.BOLD) }) }
            message?.let { content.addView(TextView(context).apply { text = it }) }
            buttons.forEachIndexed { which, (text, color, listener) ->
                content.addView(Button(context).apply {
                    this.text = text
                    setTextColor(0xFFFFFFFF.toInt())
                    setBackgroundColor(color)
                    setOnClickListener { listener.onClick(dialog, which) }
                })
            }
            dialog.setContentView(content)
            dialog.setCancelable(cancelable)
            dialog.window?.setGravity(
                when (style) {
                    CFAlertStyle.NOTIFICATION -> Gravity.TOP
                    CFAlertStyle.BOTTOM_SHEET -> Gravity.BOTTOM
                    CFAlertStyle.ALERT -> Gravity.CENTER
                }
            )
            dialog.show()
            return dialog
        }
    }
}
