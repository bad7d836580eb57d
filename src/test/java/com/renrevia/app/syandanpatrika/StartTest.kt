/*
 * Starts Home as after a fresh install and checks the screen. With nobody signed in and no paper,
 * it shows the app name, the tagline, "No paper today yet" and a red status dot. With a signed-in
 * reader and today's three-page paper, it shows the reader's name and email, the page count, the
 * publish time and a green dot.
 */
package com.renrevia.app.syandanpatrika

import androidx.appcompat.widget.AppCompatImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The start, as the README runs it: launches the launcher activity and prints its screen. */
class StartTest : AppTest() {
    @Test
    fun startShowsTheHomeScreen() {
        val activity = startHome()
        waitFor { "No paper today yet" in texts(activity.window.decorView) }
        val screen = texts(activity.window.decorView)
        println("HomeActivity shows:\n  " + screen.joinToString("\n  "))
        assertTrue(screen.containsAll(listOf("Syandanpatrika", "Your daily newspaper", "No paper today yet")))
        val dot = activity.findViewById<AppCompatImageView>(R.id.imageks).drawable
        // The dot's colour is read from its top-left pixel, here red 0xFFD32F2F.
        assertEquals(0xFFD32F2F.toInt(), (dot as android.graphics.drawable.BitmapDrawable).bitmap.getPixel(0, 0))
    }

    @Test
    fun signedInReaderSeesTodaysPaperStatus() {
        signInReader(null)
        seedPaper(SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date()), listOf("a.pdf", "b.pdf", "c.pdf"))
        val activity = startHome()
        // The publish time appearing marks today's paper as loaded; only then is the whole screen
        // read.
        waitFor { "06:00 AM" in texts(activity.window.decorView) }
        val screen = texts(activity.window.decorView)
        assertTrue(screen.containsAll(listOf("reader", "reader@mail.example", "3", "06:00 AM")))
        val dot = activity.findViewById<AppCompatImageView>(R.id.imageks).drawable
        assertEquals(0xFF388E3C.toInt(), (dot as android.graphics.drawable.BitmapDrawable).bitmap.getPixel(0, 0))
    }
}
