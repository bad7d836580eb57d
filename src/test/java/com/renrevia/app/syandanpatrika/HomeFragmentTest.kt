package com.renrevia.app.syandanpatrika

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.karumi.dexter.DexterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Jobs 7, 8 and 9: the night mode switch, sharing the app and the feedback dialogs. */
class HomeFragmentTest : AppTest() {
    private fun latestDialogShows(text: String) = find(ShadowDialog.getLatestDialog().window!!.decorView, text) != null

    @Test
    fun nightModeSwitchChangesTheLabelNoticesAndReachesThePaper() {
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1) }.time
        signInReader(SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(tomorrow))
        val home = startHome()
        val switch = home.findViewById<Switch>(R.id.myswitch)
        val label = home.findViewById<TextView>(R.id.txtMode)
        switch.isChecked = true
        waitFor { true }
        assertEquals("Night mode", label.text.toString())
        assertTrue(latestDialogShows("Night mode on"))
        assertTrue(latestDialogShows("Syandanpatrika pages will open in night mode."))
        tap(ShadowDialog.getLatestDialog(), "That's cool")

        home.findViewById<View>(R.id.btnNewsPaperImage).performClick()
        waitFor { true }
        assertEquals("true", shadowOf(app).nextStartedActivity.getStringExtra("nightMode"))
        switch.isChecked = false
        assertEquals("Day mode", label.text.toString())
    }

    @Test
    fun shareAsksForStorageFirst() {
        val home = startHome(grantStorage = false)
        home.findViewById<View>(R.id.btnShare).performClick()
        assertEquals(DexterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun shareOpensAChooserWithTheIconSubjectAndBody() {
        val home = startHome(grantStorage = true)
        home.findViewById<View>(R.id.btnShare).performClick()
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", share.type)
        assertEquals("Read Syandanpatrika on your phone", share.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.renrevia.app.syandanpatrika"))
        assertNotNull(share.extras!!.get(Intent.EXTRA_STREAM))
    }

    @Test
    fun feedbackLeadsToTheStoreOrToAnEmailWithTheDeviceDetails() {
        val home = startHome()
        home.findViewById<View>(R.id.btnFeedback).performClick()
        assertTrue(latestDialogShows("Do you enjoy the app?"))
        tap(ShadowDialog.getLatestDialog(), "Yes")
        assertTrue(latestDialogShows("Would you rate us on the store?"))
        tap(ShadowDialog.getLatestDialog(), "Sure")
        assertEquals("market://details?id=com.renrevia.app.syandanpatrika", shadowOf(app).nextStartedActivity.dataString)

        home.findViewById<View>(R.id.btnFeedback).performClick()
        tap(ShadowDialog.getLatestDialog(), "Not really")
        assertTrue(latestDialogShows("Would you send us your feedback by email?"))
        tap(ShadowDialog.getLatestDialog(), "Yes")
        val email = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, email.action)
        val body = Uri.decode(email.dataString)
        assertTrue(body, body.contains("App Version: 1.0 (1)") && body.contains("Android Version: Unsupported v15.0, API Level: 35"))
    }
}
