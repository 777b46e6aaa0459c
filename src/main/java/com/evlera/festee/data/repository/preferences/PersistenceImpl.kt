/*
 * Wraps one injected SharedPreferences instance as typed properties and methods: eight sync
 * timestamps, the selected event id, the access and Firebase tokens and the last known language.
 * Each read goes through a private get helper with a fixed default. Each write goes through a put
 * helper that opens its own editor and calls apply, so the change shows in memory at once and
 * reaches disk in the background. The access token and the selected id are also exposed as lazily
 * built LiveData over the same keys.
 */
package com.evlera.festee.data.repository.preferences

import android.content.SharedPreferences

import androidx.lifecycle.LiveData

import com.evlera.festee.data.utils.SharedPreferenceLiveData
import com.evlera.festee.data.utils.longLiveData
import com.evlera.festee.data.utils.stringLiveData

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Encapsulation for shared preferences access, keeping all registered keys in one place.
 */
@Singleton
class PersistenceImpl @Inject constructor(private val prefs: SharedPreferences): PersistenceInterface {

    /**
     * These strings are the stored keys; renaming one leaves existing values under the old key, so
     * reads fall back to their defaults.
     */
    companion object Keys {
        const val KEY_AUTH_TOKEN = "auth_token"
        const val KEY_FIREBASE_TOKEN = "firebase_token"
        const val KEY_LANG_KEY = "language"
        const val KEY_SELECTED_ID = "selected.id"
        const val KEY_LAST_ROOT_EVENT_SYNC = "last.root.event.sync"
        const val KEY_LAST_EVENT_PLACES_SYNC = "last.event.places.sync"
        const val KEY_LAST_EVENT_PLACE_TYPES_SYNC = "last.event.place.types.sync"
        const val KEY_LAST_EVENT_LOCATIONS_SYNC = "last.event.locations.sync"
        const val KEY_LAST_EVENT_SCHEDULE_SYNC = "last.event.schedule.sync"
        const val KEY_LAST_INTERPRET_SYNC = "last.interpret.sync"
        const val KEY_LAST_NEWS_SYNC = "last.news.sync"
        const val KEY_LAST_MENU_SYNC = "last.menu.sync"
    }

    /**
     * Built on the first getAccessTokenLiveData call and then reused, so every observer shares one
     * LiveData over the token key.
     */
    private val accessTokenLiveData: SharedPreferenceLiveData<String> by lazy { prefs.stringLiveData(KEY_AUTH_TOKEN, "") }

    /**
     * Every timestamp reads 0 when its key is absent, and each assignment is its own edit and
     * apply.
     */
    override var lastRootEventSync
        get() = getLongFromSharedPreferences(KEY_LAST_ROOT_EVENT_SYNC, 0L)
        set(value) = putLongToSharedPreferences(KEY_LAST_ROOT_EVENT_SYNC, value)

    override var lastEventPlacesSync
        get() = getLongFromSharedPreferences(KEY_LAST_EVENT_PLACES_SYNC, 0L)
        set(value) = putLongToSharedPreferences(KEY_LAST_EVENT_PLACES_SYNC, value)

    override var lastEventPlaceTypesSync
        get() = getLongFromSharedPreferences(KEY_LAST_EVENT_PLACE_TYPES_SYNC, 0L)
        set(value) = putLongToSharedPreferences(KEY_LAST_EVENT_PLACE_TYPES_SYNC, value)

    override var lastLocationsSync
        get() = getLongFromSharedPreferences(KEY_LAST_EVENT_LOCATIONS_SYNC, 0L)
        set(value) = putLongToSharedPreferences(KEY_LAST_EVENT_LOCATIONS_SYNC, value)

    override var lastEventScheduleSync
        get() = getLongFromSharedPreferences(KEY_LAST_EVENT_SCHEDULE_SYNC, 0L)
        set(value) = putLongToSharedPreferences(KEY_LAST_EVENT_SCHEDULE_SYNC, value)

    override var lastInterpretSync
        get() = getLongFromSharedPreferences(KEY_LAST_INTERPRET_SYNC, 0L)
        set(value) = putLongToSharedPreferences(KEY_LAST_INTERPRET_SYNC, value)

    override var lastNewsSync
        get() = getLongFromSharedPreferences(KEY_LAST_NEWS_SYNC, 0L)
        set(value) = putLongToSharedPreferences(KEY_LAST_NEWS_SYNC, value)

    override var lastMenuSync
        get() = getLongFromSharedPreferences(KEY_LAST_MENU_SYNC, 0L)
        set(value) = putLongToSharedPreferences(KEY_LAST_MENU_SYNC, value)

    /**
     * A missing key reads as -1 here, while getSelectedEventIdState falls back to 0.
     */
    override val selectedEventId: SharedPreferenceLiveData<Long> by lazy { prefs.longLiveData(KEY_SELECTED_ID, -1L) }

    /**
     * The flag comes from contains, not from the value: an absent key gives State(false, 0), a
     * stored 5 gives State(true, 5), and a stored 0 gives State(true, 0), which only the flag
     * tells apart from absence.
     */
    override fun getSelectedEventIdState(): SharedPreferenceLiveData.State<Long> =
            SharedPreferenceLiveData.State(
                    prefs.contains(KEY_SELECTED_ID),
                    getLongFromSharedPreferences(KEY_SELECTED_ID, 0)
            )

    /**
     * Null removes the key rather than storing a value, so afterwards contains is false and every
     * read falls back to its default.
     */
    override fun setSelectedEventId(id: Long?) {
        if (id != null ) putLongToSharedPreferences(KEY_SELECTED_ID, id) else removePreference(KEY_SELECTED_ID)
    }

    /**
     * Tests the value against -1, not key presence, so a stored -1 counts as unset here while
     * getSelectedEventIdState reports it as present.
     */
    override fun selectedEventIdSet(): Boolean {
        return prefs.getLong(KEY_SELECTED_ID, -1) != -1L
    }

    /**
     * These are eight separate edits, not one batch; the keys stay present with value 0, which
     * reads the same as an absent key.
     */
    override fun initAllSyncTimestamps() {
        lastRootEventSync = 0
        lastEventPlacesSync = 0
        lastEventPlaceTypesSync = 0
        lastLocationsSync = 0
        lastEventScheduleSync = 0
        lastInterpretSync = 0
        lastNewsSync = 0
        lastMenuSync = 0
    }

    private fun removePreference(key: String) {
        prefs.edit().remove(key).apply()
    }

    private fun getBooleanFromSharedPreferences(key: String, defaultValue: Boolean) : Boolean =
            prefs.getBoolean(key, defaultValue)

    /**
     * The elvis turns a null result into an empty string, so callers always get a non-null String.
     */
    private fun getStringFromSharedPreferences(key: String, defaultValue: String) : String =
            prefs.getString(key, defaultValue) ?: ""

    private fun getIntFromSharedPreferences(key: String, defaultValue: Int) : Int =
            prefs.getInt(key, defaultValue)

    private fun getLongFromSharedPreferences(key: String, defaultValue: Long) : Long =
            prefs.getLong(key, defaultValue)

    private fun putBooleanToSharedPreferences(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /**
     * Per SharedPreferences.Editor, a null value acts like remove, so putting null deletes the key
     * instead of storing anything.
     */
    private fun putStringToSharedPreferences(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    private fun putIntToSharedPreferences(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    private fun putLongToSharedPreferences(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    override fun getAccessTokenLiveData(): LiveData<SharedPreferenceLiveData.State<String>> = accessTokenLiveData

    override fun getAccessTokenFromSharedPreferences() : String = getStringFromSharedPreferences(KEY_AUTH_TOKEN, "")

    /**
     * Passing null clears the stored token, the same result as removeAccessToken.
     */
    override fun putAccessTokenToSharedPreferences(token: String?) {
        putStringToSharedPreferences(KEY_AUTH_TOKEN, token)
    }

    override fun getFirebaseTokenFromSharedPreferences() : String = getStringFromSharedPreferences(KEY_FIREBASE_TOKEN, "")

    override fun putFirebaseTokenToSharedPreferences(token: String?) {
        putStringToSharedPreferences(KEY_FIREBASE_TOKEN, token)
    }

    override fun removeAccessToken() {
        removePreference(KEY_AUTH_TOKEN)
    }

    /**
     * Returns an empty string until a language has been stored.
     */
    override fun getLastKnownLanguage() = getStringFromSharedPreferences(KEY_LANG_KEY, "")

    override fun updateLastKnownLanguage(lang: String) {
        putStringToSharedPreferences(KEY_LANG_KEY, lang)
    }

}
