/*
 * Wraps the global navigation actions of MainNavigationGraphDirections so splash code can navigate
 * through its own directions class. Each function passes its arguments through unchanged and
 * returns the graph's NavDirections.
 */
package com.evlera.festee.ui.splash

import androidx.navigation.NavDirections
import com.evlera.android.mvvm.MainNavigationGraphDirections

/**
 * The private constructor means the class is never instantiated; callers use only the companion
 * functions.
 */
class SplashFragmentDirections private constructor() {
  companion object {
    fun actionGlobalMapFragment(title: String): NavDirections =
        MainNavigationGraphDirections.actionGlobalMapFragment(title)

    /**
     * The arguments are forwarded in this order, so a swapped pair of booleans at a call site
     * compiles without error.
     */
    fun actionGlobalOverviewFragment(
      title: String,
      showStalls: Boolean,
      showInterprets: Boolean,
      placesType: Long
    ): NavDirections = MainNavigationGraphDirections.actionGlobalOverviewFragment(title,
        showStalls, showInterprets, placesType)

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
