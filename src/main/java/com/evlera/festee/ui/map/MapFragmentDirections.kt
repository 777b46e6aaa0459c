/*
 * Exposes the navigation graph's global actions for use from the map screen. Each function passes
 * its arguments unchanged, in the same order, to the matching MainNavigationGraphDirections
 * builder and returns its NavDirections.
 */
package com.evlera.festee.ui.map

import androidx.navigation.NavDirections
import com.evlera.android.mvvm.MainNavigationGraphDirections

/**
 * The private constructor leaves only the companion functions usable.
 */
class MapFragmentDirections private constructor() {
    companion object {
        fun actionGlobalMapFragment(
            title: String
        ): NavDirections = MainNavigationGraphDirections.actionGlobalMapFragment(title)

        /**
         * The three trailing flags and the type value go to the overview destination as given,
         * with no checks here.
         */
        fun actionGlobalOverviewFragment(
            title: String,
            showStalls: Boolean,
            showInterprets: Boolean,
            placesType: Long
        ): NavDirections = MainNavigationGraphDirections.actionGlobalOverviewFragment(
            title,
            showStalls,
            showInterprets,
            placesType
        )

        fun actionGlobalScheduleFragment(
            title: String
        ): NavDirections = MainNavigationGraphDirections.actionGlobalScheduleFragment(title)

        /**
         * menuId comes before title here, unlike the other two-argument actions, where title is
         * first.
         */
        fun actionGlobalMenuFragment(
            menuId: Long,
            title: String
        ): NavDirections = MainNavigationGraphDirections.actionGlobalMenuFragment(menuId, title)

        fun actionGlobalFavouriteFragment(
            title: String,
            content: String
        ): NavDirections = MainNavigationGraphDirections.actionGlobalFavouriteFragment(
            title,
            content
        )

        fun actionGlobalRootSettingsFragment(
            title: String
        ): NavDirections = MainNavigationGraphDirections.actionGlobalRootSettingsFragment(title)

        fun actionGlobalRootNewsListFragment(
            title: String
        ): NavDirections = MainNavigationGraphDirections.actionGlobalRootNewsListFragment(title)

        /**
         * content is passed straight through, and this action and the favourite action have the
         * same signature.
         */
        fun actionGlobalRootHtmlFragment(
            title: String,
            content: String
        ): NavDirections = MainNavigationGraphDirections.actionGlobalRootHtmlFragment(title,
                content)
    }
}
