/*
 * Holds the four arguments an overview screen is opened with and converts them to and from an
 * Android Bundle under fixed string keys. toBundle writes each property under its own name, and
 * fromBundle reads the same keys back, so renaming a key on only one side makes fromBundle reject
 * the Bundle.
 */
package com.evlera.festee.ui.overview

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class OverviewFragmentArgs(
  val title: String,
  val showStalls: Boolean,
  val showInterprets: Boolean,
  val placesType: Long
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putBoolean("showStalls", this.showStalls)
    result.putBoolean("showInterprets", this.showInterprets)
    result.putLong("placesType", this.placesType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OverviewFragmentArgs {
      // Set before any read so values the Bundle unparcels are loaded with this class's class
      // loader.
      bundle.classLoader = OverviewFragmentArgs::class.java.classLoader
      // Every argument is required: a missing key, or a title key holding null, throws
      // IllegalArgumentException rather than falling back to a default.
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __showStalls : Boolean
      if (bundle.containsKey("showStalls")) {
        // containsKey is checked first because getBoolean alone returns false for an absent key,
        // which would hide a missing argument.
        __showStalls = bundle.getBoolean("showStalls")
      } else {
        throw IllegalArgumentException("Required argument \"showStalls\" is missing and does not have an android:defaultValue")
      }
      val __showInterprets : Boolean
      if (bundle.containsKey("showInterprets")) {
        __showInterprets = bundle.getBoolean("showInterprets")
      } else {
        throw IllegalArgumentException("Required argument \"showInterprets\" is missing and does not have an android:defaultValue")
      }
      val __placesType : Long
      if (bundle.containsKey("placesType")) {
        __placesType = bundle.getLong("placesType")
      } else {
        throw IllegalArgumentException("Required argument \"placesType\" is missing and does not have an android:defaultValue")
      }
      return OverviewFragmentArgs(__title, __showStalls, __showInterprets, __placesType)
    }
  }
}
