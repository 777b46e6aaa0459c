/*
 * Gathers the navigation graph's global actions so the news detail screen can build NavDirections
 * from its own class. Each function passes its arguments unchanged and in order to the matching
 * MainNavigationGraphDirections function and returns that result. The private constructor leaves
 * only the companion functions usable.
 */
package com.evlera.festee.ui.detail.news

import androidx.navigation.NavDirections

import com.evlera.android.mvvm.MainNavigationGraphDirections

class NewsDetailFragmentDirections private constructor() {
  companion object {
    fun actionGlobalMapFragment(title: String): NavDirections =
        MainNavigationGraphDirections.actionGlobalMapFragment(title)

    /**
     * The two Boolean flags are positional, so swapping showStalls and showInterprets at a call
     * site still compiles.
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

    /**
     * Both parameters are Strings, so title and content must be given in this order.
     */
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
