/*
 * A compound button with a label and an image that passes its url to openWebUrl when tapped and
 * stays hidden while no url is set. The label and image come from XML attributes or the public
 * fields, but they reach the views only when onLayoutInflated runs. setup triggers that after
 * storing a url.
 */
package com.evlera.festee.ui.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlera.android.vsb.R
import com.evlera.festee.logic.util.openWebUrl
import com.evlera.festee.logic.util.setVisible

class UrlButton : BaseCompoundView {
    var url: String? = null
    var text: String? = null
    var image: Drawable? = null

    constructor(context: Context) : super(
        context,
        R.layout.button_url
    )

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs,
        R.layout.button_url
    ) {
        parseProvidedValues(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        R.layout.button_url
    ) {
        parseProvidedValues(attrs)
    }

    private fun parseProvidedValues(attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.UrlButton)
        text = ta.getString(R.styleable.UrlButton_url_button_text)
        // Returns -1 when no drawable attribute is set, and the button then has no image.
        val drawableResId = ta.getResourceId(R.styleable.UrlButton_url_button_image, -1)
        image = drawableResId.takeIf { it != -1 }?.let { ContextCompat.getDrawable(context, it) }
        ta.recycle()
    }

    override fun onLayoutInflated() {
        findViewById<TextView>(R.id.label).text = text
        findViewById<ImageView>(R.id.imageView).setImageDrawable(image)
        // The listener reads url at tap time, so a later url change takes effect, and a null url
        // is passed as an empty string. Each rerun replaces the earlier listener.
        setOnClickListener {
            context.openWebUrl(url ?: "")
        }
        setVisible(url.isNullOrEmpty().not())
    }

    fun setup(url: String?) {
        this.url = url
        onLayoutInflated()
    }
}
