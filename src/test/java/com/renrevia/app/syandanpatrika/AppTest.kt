package com.renrevia.app.syandanpatrika

import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.karumi.dexter.DexterActivity
import com.razorpay.Checkout
import com.renrevia.app.syandanpatrika.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Base of the app's tests: creates the manifest's content providers as the Android host does
 * (Picasso needs its own), and starts every test with an empty backend, nobody signed in and an
 * unpaid checkout.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun startLikeAFreshInstall() {
        val app = RuntimeEnvironment.getApplication()
        // The providers array from getPackageInfo is null when the manifest declares no provider,
        // so orEmpty keeps the loop from failing.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .forEach { @Suppress("UNCHECKED_CAST") Robolectric.setupContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>, it.authority) }
        FirebaseFirestore.getInstance().clearPersistence()
        FirebaseAuth.getInstance().signOut()
        Checkout.answerPaidInTests = false
    }

    /**
     * These are getters, not stored fields, so each read returns the application and Firestore
     * instance of the running test.
     */
    val app get() = RuntimeEnvironment.getApplication()
    val db get() = FirebaseFirestore.getInstance()

    /**
     * Starts the launcher activity and answers the storage permission request that it makes
     * through Dexter (granted or not), as the user would.
     */
    fun startHome(grantStorage: Boolean = false): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // HomeActivity must ask for storage through Dexter as it starts. If it does not, the
        // assertion on the next line fails.
        val asked = shadowOf(app).nextStartedActivity
        assertEquals(DexterActivity::class.java.name, asked.component!!.className)
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, asked).setup().get()
        val request = shadowOf(dexter).lastRequestedPermission
        val answer = if (grantStorage) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Grant before delivering the result, so a checkSelfPermission made inside the callback
        // already sees the grant.
        if (grantStorage) shadowOf(app).grantPermissions(*request.requestedPermissions)
        // Every requested permission gets the same answer, one entry per permission.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { answer })
        // Dexter finishes itself once it has the answers. Waiting for that means its callbacks
        // have run.
        waitFor { dexter.isFinishing }
        // Tests then see only the activities they start themselves through nextStartedActivity.
        shadowOf(app).clearNextStartedActivities()
        return home
    }

    /** Signs a reader in the sign-in stand-in and stores the reader's expiry (dd-MM-yyyy), if any. */
    fun signInReader(expiredOn: String?): String {
        FirebaseAuth.getInstance().signIn("reader@mail.example")
        val uid = FirebaseAuth.getInstance().uid!!
        // With null, no document is written, so the reader stays a new subscriber.
        if (expiredOn != null) {
            db.collection("readersData").document(uid)
                .set(mapOf("Syandanpatrika" to mapOf("expiredOn" to expiredOn, "lastPaymentDate" to "")))
        }
        return uid
    }

    fun seedPaper(date: String, pages: List<String>, publishedAt: String = "06:00 AM") {
        // Slashes separate path segments in Firestore, so "10/03/2024" becomes the document id
        // "10-03-2024". paperDate keeps the slashes.
        db.collection("Syandanpatrika").document(date.replace("/", "-")).set(
            mapOf("paperDate" to date, "totalPages" to pages.size.toLong(), "publishedAt" to publishedAt, "pages" to pages)
        )
    }

    /** Runs what is queued on the main thread until condition holds (background work included). */
    fun waitFor(condition: () -> Boolean) {
        // Gives up after 10 seconds with an IllegalStateException "timed out".
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // idle runs what is queued now. The sleep lets background threads post more. waitFor {
            // true } flushes the main looper exactly once.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** The texts of the visible views under root, in screen order. */
    fun texts(root: View): List<String> = when {
        // A hidden subtree, INVISIBLE as well as GONE, adds nothing.
        root.visibility != View.VISIBLE -> emptyList()
        root is TextView -> listOf(root.text.toString()).filter { it.isNotBlank() }
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun find(root: View, text: String): View? = when {
        // This needs an exact, whole-text match. It returns the first hit depth-first, or null.
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps the button with this text in the dialog. */
    fun tap(dialog: Dialog, text: String) {
        find(dialog.window!!.decorView, text)!!.performClick()
        // Idling lets the click's listeners run before the next assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
