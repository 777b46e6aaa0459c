/*
 * Builds the navigation directions used when leaving the event detail screen. There is one local
 * action to the interpret detail screen that carries an interpretId, plus pass-throughs to the
 * global actions of the main navigation graph. The private constructor and the companion object
 * make the class a static holder, so callers reach directions only through the factory functions.
 * They then hand the result to a NavController, which reads getActionId and getArguments.
 */
package com.evlera.festee.ui.detail.event

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evlera.android.mvvm.MainNavigationGraphDirections
import com.evlera.android.vsb.R

class EventDetailFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with the same interpretId compare equal. The bundle key
     * "interpretId" must match the key that InterpretDetailFragmentArgs.fromBundle reads back, or
     * the destination throws because the argument is missing.
     */
    private data class ActionEventDetailFragmentToInterpretDetailFragment(val interpretId: Long) : NavDirections {
        override fun getActionId() = R.id.action_EventDetailFragment_to_InterpretDetailFragment

        override fun getArguments() = Bundle().apply {
            putLong("interpretId", this@ActionEventDetailFragmentToInterpretDetailFragment.interpretId)
        }
    }

    companion object {
        fun actionEventDetailFragmentToInterpretDetailFragment(interpretId: Long): NavDirections = ActionEventDetailFragmentToInterpretDetailFragment(interpretId)

        /**
         * Every function from here on only delegates to MainNavigationGraphDirections, so this
         * screen opens each top-level destination with the same arguments as the rest of the
         * graph.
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
