/*
 * Carries the map screen's required title through a Bundle under the "title" key, with toBundle
 * and fromBundle as inverses. fromBundle throws IllegalArgumentException when the key is absent or
 * holds null.
 */
package com.evlera.festee.ui.map

import android.os.Bundle
import androidx.navigation.NavArgs

data class MapFragmentArgs(
        val title: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MapFragmentArgs {
            // Set before any read, so values in the bundle resolve against this class's loader.
            bundle.classLoader = MapFragmentArgs::class.java.classLoader
            val __title : String
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                        ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return MapFragmentArgs(__title)
        }
    }
}
