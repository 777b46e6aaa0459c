/*
 * Compound view that inflates button_menu and shows a label and an image taken from the MenuButton
 * styleable attributes; the constructors read them into fields and onLayoutInflated copies the
 * fields into the views. Built with only a context, it reads no attributes, so text and image stay
 * null until setIcon sets the image.
 */
package com.evlera.festee.ui.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.evlera.android.vsb.R
import kotlinx.android.synthetic.main.button_menu.view.*

class MenuButton : BaseCompoundView {
    private var image: Drawable? = null
    private var text: String? = null

    constructor(context: Context) : super(context, R.layout.button_menu)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, R.layout.button_menu) {
        parseProvidedValues(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr, R.layout.button_menu) {
        parseProvidedValues(attrs)
    }

    private fun parseProvidedValues(attrs: AttributeSet) {
        val styles = context.obtainStyledAttributes(attrs, R.styleable.MenuButton)
        text = styles.getString(R.styleable.MenuButton_main_menu_text)

        // -1 marks a missing attribute, leaving image null so the image view is cleared.
        val imgResId = styles.getResourceId(R.styleable.MenuButton_main_menu_image, -1)
        image = imgResId.takeIf { it != -1 }?.let { ContextCompat.getDrawable(context, it) }

        // The TypedArray must be recycled once its values are read.
        styles.recycle()
    }

    override fun onLayoutInflated() {
        label.text = text
        imageView.setImageDrawable(image)
    }

    /**
     * Replaces the icon at runtime; the text stays as given in the layout attributes.
     */
    fun setIcon(resId: Int) {
        image = ContextCompat.getDrawable(context, resId)
        onLayoutInflated()
    }
}
