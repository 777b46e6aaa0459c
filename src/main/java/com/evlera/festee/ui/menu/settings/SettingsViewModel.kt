package com.evlera.festee.ui.menu.settings

import androidx.lifecycle.MutableLiveData

import com.evlera.festee.ui.base.BaseViewModel

import javax.inject.Inject

class SettingsViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Held only here, as the factory gives this view model no dependency to keep it in; it starts
     * enabled, so the switch has a state to show.
     */
    private val notificationsEnabled: MutableLiveData<Boolean> = MutableLiveData(true)


    fun getNotificationsEnabled() = notificationsEnabled

    /**
     * postValue can be called from any thread and delivers the value to observers later on the
     * main thread.
     */
    fun setNotificationsEnabled(enabled: Boolean) { notificationsEnabled.postValue(enabled) }
}
