/*
 * A ViewPager page transformer that shrinks and fades pages as they move away from the center, and
 * makes pages more than one position away invisible.
 */
package com.evlera.festee.ui.utils

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.max

class ZoomOutPageTransformer : ViewPager.PageTransformer {

    companion object {
        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 0.5f
    }

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height

        when {
            position < -1 -> view.alpha = 0f
            position <= 1 -> {
                // Scale shrinks with distance but never drops below MIN_SCALE, and alpha maps that
                // scale linearly onto MIN_ALPHA to 1. At position 0.1 the scale is 0.9 and alpha
                // is about 0.67; from 0.15 outward both stay at their minimums.
                val scaleFactor = max(MIN_SCALE, 1 - abs(position))
                val vertMargin = pageHeight * (1 - scaleFactor) / 2
                val horzMargin = pageWidth * (1 - scaleFactor) / 2

                // This shifts the shrunken page toward the center. For a 1000 by 1000 page at
                // scale 0.9, both margins are 50, so the shift is 25.
                view.translationX = if (position < 0) {
                    horzMargin - vertMargin / 2
                } else -horzMargin + vertMargin / 2

                view.scaleX = scaleFactor
                view.scaleY = scaleFactor

                view.alpha =
                    MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
            }
            else -> view.alpha = 0f
        }
    }
}
