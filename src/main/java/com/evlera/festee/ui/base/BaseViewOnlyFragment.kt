package com.evlera.festee.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.evlera.festee.logic.util.createProgressDialog

/**
 * Base fragment that just displays UI. Can be extend by customised fragments that just show UI.
 * These can be child fragments which don't receive updated VM data and may not have a direct
 * parent with a bound view model, or can just be fragments that don't require VM interaction.
 *
 * If this fragment has a [BaseViewModel], then [BaseFragment] should instead be extended.
 */
abstract class BaseViewOnlyFragment : Fragment() {

    /**
     * Format string whose %s takes the message; for a subclass named MapFragment it reads
     * "MapFragment: %s".
     */
    protected val TIMBER_TAG =
        javaClass.simpleName + ": %s"

    protected var progressDialog: MaterialDialog? = null
    protected var errorDialog: MaterialDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only once the view exists, so subclasses can look up views here.
        initView()
    }

    @get:LayoutRes
    protected abstract val layoutId: Int

    protected abstract fun initView()

    override fun onPause() {
        super.onPause()
        // The instance is kept after dismissing, so the next showProgressDialog(true) reuses it.
        progressDialog?.dismiss()
    }

    fun showProgressDialog(inProgress: Boolean) {
        if (inProgress) {
            if (progressDialog == null) {
                // Created lazily and once; while detached the context is null, so nothing is
                // shown.
                progressDialog = context?.createProgressDialog()
            }
            progressDialog?.show()
        } else {
            progressDialog?.dismiss()
        }
    }

}
