package com.evlera.festee.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider

import dagger.android.support.DaggerFragment

import javax.inject.Inject

/**
 * Base fragment with a view model of type [VM], which the injected [viewModelFactory] creates.
 *
 * If the fragment has no view model, then [BaseViewOnlyFragment] should instead be extended.
 */
abstract class BaseFragment<VM : BaseViewModel> : DaggerFragment() {

    /**
     * Set by the members injector when the fragment attaches.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    protected lateinit var viewModel: VM

    protected abstract val vmClassToken: Class<VM>

    @get:LayoutRes
    protected abstract val layoutId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(vmClassToken)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both run once the view exists, so subclasses can look up views in either.
        initView()
        bindViewModel()
    }

    protected abstract fun initView()

    protected abstract fun bindViewModel()
}
