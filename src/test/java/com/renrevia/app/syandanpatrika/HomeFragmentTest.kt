package com.renrevia.app.syandanpatrika

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.karumi.dexter.DexterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The night mode switch, sharing the app and the feedback dialogs. */
class HomeFragmentTest : AppTest() {
    /**
     * True when the latest dialog holds a TextView whose whole text equals text; this throws when
     * no dialog has been shown yet.
     */
    private fun latestDialogShows(text: String) = find(ShadowDialog.getLatestDialog().window!!.decorView, text) != null

    @Test
    fun nightModeSwitchChangesTheLabelNoticesAndReachesThePaper() {
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1) }.time
        // An expiry of tomorrow makes the reader a paying one, so the paper button opens the paper
        // instead of the subscription screen.
        signInReader(SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(tomorrow))
        val home = startHome()
        val switch = home.findViewById<Switch>(R.id.myswitch)
        val label = home.findViewById<TextView>(R.id.txtMode)
        switch.isChecked = true
        // One idle of the main looper is enough for the switch listener to relabel and show its
        // dialog.
        waitFor { true }
        assertEquals("Night mode", label.text.toString())
        assertTrue(latestDialogShows("Night mode on"))
        assertTrue(latestDialogShows("Syandanpatrika pages will open in night mode."))
        tap(ShadowDialog.getLatestDialog(), "That's cool")

        home.findViewById<View>(R.id.btnNewsPaperImage).performClick()
        waitFor { true }
        // The extra is the string "true", not a boolean, and it is read from the activity the
        // paper button started.
        assertEquals("true", shadowOf(app).nextStartedActivity.getStringExtra("nightMode"))
        switch.isChecked = false
        // Turning the switch off relabels at once, with no looper idle in between.
        assertEquals("Day mode", label.text.toString())
    }

    @Test
    fun shareAsksForStorageFirst() {
        // With storage denied at startup, Share asks through Dexter again instead of sharing.
        val home = startHome(grantStorage = false)
        home.findViewById<View>(R.id.btnShare).performClick()
        assertEquals(DexterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun shareOpensAChooserWithTheIconSubjectAndBodyOrTheTextAlone() {
        val home = startHome(grantStorage = true)
        home.findViewById<View>(R.id.btnShare).performClick()
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", share.type)
        assertEquals("Read Syandanpatrika on your phone", share.getStringExtra(Intent.EXTRA_SUBJECT))
        // Only the end of the body is checked: it must point at the app's store listing by its
        // package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.renrevia.app.syandanpatrika"))
        assertNotNull(share.extras!!.get(Intent.EXTRA_STREAM))

        // This provider replaces the media store under MediaStore.AUTHORITY for the rest of the
        // test, so the second Share gets no image URI and must send its text alone.
        Robolectric.setupContentProvider(MediaStoreTakingNoImage::class.java, MediaStore.AUTHORITY)
        home.findViewById<View>(R.id.btnShare).performClick()
        val textOnly = shadowOf(home).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Read Syandanpatrika on your phone", textOnly.getStringExtra(Intent.EXTRA_SUBJECT))
        assertNull(textOnly.extras!!.get(Intent.EXTRA_STREAM))
    }

    /** A shared image store that takes no image (full or unmounted): insertImage answers null. */
    class MediaStoreTakingNoImage : ContentProvider() {
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    @Test
    fun feedbackLeadsToTheStoreOrToAnEmailWithTheDeviceDetails() {
        val home = startHome()
        home.findViewById<View>(R.id.btnFeedback).performClick()
        assertTrue(latestDialogShows("Do you enjoy the app?"))
        tap(ShadowDialog.getLatestDialog(), "Yes")
        assertTrue(latestDialogShows("Would you rate us on the store?"))
        tap(ShadowDialog.getLatestDialog(), "Sure")
        // "Sure" opens the market: URI of the app's package.
        assertEquals("market://details?id=com.renrevia.app.syandanpatrika", shadowOf(app).nextStartedActivity.dataString)

        home.findViewById<View>(R.id.btnFeedback).performClick()
        tap(ShadowDialog.getLatestDialog(), "Not really")
        assertTrue(latestDialogShows("Would you send us your feedback by email?"))
        tap(ShadowDialog.getLatestDialog(), "Yes")
        val email = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, email.action)
        // The mailto data is percent-encoded, so it is decoded before searching for the device
        // lines. The expected values are what the app reports under this test environment, with
        // version 1.0, code 1 and API level 35.
        val body = Uri.decode(email.dataString)
        assertTrue(body, body.contains("App Version: 1.0 (1)") && body.contains("Android Version: Unsupported v15.0, API Level: 35"))
    }
}
