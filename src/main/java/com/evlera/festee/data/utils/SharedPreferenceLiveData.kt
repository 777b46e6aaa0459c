/*
 * Turns one SharedPreferences key into LiveData of State. The value is read on activation and read
 * again on each change to that key while active. Subclasses supply only the typed read, and the
 * two extension functions build the Long and String kinds.
 */
package com.evlera.festee.data.utils

import android.content.SharedPreferences

import androidx.lifecycle.LiveData

/**
 * Follows the value stored under [key]; [State.defined] tells whether the key is stored at all,
 * and a missing key reads as [defaultValue].
 */
abstract class SharedPreferenceLiveData<T>(
    protected val prefs: SharedPreferences,
    private val key: String,
    private val defaultValue: T
) : LiveData<SharedPreferenceLiveData.State<T>>() {

    data class State<T>(val defined: Boolean, val value: T)

    /**
     * Changes to other keys are ignored. postValue lets the listener be called from any thread.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) postValue(readState())
    }

    protected abstract fun getValueFromPreferences(key: String, defaultValue: T): T

    private fun readState() = State(prefs.contains(key), getValueFromPreferences(key, defaultValue))

    override fun onActive() {
        super.onActive()
        // The value is read before the listener is registered. Observers get the current state at
        // once, including any change made while inactive, when no listener was running.
        value = readState()
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
        super.onInactive()
    }
}

class SharedPreferenceLongLiveData(prefs: SharedPreferences, key: String, defaultValue: Long) :
        SharedPreferenceLiveData<Long>(prefs, key, defaultValue) {
    override fun getValueFromPreferences(key: String, defaultValue: Long): Long =
            prefs.getLong(key, defaultValue)
}

class SharedPreferenceStringLiveData(prefs: SharedPreferences, key: String, defaultValue: String) :
        SharedPreferenceLiveData<String>(prefs, key, defaultValue) {
    /**
     * Any null from getString falls back to the default, so the value is never null. A missing key
     * gives State(false, defaultValue).
     */
    override fun getValueFromPreferences(key: String, defaultValue: String): String =
            prefs.getString(key, defaultValue) ?: defaultValue
}

fun SharedPreferences.longLiveData(key: String, defaultValue: Long): SharedPreferenceLiveData<Long> =
        SharedPreferenceLongLiveData(this, key, defaultValue)

fun SharedPreferences.stringLiveData(key: String, defaultValue: String): SharedPreferenceLiveData<String> =
        SharedPreferenceStringLiveData(this, key, defaultValue)
