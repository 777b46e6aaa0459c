/*
 * Gives the HTML screen the same set of global navigation actions as the other screens. Each
 * function passes its arguments unchanged to the matching factory in MainNavigationGraphDirections
 * and returns the NavDirections for a NavController to follow. There is no state, so the calls
 * need no set order.
 */
package com.evlera.festee.ui.html

import androidx.navigation.NavDirections

import com.evlera.android.mvvm.MainNavigationGraphDirections

/**
 * The constructor is private, so the class is never instantiated and only its companion functions
 * are used.
 */
class HtmlFragmentDirections private constructor() {

    companion object {
        fun actionGlobalMapFragment(title: String): NavDirections =
                MainNavigationGraphDirections.actionGlobalMapFragment(title)

        /**
         * Only placesType is named; title, showStalls and showInterprets rely on matching the
         * target's parameter positions.
         */
        fun actionGlobalOverviewFragment(title: String, showStalls: Boolean, showInterprets: Boolean, placesType: Long): NavDirections =
                MainNavigationGraphDirections.actionGlobalOverviewFragment(title, showStalls, showInterprets, placesType = placesType)

        fun actionGlobalScheduleFragment(title: String): NavDirections =
                MainNavigationGraphDirections.actionGlobalScheduleFragment(title)

        fun actionGlobalMenuFragment(menuId: Long, title: String): NavDirections =
                MainNavigationGraphDirections.actionGlobalMenuFragment(menuId, title)

        fun actionGlobalFavouriteFragment(title: String, content: String): NavDirections =
                MainNavigationGraphDirections.actionGlobalFavouriteFragment(title, content)

        fun actionGlobalRootSettingsFragment(title: String): NavDirections =
                MainNavigationGraphDirections.actionGlobalRootSettingsFragment(title)

        fun actionGlobalRootNewsListFragment(title: String): NavDirections =
                MainNavigationGraphDirections.actionGlobalRootNewsListFragment(title)

        /**
         * content is forwarded as is, so the HTML reaches the target screen's arguments unaltered.
         */
        fun actionGlobalRootHtmlFragment(title: String, content: String): NavDirections =
                MainNavigationGraphDirections.actionGlobalRootHtmlFragment(title, content)
    }
}
