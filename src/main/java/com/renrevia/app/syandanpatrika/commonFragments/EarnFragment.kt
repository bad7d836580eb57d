/*
 * Shows the signed-in reader's current and total points from a Firestore document and lets them
 * watch rewarded video ads to earn more. onCreateView first calls listenToPoints, and only when a
 * user is signed in does it set up the rewarded-ad instance and its listener and start loading an
 * ad. When an ad grants its reward, creditReward increments both point fields in the same
 * document, and the snapshot listener shows the new totals. Closing an ad starts loading the next
 * one. The lifecycle methods each wrap their calls in try/catch because the lateinit fields stay
 * uninitialized when nobody is signed in.
 */
package com.renrevia.app.syandanpatrika.commonFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.crowdfire.cfalertdialog.CFAlertDialog
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.renrevia.app.syandanpatrika.R
import com.renrevia.app.syandanpatrika.databinding.FragmentEarnBinding
import com.renrevia.app.syandanpatrika.home.HomeActivity
import kotlin.math.roundToInt

class EarnFragment : Fragment() {
    private lateinit var binding: FragmentEarnBinding
    private val firebaseAuth = FirebaseAuth.getInstance()
    private val db = Firebase.firestore
    /**
     * Assigned only in listenToPoints for a signed-in user and removed in onDetach; before
     * assignment, any access throws and is caught.
     */
    lateinit var userListener: ListenerRegistration
    private lateinit var mRewardedVideoAd: RewardedVideoAd

    override fun onPause() {
        super.onPause()
        try {
            // If no user was signed in, mRewardedVideoAd was never assigned, so this access throws
            // and the catch swallows it; onResume and onDestroy rely on the same guard.
            mRewardedVideoAd.pause(activity)
        } catch (e: Exception) {

        }
    }

    override fun onResume() {
        super.onResume()
        try {
            mRewardedVideoAd.resume(activity)
        } catch (e: Exception) {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            mRewardedVideoAd.destroy(activity)
        } catch (e: Exception) {

        }
    }

    override fun onDetach() {
        super.onDetach()
        try {
            // Stops the Firestore listener so it no longer writes into the binding once the
            // fragment has left its activity.
            userListener.remove()
        } catch (e: Exception) {

        }
    }

    private fun loadRewardedVideoAd() {
        try {
            mRewardedVideoAd.loadAd(
                "ca-app-pub-3940256099942544/5224354917",
            AdRequest.Builder().build())
        } catch (e: Exception) {

        }
    }

    /**
     * Returns false after offering a sign-in prompt, or true after attaching a live listener to
     * the reader's document, and onCreateView uses that result to decide whether to set up ads.
     */
    private fun listenToPoints(): Boolean {
        if (firebaseAuth.currentUser == null) {
            requireActivity().runOnUiThread {
                // Skips the dialog when the activity is already finishing, because showing it on a
                // closing window is not possible.
                if (!requireActivity().isFinishing) {
                    CFAlertDialog.Builder(activity)
                        .setCancelable(false)
                        .setDialogStyle(CFAlertDialog.CFAlertStyle.BOTTOM_SHEET)
                        .setTitle(resources.getString(R.string.warning))
                        .setMessage(resources.getString(R.string.sorry_login))
                        .addButton(
                            resources.getString(R.string.not_right_now),
                            -1, -1, CFAlertDialog.CFAlertActionStyle.DEFAULT,
                            CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                        ) { dialog, _ -> dialog.dismiss() }
                        .addButton(
                            resources.getString(R.string.login),
                            -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE,
                            CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                        ) { dialog, _ ->
                            dialog.dismiss()
                            (activity as HomeActivity).displaySignIn()
                        }
                        .show()
                }
            }
            return false
        } else {
            val docRef = db.collection("readersData").document(FirebaseAuth.getInstance().currentUser!!.uid)
            userListener = docRef.addSnapshotListener { snapshot, error ->
                if (error != null) {
                    // On a listener error both counters fall back to "0"; a missing document
                    // leaves the previous text in place.
                    binding.txtReward.text = "0"
                    binding.textView18.text = "0"
                }
                if (snapshot != null && snapshot.exists()) {
                    if (snapshot.data?.get("currentPoint") == null) {
                        binding.txtReward.text = "0"
                    } else {
                        binding.txtReward.text =
                            "%d".format(snapshot.data!!["currentPoint"].toString().toDouble().roundToInt())
                    }

                    if (snapshot.data?.get("totalPoint") == null) {
                        binding.textView18.text = "0"
                    } else {
                        binding.textView18.text =
                            "%d".format(snapshot.data!!["totalPoint"].toString().toDouble().roundToInt())
                    }
                }
            }
            return true
        }
    }

    // Credits the ad reward plus a random bonus of 0..10 points and returns the credited amount
    private fun creditReward(adReward: Long = 5): Long {
        // Any exception while building the update makes the method return 0, so the dialog then
        // reports zero coins.
        return try {
            // The range is inclusive, so an ad reward of 5 yields between 5 and 15; a random 7
            // gives 12.
            val reward = adReward + (0..10).random()
            // Both fields grow by the same amount, and a merge set with increments creates the
            // document or fields if they are absent, starting them from zero.
            val points = mapOf(
                "currentPoint" to FieldValue.increment(reward),
                "totalPoint" to FieldValue.increment(reward)
            )
            // The write is asynchronous and its outcome is ignored, so the returned amount does
            // not depend on whether the update succeeds or whether anyone is signed in.
            if (FirebaseAuth.getInstance().currentUser != null) {
                db.collection("readersData").document(firebaseAuth.currentUser!!.uid)
                    .set(points, SetOptions.merge())
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener { }
            }
            reward
        } catch (e: Exception) {
            0
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_earn, container, false)
        // Ad setup runs only when a user is signed in; otherwise the button's click handler fails
        // on the uninitialized ad and shows the toast from its catch block.
        if (listenToPoints()) {
            // The button keeps this text until onRewardedVideoAdLoaded replaces it.
            binding.btnAds.text = getString(R.string.loading_rewards)
            MobileAds.initialize(activity, "ca-app-pub-3940256099942544/5224354917")
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity)
            mRewardedVideoAd.rewardedVideoAdListener = object : RewardedVideoAdListener {
                override fun onRewarded(rewardItem: RewardItem?) {
                    // The ad's own reward amount is the base for creditReward, so the bonus is
                    // added on top of it.
                    val rewardUserCoins = creditReward(rewardItem!!.amount.toLong())
                    try {
                        // requireActivity throws once the fragment is detached, and the
                        // surrounding catch then drops the dialog.
                        requireActivity().runOnUiThread {
                            if (!requireActivity().isFinishing) {
                                CFAlertDialog.Builder(activity)
                                    .setCancelable(false)
                                    .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                                    .setTitle(getString(R.string.congo))
                                    .setMessage(getString(R.string.congo_award, "$rewardUserCoins"))
                                    .setHeaderView(R.layout.alert_dialog_rewards)
                                    .addButton(
                                        getString(R.string.thats_cool),
                                        -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE,
                                        CFAlertDialog.CFAlertActionAlignment.JUSTIFIED
                                    ) { dialog, _ -> dialog.dismiss() }
                                    .show()
                            }
                        }
                    } catch (e: Exception) {

                    }
                }

                override fun onRewardedVideoAdLeftApplication() {}

                override fun onRewardedVideoAdClosed() {
                    // Loads a fresh ad after each close so that the next button press has one
                    // ready.
                    loadRewardedVideoAd()
                }

                override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {}

                override fun onRewardedVideoAdLoaded() {
                    binding.btnAds.text = getString(R.string.earn_more_coin)
                }

                override fun onRewardedVideoAdOpened() {}

                override fun onRewardedVideoStarted() {}

                override fun onRewardedVideoCompleted() {}

            }
            loadRewardedVideoAd()
        }

        binding.btnAds.setOnClickListener {
            // This text stays in place until the next load callback, even when an ad is shown at
            // once.
            binding.btnAds.text = getString(R.string.loading_rewards_please_wait)
            try {
                // Shows the ad only when it has finished loading; otherwise a toast tells the user
                // that rewards are not available yet.
                if (mRewardedVideoAd.isLoaded) {
                    mRewardedVideoAd.show()
                } else {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.not_loading_rewards),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: Exception) {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.not_loading_rewards),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        return binding.root
    }

}
