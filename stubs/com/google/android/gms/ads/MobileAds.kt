/*
 * Stand-in for Google Mobile Ads (an ad service, not served here): MobileAds, AdRequest,
 * InterstitialAd and the AdView that fragment_home holds. The rewarded video ad is in reward/.
 */
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.reward.RewardedVideoAd

object MobileAds {
    /**
     * This does nothing here, while the real SDK starts itself.
     */
    @JvmStatic
    fun initialize(context: Context?, applicationCode: String?) {
    }

    @JvmStatic
    fun getRewardedVideoAdInstance(context: Context?): RewardedVideoAd = RewardedVideoAd()
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class InterstitialAd

/** Shows no ad: an empty banner slot. */
class AdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
