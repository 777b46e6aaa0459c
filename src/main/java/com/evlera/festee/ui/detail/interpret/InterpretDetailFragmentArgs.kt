/*
 * Moves the single required interpretId argument of the interpret detail screen into and out of a
 * Bundle under the key "interpretId".
 */
package com.evlera.festee.ui.detail.interpret

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class InterpretDetailFragmentArgs(val interpretId: Long) : NavArgs {
    fun toBundle() = Bundle().apply {
        putLong("interpretId", this@InterpretDetailFragmentArgs.interpretId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InterpretDetailFragmentArgs {
            bundle.classLoader = InterpretDetailFragmentArgs::class.java.classLoader
            // The key is checked first because getLong returns 0 for a missing key, which would
            // otherwise pass as an id of 0; without the key, fromBundle throws instead.
            if (bundle.containsKey("interpretId")) {
                val interpretId = bundle.getLong("interpretId")
                return InterpretDetailFragmentArgs(interpretId)
            } else {
                throw IllegalArgumentException("Required argument \"interpretId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
