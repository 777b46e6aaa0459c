package com.evlera.festee.ui.base

import android.os.Bundle

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.evlera.android.vsb.R
import com.evlera.festee.data.utils.ErrorIdentification
import com.evlera.festee.logic.util.createProgressDialog

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

/**
 * Base activity with a view model of type [VM], which the injected [viewModelFactory] creates.
 *
 * If the activity has no view model, then [BaseViewOnlyActivity] should instead be extended.
 */
abstract class BaseActivity<VM : BaseViewModel> : DaggerAppCompatActivity() {

    /**
     * Format string whose %s takes the message; for a subclass named MainActivity it reads
     * "MainActivity: %s".
     */
    protected val TIMBER_TAG =
        javaClass.simpleName + ": %s"

    /**
     * Set by the members injector before [onCreate] creates the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    protected lateinit var viewModel: VM

    protected abstract val vmClassToken: Class<VM>

    /**
     * The layout set as content view; null sets none.
     */
    @get:LayoutRes
    protected abstract val layoutId: Int?

    private var progressDialog: MaterialDialog? = null
    private var errorDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The injection runs inside super.onCreate.
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(vmClassToken)
        layoutId?.let { setContentView(it) }
        initView()
        bindViewModel()
    }

    protected abstract fun initView()

    protected abstract fun bindViewModel()

    /**
     * Makes the layout's toolbar the action bar, with an up arrow when [showBackButton] is true.
     * Does nothing when the layout has no toolbar.
     *
     * The action bar gets the activity's title as a title of its own, so the window title that
     * onPostCreate hands it later doesn't override a title set on the toolbar before then (such as
     * the navigation's label of a tab opened while starting).
     */
    protected fun setupToolbar(showBackButton: Boolean = true) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar) ?: return
        setSupportActionBar(toolbar)
        supportActionBar?.title = title
        supportActionBar?.setDisplayHomeAsUpEnabled(showBackButton)
    }

    override fun onPause() {
        super.onPause()
        // The instance is kept after dismissing, so the next showProgressBar(true) reuses it.
        progressDialog?.dismiss()
    }

    fun showProgressBar(shouldShow: Boolean) {
        if (shouldShow) {
            if (progressDialog == null) {
                progressDialog = createProgressDialog()
            }
            progressDialog?.show()
        } else {
            progressDialog?.dismiss()
        }
    }

    /**
     * Tells the user about [error]. A timeout goes to [onNoConnection]. Returns true when nothing is
     * left to do; an authentication error is shown but returns false, so a subclass can act on it.
     */
    open fun handleBaseError(error: ErrorIdentification): Boolean =
        when (error) {
            is ErrorIdentification.None -> false
            is ErrorIdentification.Timeout -> {
                onNoConnection()
                true
            }
            is ErrorIdentification.Authentication -> {
                showErrorDialog(R.string.error_authentication)
                false
            }
            is ErrorIdentification.Unknown -> {
                showErrorDialog(R.string.error_unknown)
                true
            }
        }

    /**
     * Called when the server can't be reached; tells the user so.
     */
    open fun onNoConnection() {
        showErrorDialog(R.string.error_no_connection)
    }

    private fun showErrorDialog(@StringRes message: Int) {
        errorDialog?.dismiss()
        errorDialog = MaterialDialog(this).show {
            message(message)
            positiveButton(android.R.string.ok)
        }
    }
}
