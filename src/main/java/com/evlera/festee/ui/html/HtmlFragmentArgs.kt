/*
 * Carries a title and an HTML content string as navigation arguments, writing both into a Bundle
 * and reading them back with checks. Reading throws IllegalArgumentException when either key is
 * absent or holds null, so both fields are always non-null.
 */
package com.evlera.festee.ui.html

import android.os.Bundle

import androidx.navigation.NavArgs

data class HtmlFragmentArgs(val title: String, val content: String) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("title", title)
        putString("content", content)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HtmlFragmentArgs {
            bundle.classLoader = HtmlFragmentArgs::class.java.classLoader
            // Presence and null are checked separately, because a key stored with a null value
            // passes containsKey but fails on the next line.
            if (!bundle.containsKey("title")) throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            val title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("content")) throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
            val content = bundle.getString("content") ?: throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
            return HtmlFragmentArgs(title, content)
        }
    }
}
