/*
 * Every constructor leaves the overlay hidden; setup shows it only when the area before the
 * threshold is wider than zero pixels, so setup(0, true) keeps it hidden even though the threshold
 * is requested.
 */
package com.evlera.festee.ui.utils

import android.content.Context
import android.util.AttributeSet
import com.evlera.android.vsb.R
import com.evlera.festee.logic.util.setNotHidden
import com.evlera.festee.logic.util.setVisible
import kotlinx.android.synthetic.main.view_past_overlay.view.*

/**
 * Overlay covering the area before a threshold, optionally marking the threshold itself.
 */
class PastOverlayView : BaseCompoundView {

    constructor(context: Context) : super(context, R.layout.view_past_overlay) {
        setVisible(false)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, R.layout.view_past_overlay) {
        setVisible(false)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr, R.layout.view_past_overlay) {
        setVisible(false)
    }

    override fun onLayoutInflated() {}

    fun setup(pxBeforeThreshold: Int, displayThreshold: Boolean) {
        // Changing layoutParams.width in place does not trigger a new layout, hence requestLayout
        // below.
        backgroundHolder.layoutParams.width = pxBeforeThreshold
        setVisible(pxBeforeThreshold > 0)
        threshold.setNotHidden(displayThreshold)
        backgroundHolder.requestLayout()
    }

}
