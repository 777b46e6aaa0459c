/*
 * Carries the place id for the place detail screen, writing it into a Bundle under "placeId" and
 * reading it back.
 */
package com.evlera.festee.ui.detail.place

import android.os.Bundle

import androidx.navigation.NavArgs

data class PlaceDetailFragmentArgs(val placeId: Long) : NavArgs {
    fun toBundle() = Bundle().apply { putLong("placeId", placeId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaceDetailFragmentArgs {
            bundle.classLoader = PlaceDetailFragmentArgs::class.java.classLoader
            // A missing key throws instead of falling back, since getLong alone would quietly
            // return 0 for an absent key.
            val placeId = if (bundle.containsKey("placeId")) bundle.getLong("placeId") else throw IllegalArgumentException("Required argument \"placeId\" is missing and does not have an android:defaultValue")
            return PlaceDetailFragmentArgs(placeId = placeId)
        }
    }
}
