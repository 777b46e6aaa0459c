package com.evlera.festee.ui.menu.settings

import androidx.lifecycle.MutableLiveData

import com.evlera.festee.ui.base.BaseViewModel

import javax.inject.Inject

class SettingsViewModel @Inject constructor() : BaseViewModel() {
    private lateinit var notificationsEnabled: MutableLiveData<Boolean>

    init {
        TODO("in-app settings are not implemented")
    }



    fun getNotificationsEnabled() = notificationsEnabled

    /**
     * postValue can be called from any thread and delivers the value to observers later on the
     * main thread.
     */
    fun setNotificationsEnabled(enabled: Boolean) { notificationsEnabled.postValue(enabled) }
}
