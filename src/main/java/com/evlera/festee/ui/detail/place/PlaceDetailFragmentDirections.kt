/*
 * Gives the place detail screen its global navigation actions. Each function passes its arguments
 * to the same-named factory in MainNavigationGraphDirections and returns the NavDirections it gets
 * back, ready for a NavController. Nothing is stored, so the calls can be made in any order.
 */
package com.evlera.festee.ui.detail.place

import androidx.navigation.NavDirections

import com.evlera.android.mvvm.MainNavigationGraphDirections

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class PlaceDetailFragmentDirections private constructor() {

    companion object {
        fun actionGlobalMapFragment(title: String): NavDirections =
                MainNavigationGraphDirections.actionGlobalMapFragment(title)

        /**
         * placesType is passed by name and the other three by position, so only those three depend
         * on the target factory's parameter order.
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

        fun actionGlobalRootHtmlFragment(title: String, content: String): NavDirections =
                MainNavigationGraphDirections.actionGlobalRootHtmlFragment(title, content)
    }
}
