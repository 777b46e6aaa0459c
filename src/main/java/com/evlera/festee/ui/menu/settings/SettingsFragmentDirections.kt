/*
 * Exposes the navigation graph's global actions from the settings screen. Each method passes its
 * arguments unchanged to the matching MainNavigationGraphDirections factory and returns whatever
 * that factory builds. The private constructor means the class is never instantiated, so only the
 * companion methods are used.
 */
package com.evlera.festee.ui.menu.settings

import com.evlera.android.mvvm.MainNavigationGraphDirections

class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalMapFragment(title: String) =
        MainNavigationGraphDirections.actionGlobalMapFragment(title)

    /**
     * Takes the overview screen's filters in the same order it passes them on: whether to show
     * stalls, whether to show interprets, and a numeric places type.
     */
    fun actionGlobalOverviewFragment(
      title: String,
      showStalls: Boolean,
      showInterprets: Boolean,
      placesType: Long
    ) = MainNavigationGraphDirections.actionGlobalOverviewFragment(title, showStalls,
        showInterprets, placesType)

    fun actionGlobalScheduleFragment(title: String) =
        MainNavigationGraphDirections.actionGlobalScheduleFragment(title)

    fun actionGlobalMenuFragment(menuId: Long, title: String) =
        MainNavigationGraphDirections.actionGlobalMenuFragment(menuId, title)

    fun actionGlobalFavouriteFragment(title: String, content: String) =
        MainNavigationGraphDirections.actionGlobalFavouriteFragment(title, content)

    fun actionGlobalRootSettingsFragment(title: String) =
        MainNavigationGraphDirections.actionGlobalRootSettingsFragment(title)

    fun actionGlobalRootNewsListFragment(title: String) =
        MainNavigationGraphDirections.actionGlobalRootNewsListFragment(title)

    fun actionGlobalRootHtmlFragment(title: String, content: String) =
        MainNavigationGraphDirections.actionGlobalRootHtmlFragment(title, content)
  }
}
