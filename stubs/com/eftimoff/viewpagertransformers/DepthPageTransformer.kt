/*
 * Replacement for android-viewpager-transformers' DepthPageTransformer: the served 1.0.1 implements
 * the pre-AndroidX ViewPager.PageTransformer, so this one implements androidx's. The page leaving
 * to the right fades and shrinks in place, as if it fell back behind the one sliding over it.
 */
package com.eftimoff.viewpagertransformers

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class DepthPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val falling = position > 0f && position < 1f
        page.alpha = if (position <= -1f || position >= 1f) 0f else if (falling) 1f - position else 1f
        page.translationX = if (falling) -page.width * position else 0f
        val scale = if (falling) MIN_SCALE + (1f - MIN_SCALE) * (1f - abs(position)) else 1f
        page.scaleX = scale
        page.scaleY = scale
    }

    private companion object {
        const val MIN_SCALE = 0.75f
    }
}
