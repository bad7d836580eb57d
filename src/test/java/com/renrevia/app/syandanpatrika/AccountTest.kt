/*
 * Drives HomeActivity through sign-in, sign-out and cancelled sign-in. The tests answer
 * FirebaseUI's own sign-in screen and read the resulting reader document back from Firestore. Each
 * test starts HomeActivity, opens sign-in from the menu or a prompt, and checks the stored fields
 * and the header texts.
 */
package com.renrevia.app.syandanpatrika

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.SignInActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.renrevia.app.syandanpatrika.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Signing in through the menu and the login prompts, and signing out. */
class AccountTest : AppTest() {
    /**
     * Reads readersData/<uid> through Task.result, which needs the read already complete, a
     * signed-in user and an existing document.
     */
    private fun reader() = db.collection("readersData").document(FirebaseAuth.getInstance().uid!!).get().result.data!!

    /** Answers the sign-in screen that HomeActivity.displaySignIn() opened. */
    private fun signInThroughTheApp(home: HomeActivity, email: String) {
        // The intent HomeActivity started for a result. A copy of it drives SignInActivity, and
        // the result is fed back through receiveResult, so onActivityResult runs with the matching
        // request code.
        val asked = shadowOf(home).nextStartedActivityForResult
        assertEquals(AuthUI.ACTION_SIGN_IN, asked.intent.action)
        val screen = Robolectric.buildActivity(SignInActivity::class.java, Intent(asked.intent)).setup().get()
        val field = find(screen.window.decorView, "") as EditText
        val button = find(screen.window.decorView, "Sign in") as Button
        button.performClick()
        assertFalse("an empty address is refused", screen.isFinishing)
        field.setText(email)
        button.performClick()
        assertTrue(screen.isFinishing)
        shadowOf(home).receiveResult(asked.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // Callers assert on Firestore only after this toast has appeared.
        waitFor { ShadowToast.getTextOfLatestToast() == "Congratulations, you are logged in" }
    }

    @Test
    fun newReaderSignsInFromTheMenu() {
        val home = startHome()
        shadowOf(home).clickMenuItem(R.id.nav_login)
        signInThroughTheApp(home, "asha@mail.example")

        // Same dd-MM-yyyy form HomeActivity writes; a new reader's expiry equals the day of
        // sign-in.
        val today = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Date())
        val reader = reader()
        assertEquals("asha", reader["displayName"])
        assertEquals("asha@mail.example", reader["emailId"])
        assertTrue(reader["createdAt"] is Date)
        assertEquals(listOf("Syandanpatrika"), reader["myPaperList"])
        assertEquals(0.0, reader["currentPoint"])
        assertEquals(FirebaseMessaging.getInstance().token.result, reader["fcmTokenSyandanpatrika"])
        assertEquals(mapOf("expiredOn" to today, "lastPaymentDate" to ""), reader["Syandanpatrika"])
        assertTrue("Syandanpatrika" in FirebaseMessaging.getInstance().subscribedTopics)
        assertEquals("asha", home.binding.txtNameNew.text.toString())
        assertEquals("asha@mail.example", home.binding.txtEmailNew.text.toString())
    }

    @Test
    fun returningReaderKeepsCreationTimeExpiryAndPoints() {
        val home = startHome()
        shadowOf(home).clickMenuItem(R.id.nav_login)
        signInThroughTheApp(home, "asha@mail.example")
        val uid = FirebaseAuth.getInstance().uid!!
        // Merge keeps the fields written at sign-in and only adds points and a far-off expiry. The
        // second sign-in therefore finds the Syandanpatrika map, and HomeActivity passes
        // readerStatus false.
        db.collection("readersData").document(uid).set(
            mapOf("currentPoint" to 25L, "Syandanpatrika" to mapOf("expiredOn" to "01-01-2099")),
            com.google.firebase.firestore.SetOptions.merge()
        )
        val createdAt = reader()["createdAt"]

        shadowOf(home).clickMenuItem(R.id.nav_logout)
        assertNull(FirebaseAuth.getInstance().currentUser)
        // After sign-out the header falls back to its default texts.
        assertEquals("Syandanpatrika", home.binding.txtNameNew.text.toString())
        assertEquals("Your daily newspaper", home.binding.txtEmailNew.text.toString())
        // Clears the first sign-in's toast, so the wait inside signInThroughTheApp needs a new
        // one.
        ShadowToast.reset()
        shadowOf(home).clickMenuItem(R.id.nav_login)
        signInThroughTheApp(home, "asha@mail.example")

        assertEquals(uid, FirebaseAuth.getInstance().uid)
        val reader = reader()
        assertEquals(createdAt, reader["createdAt"])
        assertEquals(25.0, reader["currentPoint"])
        assertEquals("01-01-2099", (reader["Syandanpatrika"] as Map<*, *>)["expiredOn"])
    }

    @Test
    fun cancelledSignInChangesNothing() {
        val home = startHome()
        shadowOf(home).clickMenuItem(R.id.nav_login)
        val asked = shadowOf(home).nextStartedActivityForResult
        // A cancelled result makes onActivityResult return early, so no user exists and the header
        // keeps its default name.
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_CANCELED, null)
        waitFor { true }
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals("Syandanpatrika", home.binding.txtNameNew.text.toString())
    }

    @Test
    fun signedOutReaderIsPromptedToLogInOnEveryScreenThatNeedsIt() {
        val home = startHome()
        // Three entry points that must each raise the same login prompt while signed out: the
        // paper image, the earn item and the subscription item.
        for (open in listOf(
            { home.findViewById<android.view.View>(R.id.btnNewsPaperImage).performClick() },
            { shadowOf(home).clickMenuItem(R.id.nav_earn) },
            { shadowOf(home).clickMenuItem(R.id.nav_subscription) }
        )) {
            open()
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            val prompt = ShadowDialog.getLatestDialog()
            assertNotNull(find(prompt.window!!.decorView, "Please log in to go on."))
            // Tapping Login must close the prompt and start the FirebaseUI sign-in.
            tap(prompt, "Login")
            assertFalse(prompt.isShowing)
            assertEquals(AuthUI.ACTION_SIGN_IN, shadowOf(home).nextStartedActivityForResult.intent.action)
            // Reset, so the next iteration's getLatestDialog cannot return this prompt.
            ShadowDialog.reset()
        }
    }
}
