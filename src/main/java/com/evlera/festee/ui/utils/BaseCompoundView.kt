package com.evlera.festee.ui.utils

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner

/**
 * A view made of the views of its own layout, which is inflated into it on construction.
 *
 * [onLayoutInflated] runs once the view has been inflated from XML, after the subclass has read its
 * attributes; a view built in code applies its state through its own setters.
 */
abstract class BaseCompoundView : FrameLayout {

    constructor(context: Context, @LayoutRes layoutId: Int) : super(context) {
        inflateLayout(layoutId)
    }

    constructor(context: Context, attrs: AttributeSet, @LayoutRes layoutId: Int) : super(context, attrs) {
        inflateLayout(layoutId)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, @LayoutRes layoutId: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateLayout(layoutId)
    }

    /**
     * The activity (or other lifecycle owner) this view's context belongs to.
     */
    protected val lifecycleOwner: LifecycleOwner
        get() {
            var current = context
            while (current !is LifecycleOwner && current is ContextWrapper) {
                current = current.baseContext
            }
            return current as LifecycleOwner
        }

    private fun inflateLayout(@LayoutRes layoutId: Int) {
        LayoutInflater.from(context).inflate(layoutId, this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        onLayoutInflated()
    }

    /**
     * Applies the view's state to the views of its layout.
     */
    protected abstract fun onLayoutInflated()
}
