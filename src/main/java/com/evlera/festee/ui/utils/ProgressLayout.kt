/*
 * A compound view that shows an optional text label over a background holder whose color and alpha
 * can be set from XML attributes or at runtime. Each value is kept in a ref field. The XML
 * constructors fill these fields from attributes, and onLayoutInflated applies all three to the
 * inflated views. Each public setter updates its own field and reapplies only that value.
 */
package com.evlera.festee.ui.utils

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.evlera.android.vsb.R
import com.evlera.festee.logic.util.setVisible
import kotlin.math.max
import kotlin.math.min

class ProgressLayout : BaseCompoundView {
    private var textRef: String? = null
    private var backgroundColorRef: Int = 0
    private var alphaRef: Float = 1f

    constructor(context: Context) : super(
        context,
        R.layout.view_progress
    )

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs,
        R.layout.view_progress
    ) {
        handleAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        R.layout.view_progress
    ) {
        handleAttributes(context, attrs)
    }

    override fun onLayoutInflated() {
        handleLabelVisibility()
        handleBackgroundColor()
        handleBackgroundAlpha()
    }

    /**
     * Shows the label only when textRef is neither null nor empty; a null text is written as an
     * empty string.
     */
    private fun handleLabelVisibility() {
        findViewById<TextView>(R.id.text).apply {
            text = textRef ?: ""
            setVisible(textRef.isNullOrEmpty().not())
        }
    }

    private fun handleBackgroundColor() {
        findViewById<View>(R.id.backgroundHolder).setBackgroundColor(backgroundColorRef)
    }

    private fun handleBackgroundAlpha() {
        findViewById<View>(R.id.backgroundHolder).apply {
            alpha = alphaRef
        }
    }

    fun setText(text: String?) {
        textRef = text
        handleLabelVisibility()
    }

    /**
     * A null color falls back to fully transparent.
     */
    fun setBackgroundOverlayColor(color: Int?) {
        backgroundColorRef = color ?: Color.TRANSPARENT
        handleBackgroundColor()
    }

    /**
     * Null means fully opaque, and other values are clamped, so 1.5 becomes 1 and -0.2 becomes 0.
     */
    fun setBackgroundAlpha(alpha: Float?) {
        alphaRef = trimToAlphaValues(alpha ?: 1f)
        handleBackgroundAlpha()
    }

    private fun handleAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ProgressLayout,
            0,
            0
        )

        // The finally block recycles the TypedArray even if reading an attribute throws. Missing
        // attributes default to no text, color 0 and alpha 1.
        try {
            textRef = typedArray.getString(R.styleable.ProgressLayout_progress_text)
            backgroundColorRef = typedArray.getColor(R.styleable.ProgressLayout_progress_background_color, 0)
            alphaRef = trimToAlphaValues(typedArray.getFloat(R.styleable.ProgressLayout_progress_alpha, 1f))
        } finally {
            typedArray.recycle()
        }
    }

    private fun trimToAlphaValues(value: Float): Float = min(max(value, 0f), 1f)
}
