/*
 * Builds the navigation directions used when leaving the interpret detail screen. There is one
 * local action to the event detail screen, carrying an eventId and a title, plus pass-throughs to
 * the main graph's global actions. The class cannot be instantiated, so the companion factories
 * are its only entry point. A NavController consumes the returned NavDirections, taking the action
 * id and the argument bundle.
 */
package com.evlera.festee.ui.detail.interpret

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evlera.android.mvvm.MainNavigationGraphDirections
import com.evlera.android.vsb.R

class InterpretDetailFragmentDirections private constructor() {
    /**
     * The bundle uses the keys "eventId" and "title", which the event detail destination must read
     * under the same names. Because title is a non-null String, the bundle always holds a title.
     */
    private data class ActionInterpretDetailFragmentToEventDetailFragment(val eventId: Long, val title: String)
        : NavDirections {
        override fun getActionId() = R.id.action_InterpretDetailFragment_to_EventDetailFragment

        override fun getArguments() = Bundle().apply {
            putLong("eventId", this@ActionInterpretDetailFragmentToEventDetailFragment.eventId)
            putString("title", this@ActionInterpretDetailFragmentToEventDetailFragment.title)
        }
    }

    companion object {
        fun actionInterpretDetailFragmentToEventDetailFragment(eventId: Long, title: String): NavDirections = ActionInterpretDetailFragmentToEventDetailFragment(eventId, title)

        /**
         * The global actions below add no logic and simply delegate to
         * MainNavigationGraphDirections, so their arguments stay identical to those used from
         * other screens.
         */
        fun actionGlobalMapFragment(title: String) = MainNavigationGraphDirections.actionGlobalMapFragment(title)

        fun actionGlobalOverviewFragment(title: String, showStalls: Boolean, showInterprets: Boolean,
                                         placesType: Long) =
                MainNavigationGraphDirections.actionGlobalOverviewFragment(title, showStalls, showInterprets, placesType)

        fun actionGlobalScheduleFragment(title: String) = MainNavigationGraphDirections.actionGlobalScheduleFragment(
                title)

        fun actionGlobalMenuFragment(menuId: Long, title: String) = MainNavigationGraphDirections.actionGlobalMenuFragment(
                menuId, title)

        fun actionGlobalFavouriteFragment(title: String, content: String) = MainNavigationGraphDirections.actionGlobalFavouriteFragment(title, content)

        fun actionGlobalRootSettingsFragment(title: String) = MainNavigationGraphDirections.actionGlobalRootSettingsFragment(title)

        fun actionGlobalRootNewsListFragment(title: String) = MainNavigationGraphDirections.actionGlobalRootNewsListFragment(title)

        fun actionGlobalRootHtmlFragment(title: String, content: String) = MainNavigationGraphDirections.actionGlobalRootHtmlFragment(title, content)
    }
}
