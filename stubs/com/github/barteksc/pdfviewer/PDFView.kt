/*
 * Stand-in for barteksc's PDFView (a PDF renderer, not served here). It draws no pages: load()
 * reads the file and, when it is a PDF, counts its pages and calls onLoad with the count, else
 * calls onError. The view is dark in night mode and white otherwise.
 */
package com.github.barteksc.pdfviewer

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.util.FitPolicy
import java.io.File
import java.io.IOException

class PDFView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var pageCount = 0
        private set
    var isNightMode = false
        private set

    fun fromFile(file: File) = Configurator(file)

    inner class Configurator internal constructor(private val file: File) {
        private var onLoad: OnLoadCompleteListener? = null
        private var onError: OnErrorListener? = null
        private var nightMode = false

        // Swipe, fit, snap, fling and antialiasing settings are ignored here; the library applies
        // them when drawing.
        fun enableSwipe(enable: Boolean) = this
        fun swipeHorizontal(horizontal: Boolean) = this
        fun enableDoubletap(enable: Boolean) = this
        fun defaultPage(page: Int) = this
        fun pageFitPolicy(policy: FitPolicy) = this
        fun pageSnap(snap: Boolean) = this
        fun pageFling(fling: Boolean) = this
        fun enableAntialiasing(enable: Boolean) = this
        fun onLoad(listener: OnLoadCompleteListener) = apply { onLoad = listener }
        fun onError(listener: OnErrorListener) = apply { onError = listener }
        fun nightMode(nightMode: Boolean) = apply { this.nightMode = nightMode }

        fun load() {
            val text = try {
                String(file.readBytes(), Charsets.ISO_8859_1)
            } catch (e: IOException) {
                onError?.onError(e)
                return
            }
            if (!text.startsWith("%PDF-")) {
                onError?.onError(IOException("${file.name} is not a PDF file"))
                return
            }
            // This counts page objects by matching text, while the library parses the whole file.
            pageCount = Regex("/Type\\s*/Page(?![a-zA-Z])").findAll(text).count()
            isNightMode = nightMode
            setBackgroundColor(if (nightMode) Color.BLACK else Color.WHITE)
            onLoad?.loadComplete(pageCount)
        }
    }
}
