/*
 * Carries the settings screen's one required argument, a non-null title, into and out of a Bundle
 * under the key "title". fromBundle throws IllegalArgumentException if the key is missing or its
 * value is null.
 */
package com.evlera.festee.ui.menu.settings

import android.os.Bundle

import androidx.navigation.NavArgs

data class SettingsFragmentArgs(
  val title: String
) : NavArgs {
  fun toBundle(): Bundle = Bundle().apply {
    putString("title", this@SettingsFragmentArgs.title)
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SettingsFragmentArgs {
      // Sets the class loader before reading, so the bundle can unparcel its contents.
      bundle.setClassLoader(SettingsFragmentArgs::class.java.classLoader)
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return SettingsFragmentArgs(__title)
    }
  }
}
