/*
 * Checks the Earn screen for a reader who holds 5 current and 40 total points. One ad tap must
 * show a reward of 10 to 20 in a dialog and add it to both the stored and the shown counts. Once
 * the reader has moved to Home, the screen must no longer change.
 */
package com.renrevia.app.syandanpatrika

import android.widget.TextView
import com.google.firebase.firestore.SetOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Earning coins by watching the rewarded ad. */
class EarnTest : AppTest() {
    @Test
    fun watchedAdAddsItsRewardToCurrentAndTotalPointsShownLiveUntilLeft() {
        val uid = signInReader(null)
        val reader = db.collection("readersData").document(uid)
        // Merge keeps the rest of the reader document; currentPoint is a Double and totalPoint a
        // Long, the same types the asserts below compare against.
        reader.set(mapOf("currentPoint" to 5.0, "totalPoint" to 40L), SetOptions.merge())
        val home = startHome()
        shadowOf(home).clickMenuItem(R.id.nav_earn)
        val button = { home.findViewById<TextView>(R.id.btnAds) }
        val current = { home.findViewById<TextView>(R.id.txtReward).text.toString() }
        val total = { home.findViewById<TextView>(R.id.textView18).text.toString() }
        waitFor { button().text == "Watch an ad to earn coins" }
        assertEquals("5" to "40", current() to total())

        button().performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = texts(ShadowDialog.getLatestDialog().window!!.decorView).single { it.startsWith("You earned") }
        // The reward is the first run of digits in the message, so "You earned 15 coins" gives 15.
        val earned = Regex("\\d+").find(message)!!.value.toInt()
        assertTrue("$earned", earned in 10..20)
        val stored = reader.get().result
        assertEquals(5.0 + earned, stored.get("currentPoint"))
        assertEquals(40L + earned, stored.get("totalPoint"))
        waitFor { current() == "${5 + earned}" && total() == "${40 + earned}" }
        waitFor { button().text == "Watch an ad to earn coins" }

        val leftPoints = home.findViewById<TextView>(R.id.txtReward)
        shadowOf(home).clickMenuItem(R.id.nav_home)
        reader.set(mapOf("currentPoint" to 99.0), SetOptions.merge())
        // waitFor { true } returns after one idle of the main looper, so a listener still attached
        // to the left screen would have shown 99 by now.
        waitFor { true }
        assertEquals("the left screen no longer listens", "${5 + earned}", leftPoints.text.toString())
    }
}
