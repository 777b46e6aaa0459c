package com.evlera.festee.ui.base

import android.os.Bundle

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/**
 * Base activity that just displays UI and has no view model, so nothing is injected into it.
 *
 * If the activity has a [BaseViewModel], then [BaseActivity] should instead be extended.
 */
abstract class BaseViewOnlyActivity : AppCompatActivity() {

    /**
     * The layout set as content view; null sets none.
     */
    @get:LayoutRes
    protected abstract val layoutId: Int?

    protected abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId?.let { setContentView(it) }
        initView()
    }
}
