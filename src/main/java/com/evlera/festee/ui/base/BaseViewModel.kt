package com.evlera.festee.ui.base

import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable

/**
 * Base of every screen's view model. Subscriptions added to [compositeDisposable] are disposed
 * when the view model is cleared.
 */
abstract class BaseViewModel : ViewModel() {

    protected val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
