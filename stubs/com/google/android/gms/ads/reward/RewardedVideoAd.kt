/*
 * Stand-in for Google Mobile Ads' rewarded video (an ad service, not served here): loadAd reports
 * the ad loaded; show() plays it through opened, started, completed, rewarded and closed, after
 * which it must be loaded again.
 */
package com.google.android.gms.ads.reward

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest

class RewardItem(val type: String, val amount: Int)

interface RewardedVideoAdListener {
    fun onRewarded(rewardItem: RewardItem?)
    fun onRewardedVideoAdLeftApplication()
    fun onRewardedVideoAdClosed()
    fun onRewardedVideoAdFailedToLoad(errorCode: Int)
    fun onRewardedVideoAdLoaded()
    fun onRewardedVideoAdOpened()
    fun onRewardedVideoStarted()
    fun onRewardedVideoCompleted()
}

class RewardedVideoAd internal constructor() {
    var rewardedVideoAdListener: RewardedVideoAdListener? = null
    var isLoaded = false
        private set

    /**
     * This always loads here, while the real SDK can fail to load.
     */
    fun loadAd(adUnitId: String, request: AdRequest) {
        Handler(Looper.getMainLooper()).post {
            isLoaded = true
            rewardedVideoAdListener?.onRewardedVideoAdLoaded()
        }
    }

    fun show() {
        if (!isLoaded) return
        isLoaded = false
        // Every callback fires at once, inside show().
        rewardedVideoAdListener?.run {
            onRewardedVideoAdOpened()
            onRewardedVideoStarted()
            onRewardedVideoCompleted()
            onRewarded(RewardItem("coins", REWARD_AMOUNT))
            onRewardedVideoAdClosed()
        }
    }

    fun pause(context: Context?) {}

    fun resume(context: Context?) {}

    fun destroy(context: Context?) {
        rewardedVideoAdListener = null
    }

    companion object {
        /** The coins one watched ad is worth. */
        const val REWARD_AMOUNT = 10
    }
}
