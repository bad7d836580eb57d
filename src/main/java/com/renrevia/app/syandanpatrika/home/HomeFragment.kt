/*
 * Drives the home screen: it shows today's paper status from the activity-scoped view model, sends
 * taps on the paper image and the next button through a sign-in check, and handles sharing, a
 * chain of rating and feedback dialogs, and the night-mode switch. All views come from the binding
 * inflated in onCreateView, so every listener and observer is attached there, before the view is
 * returned. Sign-in state is read from FirebaseAuth at tap time, not cached. The host activity is
 * cast to HomeActivity for sign-in and for opening the paper, and it supplies the view model data.
 */
package com.renrevia.app.syandanpatrika.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.crowdfire.cfalertdialog.CFAlertDialog
import com.google.android.gms.ads.InterstitialAd
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.renrevia.app.syandanpatrika.R
import com.renrevia.app.syandanpatrika.databinding.FragmentHomeBinding
import com.renrevia.app.syandanpatrika.model.HomeViewModel
import com.renrevia.app.syandanpatrika.model.NewsPaperList
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener
import de.cketti.mailto.EmailIntentBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The casts to HomeActivity throw if this fragment is hosted by any other activity.
 */
class HomeFragment : Fragment() {
    /**
     * Set in onCreateView; as a lateinit field, reading it before then throws.
     */
    private lateinit var binding: FragmentHomeBinding
    private var mInterstitialAd: InterstitialAd? = null
    private val firebaseAuth = FirebaseAuth.getInstance()
    /**
     * activityViewModels returns the HomeViewModel owned by the host activity, so paper data that
     * the activity or its other fragments load reaches the observer set up in onCreateView.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    private val db = Firebase.firestore

    /**
     * The English locale keeps day and month names in English whatever the device language is.
     */
    val dtFormatLocalEn = SimpleDateFormat(
        "EEEE, dd MMM yyyy hh:mm:ss a",
        Locale.ENGLISH
    )
    /**
     * Same pattern as dtFormatLocalEn, but with no locale given, so day and month names follow the
     * device's default locale.
     */
    val dtFormatLocal = SimpleDateFormat("EEEE, dd MMM yyyy hh:mm:ss a")
    /**
     * Numeric day-month-year pattern with an English locale, so the digits stay Western Arabic
     * numerals.
     */
    val formatter: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)

    /**
     * Formats with a 12-hour clock and an AM/PM marker. No time zone is set on the formatter, so
     * the result is in the device's default zone.
     */
    private fun getCurrentISTTimeStringForDate(date: Date): String {
        return SimpleDateFormat("dd-MM-yyyy hh:mm aaa", Locale.ENGLISH).format(date)
    }

    // Method to get date in form of string
    private fun convertDate(dateInMilliseconds: Long): String {
        // Wraps the epoch-millisecond value in a Date and uses the same pattern as
        // getCurrentISTTimeStringForDate; it formats the package install and update times in the
        // feedback body.
        return SimpleDateFormat(
            "dd-MM-yyyy hh:mm aaa",
            Locale.ENGLISH
        ).format(Date(dateInMilliseconds))
    }

    // To get android current OS Version
    private fun currentVersion(): String {
        val release = Build.VERSION.RELEASE
        val sdkVersion = Build.VERSION.SDK_INT
        // The regex keeps only the leading major.minor pair: "4.4.2" becomes "4.4". A release with
        // no dot, such as "11", does not match, is left as it is and parses to 11.0.
        val versionNumber = release.replace("(\\d+[.]\\d+)(.*)".toRegex(), "$1").toDouble()
        // The bands are tested top to bottom and the first match wins: 9.0 passes none of the
        // tests before "< 10" and gives "Pie", 11.0 gives "R", and 13.0 or higher gives
        // "Unsupported".
        val codeName = if (versionNumber >= 4.1 && versionNumber < 4.4) "Jelly Bean"
        else if (versionNumber < 5) "Kit Kat"
        else if (versionNumber < 6) "Lollipop"
        else if (versionNumber < 7) "Marshmallow"
        else if (versionNumber < 8) "Nougat"
        else if (versionNumber < 9) "Oreo"
        else if (versionNumber < 10) {
            "Pie"
        } else if (versionNumber < 11) {
            "Q"
        } else if (versionNumber < 12) {
            "R"
        } else if (versionNumber < 13) {
            "S"
        } else {
            "Unsupported"
        }
        // A release of "11" on API 30 yields "R v11.0, API Level: 30".
        return "$codeName v$versionNumber, API Level: $sdkVersion"
    }

    /**
     * Shared check for both paper buttons. A signed-in user goes straight to the paper. Anyone
     * else gets a bottom sheet that cannot be cancelled; its login button asks the host activity
     * to show sign-in.
     */
    private fun newClickedEvent() {
        if (firebaseAuth.currentUser != null) {
            redirectToNewsPagerPage()
        } else {
            // The dialog is built on the UI thread and skipped while the activity is finishing,
            // because a dialog cannot be attached to a window that is going away.
            requireActivity().runOnUiThread {
                if (!requireActivity().isFinishing) {
                    CFAlertDialog.Builder(activity)
                        .setCancelable(false)
                        .setDialogStyle(CFAlertDialog.CFAlertStyle.BOTTOM_SHEET)
                        .setTitle(getString(R.string.warning))
                        .setMessage(getString(R.string.sorry_login))
                        .addButton(
                            getString(R.string.not_right_now),
                            -1,
                            -1,
                            CFAlertDialog.CFAlertActionStyle.DEFAULT,
                            CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                        ) { dialog, _ -> dialog.dismiss() }
                        .addButton(
                            getString(R.string.login),
                            -1,
                            -1,
                            CFAlertDialog.CFAlertActionStyle.POSITIVE,
                            CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                        ) { dialog, _ ->
                            dialog.dismiss()
                            (activity as HomeActivity).displaySignIn()
                        }
                        .show()
                }
            }
        }
    }

    /**
     * Alert with a custom header layout that cannot be cancelled by tapping outside it. Both of
     * its buttons only dismiss it, so neither choice goes further from here.
     */
    private fun showPaperClick(currentPointToInt: Int, totalPoint: String) {
        // activity!! throws if the fragment has been detached by the time this runs.
        activity!!.runOnUiThread {
            if (!activity!!.isFinishing) {
                CFAlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                    .setTitle("Please Subscribe Now or Use earned coins to get free 1 monthly subscription")
                    .setMessage("Click pay to subscribe or Click Use to get free 1 Monthly subscription")
                    .setHeaderView(R.layout.alert_dialog_exit)
                    .addButton(
                        "Pay",
                        -1,
                        -1,
                        CFAlertDialog.CFAlertActionStyle.DEFAULT,
                        CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                    ) { dialog, _ -> dialog.dismiss() }
                    .addButton(
                        "Use",
                        -1,
                        -1,
                        CFAlertDialog.CFAlertActionStyle.NEGATIVE,
                        CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                    ) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    /**
     * Passes the fixed paper name and the night-mode switch state, as the string "true" or
     * "false", to the host's expCheck. requireView means this must run while the fragment's view
     * exists, as it does when a click handler calls it.
     */
    private fun redirectToNewsPagerPage() {
        (activity as HomeActivity).expCheck(
            "Syandanpatrika",
            requireView().findViewById<Switch>(R.id.myswitch).isChecked.toString()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_home,
            container,
            false
        )
        // Taken once here and captured by the share and feedback lambdas, which use it for the
        // package name, the package manager and the email intent.
        val application = requireNotNull(this.activity).application.applicationContext
        // With viewLifecycleOwner, values arrive only once the view lifecycle has started and stop
        // when the view is destroyed, so requireView inside the callback finds the view returned
        // below.
        homeViewModel.paperListData.observe(viewLifecycleOwner) { data ->
            if (data == null) {
                // Null data means there is no paper: the date field shows the no-paper text and
                // the status image turns red. The page-count field keeps whatever it showed
                // before.
                requireView().findViewById<AppCompatTextView>(R.id.txtPubDateKs)
                    .setText(getString(R.string.no_paper_today))
                binding.imageks.setImageBitmap(BitmapFactory.decodeResource(resources, R.drawable.red))
            } else {
                // A null page count shows as "0". A null publish date falls back to the no-paper
                // text, while the status image still turns green.
                requireView().findViewById<AppCompatTextView>(R.id.txtPageNoKs)
                    .setText(String.format("%d", data.totalPages ?: 0))
                requireView().findViewById<AppCompatTextView>(R.id.txtPubDateKs)
                    .setText(data.publishedAt ?: getString(R.string.no_paper_today))
                binding.imageks.setImageBitmap(BitmapFactory.decodeResource(resources, R.drawable.green))
            }
        }

        // paperButton
        binding.btnNewsPaperImage.setOnClickListener {
            // The multiply tint marks the image as tapped. Nothing in this class clears it, so it
            // stays after the first tap.
            binding.btnNewsPaperImage.setColorFilter(
                android.graphics.Color.parseColor("#FFFF99"),
                android.graphics.PorterDuff.Mode.MULTIPLY
            )
            newClickedEvent()
        }
        // nextButton
        binding.btnNextPageCall.setOnClickListener {
            // The next button tints the paper image rather than itself, then runs the same sign-in
            // check as the image.
            binding.btnNewsPaperImage.setColorFilter(
                android.graphics.Color.parseColor("#FFFF99"),
                android.graphics.PorterDuff.Mode.MULTIPLY
            )
            newClickedEvent()
        }

        // Every toggle runs dayNightMode again, so switching on shows the night-mode dialog each
        // time.
        binding.myswitch.setOnCheckedChangeListener { _, isChecked ->
            dayNightMode(binding.txtMode, isChecked)
        }

        // Share btn click
        binding.btnShare.setOnClickListener {
            // This is null when the fragment has no activity. Null is not PERMISSION_GRANTED, so
            // that case takes the request branch.
            val permission = this.activity?.let {
                ActivityCompat.checkSelfPermission(
                    it,
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            }
            if (permission != PackageManager.PERMISSION_GRANTED) {
                //It has not been given
                // The listener is empty, so granting permission does not start the share. The user
                // has to tap share again.
                Dexter.withActivity(this.activity)
                    .withPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.INTERNET")
                    .withListener(object : BaseMultiplePermissionsListener() {
                    }).check()
            } else {
                // Used as a format argument for the subject and body strings.
                val appName = "Syandanpatrika"
                // Store link to this app's own package; it is passed with appName into the share
                // body string.
                val message =
                    "https://play.google.com/store/apps/details?id=" + application.packageName
                // The icon is decoded again on every share tap.
                val myIcon =
                    BitmapFactory.decodeResource(resources, R.drawable.ic_image_background)
                val share = Intent(Intent.ACTION_SEND)
                share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject, appName))
                share.putExtra(
                    Intent.EXTRA_TEXT,
                    getString(R.string.share_body, appName, message)
                )
                // insertImage writes the icon bitmap into the shared image store on every share,
                // which is why write-storage permission is checked first. It returns null when the
                // store takes no image; the text is then shared without it.
                val uri = MediaStore.Images.Media.insertImage(
                    this.requireActivity().contentResolver,
                    myIcon, "", null
                )?.let { Uri.parse(it) }
                share.putExtra(Intent.EXTRA_STREAM, uri)
                // The MIME type is set to images even when no stream could be attached.
                share.type = "image/*"
                // The chooser makes the user pick a target app on every share rather than reusing
                // a default.
                startActivity(Intent.createChooser(share, getString(R.string.share_by)))
            }
        }

        // Feedback btn click
        binding.btnFeedback.setOnClickListener {
            // Entry to a two-step flow. "Yes" leads to a store-rating prompt, "not really" leads
            // to a feedback-email prompt, and each step dismisses the previous dialog first.
            activity!!.runOnUiThread {
                if (!activity!!.isFinishing) {
                    CFAlertDialog.Builder(activity)
                        .setCancelable(false)
                        .setDialogStyle(CFAlertDialog.CFAlertStyle.NOTIFICATION)
                        .setTitle(resources.getString(R.string.rate_us))
                        .setMessage(resources.getString(R.string.enjoy_app))
                        .addButton(
                            resources.getString(R.string.button_yes),
                            -1,
                            -1,
                            CFAlertDialog.CFAlertActionStyle.POSITIVE,
                            CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                        ) { dialog, _ ->
                            dialog.dismiss()
                            // This dialog is built inside the first one's button callback, after
                            // that dialog is dismissed, so only one sheet is on screen at a time.
                            CFAlertDialog.Builder(activity)
                                .setCancelable(false)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.NOTIFICATION)
                                .setTitle(resources.getString(R.string.rate_us))
                                .setMessage(resources.getString(R.string.play_rating_message))
                                .addButton(
                                    resources.getString(R.string.sure_ok),
                                    -1,
                                    -1,
                                    CFAlertDialog.CFAlertActionStyle.POSITIVE,
                                    CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                                ) { dialog, _ ->
                                    val goToMarket = Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + application.packageName)
                                    )
                                    try {
                                        startActivity(goToMarket)
                                    } catch (e: ActivityNotFoundException) {
                                        // Fall back to the web store page when no market app is installed
                                        try {
                                            startActivity(
                                                Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse("https://play.google.com/store/apps/details?id=" + application.packageName)
                                                )
                                            )
                                        } catch (e: ActivityNotFoundException) {
                                        }
                                    }
                                    // Runs after either path, whether a page opened or not.
                                    dialog.dismiss()
                                }
                                .addButton(
                                    getString(R.string.not_right_now),
                                    -1,
                                    -1,
                                    CFAlertDialog.CFAlertActionStyle.DEFAULT,
                                    CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                                ) { dialog, _ -> dialog.dismiss() }
                                .show()
                        }
                        .addButton(
                            getString(R.string.not_really),
                            -1,
                            -1,
                            CFAlertDialog.CFAlertActionStyle.DEFAULT,
                            CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                        ) { dialog, _ ->
                            dialog.dismiss()
                            // Reached from "not really". Its "yes" button gathers device details
                            // and opens an email draft.
                            CFAlertDialog.Builder(activity)
                                .setCancelable(false)
                                .setDialogStyle(CFAlertDialog.CFAlertStyle.NOTIFICATION)
                                .setTitle(getString(R.string.rate_us))
                                .setMessage(getString(R.string.feedback_message))
                                .addButton(
                                    getString(R.string.button_yes),
                                    -1,
                                    -1,
                                    CFAlertDialog.CFAlertActionStyle.POSITIVE,
                                    CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                                ) { dialog, _ ->
                                    val pInfo: PackageInfo = application.packageManager
                                        .getPackageInfo(application.packageName, 0)
                                    // Puts the version name first and the version code in
                                    // parentheses.
                                    val version = String.format("%s (%s)", pInfo.versionName, pInfo.versionCode)
                                    val displayMetrics = DisplayMetrics()
                                    // Fills displayMetrics from the activity's default display.
                                    // activity!! throws if the fragment was detached before the
                                    // tap.
                                    activity!!.windowManager
                                        .defaultDisplay.getMetrics(displayMetrics)
                                    // Height comes before width, so a portrait screen 1080 pixels
                                    // wide and 1920 tall gives "1920X1080".
                                    val resolution = "${displayMetrics.heightPixels}X${displayMetrics.widthPixels}"
                                    // Fetching the information
                                    val deviceDetails: String = "Time Stamp: " + getCurrentISTTimeStringForDate(
                                        Date()
                                    ) +
                                            "\nApp Version: " + version +
                                            "\nFirst Install Time: " + convertDate(pInfo.firstInstallTime) +
                                            "\nLast Update Time: " + convertDate(pInfo.lastUpdateTime) +
                                            "\nAndroid Version: " + currentVersion() +
                                            "\nDevice Manufacturer: " + Build.MANUFACTURER +
                                            "\nDevice Model: " + Build.MODEL +
                                            "\nDisplay Resolution: " + resolution +
                                            "\n---------------------" +
                                            "\n\n"
                                    // Builds a mailto intent with fixed recipients, a fixed
                                    // subject and the device details as body, then launches it
                                    // from the application context.
                                    EmailIntentBuilder.from(application)
                                        .to("feedback@mail.example")
                                        .cc("support@mail.example")
                                        .subject("New Feedback for Syandanpatrika App")
                                        .body(deviceDetails)
                                        .start()
                                    // The dialog is dismissed only after the email intent has been
                                    // started.
                                    dialog.dismiss()
                                }
                                .addButton(
                                    getString(R.string.button_no),
                                    -1,
                                    -1,
                                    CFAlertDialog.CFAlertActionStyle.DEFAULT,
                                    CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                                ) { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .show()
                        }
                        .show()
                }
            }
        }

        // Returns the root of the binding inflated above; by now it has every listener and the
        // observer attached.
        return binding.root
    }

    /**
     * Changes only the label and shows a notice; no theme is changed here. True shows the dialog
     * and sets the night label, false only sets the day label.
     */
    private fun dayNightMode(txtMode: TextView, nightMode: Boolean) {
        if (nightMode) {
            // The switch listener calls this on the main thread, where runOnUiThread runs the
            // block at once. Any exception while building or showing the dialog is therefore
            // caught here, and the label below is still updated.
            try {
                activity!!.runOnUiThread {
                    if (!activity!!.isFinishing) {
                        CFAlertDialog.Builder(activity)
                            .setCancelable(false)
                            .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                            .setTitle(getString(R.string.night_mode_activated))
                            .setMessage(getString(R.string.night_mode_message, "Syandanpatrika"))
                            .setHeaderView(R.layout.alert_dialog_mode)
                            .addButton(
                                getString(R.string.thats_cool),
                                -1,
                                -1,
                                CFAlertDialog.CFAlertActionStyle.POSITIVE,
                                CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                            ) { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                }
            } catch (e: Exception) {
            }
            // Set after the dialog is shown, or after a failure is swallowed.
            txtMode.text = getString(R.string.night_mode_new)
        } else {
            txtMode.text = getString(R.string.day_mode_new)
        }
    }
}
