/*
 * Carries a menu id and a title between navigation destinations in a Bundle under the keys
 * "menuId" and "title", and rebuilds them from one, rejecting any bundle that lacks either key.
 */
package com.evlera.festee.ui.menu

import android.os.Bundle
import androidx.navigation.NavArgs

data class MenuFragmentArgs(
    val menuId: Long,
    val title: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("menuId", this.menuId)
        result.putString("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MenuFragmentArgs {
            // Sets the class loader before any read so that the bundle unparcels with this app's
            // classes.
            bundle.classLoader = MenuFragmentArgs::class.java.classLoader
            val __menuId : Long
            if (bundle.containsKey("menuId")) {
                __menuId = bundle.getLong("menuId")
            } else {
                // menuId has no default, so a bundle without it is rejected instead of being read
                // as 0.
                throw IllegalArgumentException("Required argument \"menuId\" is missing and does not have an android:defaultValue")
            }
            val __title : String
            if (bundle.containsKey("title")) {
                // A key that is present but holds null is rejected as well, because title is
                // non-null.
                __title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return MenuFragmentArgs(__menuId, __title)
        }
    }
}
