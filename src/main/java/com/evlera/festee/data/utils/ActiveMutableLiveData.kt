package com.evlera.festee.data.utils

import androidx.lifecycle.MutableLiveData

/**
 * A [MutableLiveData] that calls [onActive] when it gains its first active observer and
 * [onInactive] when it loses the last one.
 */
class ActiveMutableLiveData<T>(
    onActive: () -> Unit,
    onInactive: () -> Unit
) : MutableLiveData<T>() {

    private val activeCallback = onActive

    private val inactiveCallback = onInactive

    override fun onActive() {
        super.onActive()
        activeCallback()
    }

    override fun onInactive() {
        super.onInactive()
        inactiveCallback()
    }
}
