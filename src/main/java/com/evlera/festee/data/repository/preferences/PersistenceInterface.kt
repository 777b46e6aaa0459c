/*
 * Declares the preference-backed state the app reads and writes: one Long timestamp per
 * synchronised data set, the selected event id in observable and snapshot form, the access and
 * Firebase tokens and the last known language.
 */
package com.evlera.festee.data.repository.preferences

import androidx.lifecycle.LiveData

import com.evlera.festee.data.utils.SharedPreferenceLiveData

/**
 * Encapsulation for shared preferences access.
 */
interface PersistenceInterface {

    /**
     * In PersistenceImpl each sync timestamp reads 0 until written, and initAllSyncTimestamps
     * resets all eight to 0.
     */
    var lastRootEventSync: Long

    var lastEventPlacesSync: Long

    var lastEventPlaceTypesSync: Long

    var lastLocationsSync: Long

    var lastEventScheduleSync: Long

    var lastInterpretSync: Long

    var lastNewsSync: Long

    var lastMenuSync: Long

    /**
     * Observable form of the selection; getSelectedEventIdState gives a one-off snapshot with a
     * presence flag.
     */
    val selectedEventId: LiveData<SharedPreferenceLiveData.State<Long>>

    fun getSelectedEventIdState(): SharedPreferenceLiveData.State<Long>

    fun getLastKnownLanguage(): String

    fun getAccessTokenLiveData(): LiveData<SharedPreferenceLiveData.State<String>>

    fun getAccessTokenFromSharedPreferences(): String

    fun getFirebaseTokenFromSharedPreferences(): String

    fun putAccessTokenToSharedPreferences(token: String?)

    fun removeAccessToken()

    fun putFirebaseTokenToSharedPreferences(token: String?)

    fun updateLastKnownLanguage(lang: String)

    fun selectedEventIdSet(): Boolean

    /**
     * Null clears the selection instead of storing a value.
     */
    fun setSelectedEventId(id: Long?)

    fun initAllSyncTimestamps()

}
