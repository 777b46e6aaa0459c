/*
 * Holds the two navigation arguments for the event detail screen, an event id and a title. It
 * converts them to and from a Bundle under the keys "eventId" and "title". fromBundle throws
 * IllegalArgumentException when either key is absent or the title is null.
 */
package com.evlera.festee.ui.detail.event

import android.os.Bundle
import androidx.navigation.NavArgs

data class EventDetailFragmentArgs(
	val eventId: Long,
	val title: String
) : NavArgs {
	@Suppress("CAST_NEVER_SUCCEEDS")
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putLong("eventId", this.eventId)
		result.putString("title", this.title)
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): EventDetailFragmentArgs {
			// Sets the class loader on the bundle before any value is read.
			bundle.setClassLoader(EventDetailFragmentArgs::class.java.classLoader)
			val __eventId : Long
			if (bundle.containsKey("eventId")) {
				__eventId = bundle.getLong("eventId")
			} else {
				throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
			}
			val __title : String?
			if (bundle.containsKey("title")) {
				__title = bundle.getString("title")
				// A present key holding null is rejected like a missing one, so the title stays
				// non-null.
				if (__title == null) {
					throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
			}
			// Both values are known to be valid here, so the constructor gets a non-null title.
			return EventDetailFragmentArgs(__eventId, __title)
		}
	}
}
