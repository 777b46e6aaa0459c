package com.evlera.festee.data.utils

/**
 * Tracks the system's language and the language the application last knew.
 */
interface LanguageStateTracker {

    fun getSystemLanguage(): String

    fun getAppLanguage(): String

    /**
     * Stores the current system language as the application's language.
     */
    fun refreshSavedLanguage()
}
