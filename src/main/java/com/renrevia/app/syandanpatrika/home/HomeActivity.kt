/*
 * Hosts the main screen: a header showing the signed-in reader or default text, and a container
 * into which the options menu swaps one fragment at a time. On start it requests storage
 * permission and asks HomeViewModel for today's paper. A sign-in result leads to a Firestore read
 * of the reader's document, then an FCM token fetch, then saveLoginDetails and the header update.
 * expCheck reads the same document to choose between PageActivity and the subscription screen.
 */
package com.renrevia.app.syandanpatrika.home

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.IdpResponse
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.karumi.dexter.Dexter
import com.renrevia.app.syandanpatrika.R
import com.renrevia.app.syandanpatrika.commonFragments.ContactFragment
import com.renrevia.app.syandanpatrika.commonFragments.DeveloperFragment
import com.renrevia.app.syandanpatrika.commonFragments.EarnFragment
import com.renrevia.app.syandanpatrika.commonFragments.SubscriptionFragment
import com.renrevia.app.syandanpatrika.databinding.ActivityHomeBinding
import com.renrevia.app.syandanpatrika.model.HomeViewModel
import com.renrevia.app.syandanpatrika.pages.PageActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HomeActivity : AppCompatActivity() {
    lateinit var binding: ActivityHomeBinding
    val TAG = "HomeActivity"
    val db = Firebase.firestore
    val fcmInstance: FirebaseMessaging = FirebaseMessaging.getInstance()
    private val firebaseAuth = FirebaseAuth.getInstance()
    val homeViewModel: HomeViewModel by ViewModelLazy(
        HomeViewModel::class,
        ViewModelStoreProducer(this),
        ViewModelFactoryProducer(this),
        CreationExtrasProducer(null, this)
    )
    /**
     * Fixed at construction in dd/MM/yyyy, the form HomeViewModel matches against paperDate; an
     * activity kept past midnight keeps the earlier day.
     */
    val todayDate: String = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date())
    /**
     * Expiry dates use dashes, unlike todayDate; onActivityResult and expCheck share this
     * formatter, so written and parsed values agree.
     */
    private val expiryFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On recreation the fragment manager restores the shown fragment, so HomeFragment is added
        // only on a fresh start.
        if (savedInstanceState == null) showFragment(HomeFragment())
        Dexter.withActivity(this)
            .withPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
            .withListener(OnCreatePermissionsListener()).check()
        if (firebaseAuth.currentUser != null) showUser() else setDefaultHeader()
        homeViewModel.readTodaysPaper("Syandanpatrika", todayDate)
    }

    private fun showFragment(fragment: Fragment) {
        // replace keeps a single fragment in the container, and nothing goes on the back stack, so
        // Back does not return to the previous fragment.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit()
    }

    private fun showUser() {
        // currentUser!! requires a signed-in user; each caller checks for one first.
        binding.txtNameNew.text = firebaseAuth.currentUser!!.displayName
        binding.txtEmailNew.text = firebaseAuth.currentUser!!.email
    }

    fun displaySignIn() {
        startActivityForResult(AuthUI.getInstance().createSignInIntentBuilder().build(), RC_SIGN_IN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val user = firebaseAuth.currentUser
        // Other request codes, a cancelled sign-in or no current user end here without touching
        // the header or Firestore.
        if (requestCode != RC_SIGN_IN || resultCode != Activity.RESULT_OK || user == null) return
        val newUser = IdpResponse.fromResultIntent(data)?.isNewUser ?: false
        db.collection("readersData").document(user.uid).get().addOnSuccessListener { document ->
            // A reader without the paper's map yet starts with today's date as the expiry, so
            // nothing is paid until a payment moves it on.
            val readerStatus = document.get("Syandanpatrika") == null
            // The nesting makes the save wait for both the document read and the token fetch to
            // succeed; the header updates after the save call.
            fcmInstance.token.addOnSuccessListener { token ->
                saveLoginDetails(expiryFormat.format(Date()), "", firebaseAuth, newUser, token, "0", readerStatus)
                showUser()
            }
        }
    }

    /**
     * Opens the paper only for a reader whose expiry (dd-MM-yyyy) has not passed: paid while now
     * is at or before the start of that day, as SubscriptionFragment shows it. Anyone else gets
     * the Subscription screen.
     */
    fun expCheck(paperName: String, nightMode: String) {
        // A signed-out call returns without showing anything.
        val user = firebaseAuth.currentUser ?: return
        db.collection("readersData").document(user.uid).get().addOnSuccessListener { document ->
            val expiredOn = document.get("$paperName.expiredOn")?.toString()
            val expiry = expiredOn?.let { expiryFormat.parse(it) }
            // Example: with expiredOn set to tomorrow's date, the parsed expiry is tomorrow at
            // 00:00, and now passes the test. With today's date, now is already past 00:00 today,
            // so the subscription screen is shown. A missing field also leads there.
            if (expiry != null && Date() <= expiry) {
                startActivity(
                    Intent(this, PageActivity::class.java)
                        .putExtra("paperName", paperName)
                        .putExtra("nightMode", nightMode)
                )
            } else {
                showFragment(SubscriptionFragment())
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_home -> showFragment(HomeFragment())
            R.id.nav_earn -> showFragment(EarnFragment())
            R.id.nav_subscription -> showFragment(SubscriptionFragment())
            R.id.nav_contact -> showFragment(ContactFragment())
            R.id.nav_developer -> showFragment(DeveloperFragment())
            R.id.nav_login -> displaySignIn()
            R.id.nav_logout -> {
                firebaseAuth.signOut()
                setDefaultHeader()
            }
            R.id.nav_reset -> {
                val progress = ProgressDialog(this)
                progress.setMessage(getString(R.string.reset_message))
                progress.show()
                // PageFragment names each cached page "<date>-<paper>-<file>".
                cacheDir.listFiles { file -> file.isFile && file.name.contains("-Syandanpatrika-") }
                    ?.forEach { it.delete() }
                showResetDone(progress)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Every handled item reports true; unknown ids go to the superclass.
        return true
    }

    companion object {
        /**
         * Pairs the sign-in request with its result in onActivityResult.
         */
        private const val RC_SIGN_IN = 123
    }
}
