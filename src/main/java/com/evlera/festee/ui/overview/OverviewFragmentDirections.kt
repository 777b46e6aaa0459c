/*
 * Builds the navigation requests an overview screen can issue, each pairing an action id with an
 * argument Bundle. Two private data classes implement NavDirections for the local actions, each
 * carrying one Long that getArguments puts under its key. The companion returns them typed only as
 * NavDirections. The other companion functions forward to MainNavigationGraphDirections, so each
 * global destination keeps one definition.
 */
package com.evlera.festee.ui.overview

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evlera.android.mvvm.MainNavigationGraphDirections
import com.evlera.android.vsb.R

/**
 * The private constructor allows no instances, so callers go through the companion object.
 */
class OverviewFragmentDirections private constructor() {
  private data class ActionOverviewFragmentToInterpretDetailFragment(
    val interpretId: Long
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_overviewFragment_to_InterpretDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("interpretId", this.interpretId)
      return result
    }
  }

  private data class ActionOverviewFragmentToPlaceDetailFragment(
    val placeId: Long
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_overviewFragment_to_placeDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("placeId", this.placeId)
      return result
    }
  }

  companion object {
    fun actionOverviewFragmentToInterpretDetailFragment(interpretId: Long):
        NavDirections = ActionOverviewFragmentToInterpretDetailFragment(interpretId)

    /**
     * For example, passing 42 gives a request with
     * R.id.action_overviewFragment_to_placeDetailFragment as its action and "placeId" mapped to
     * 42.
     */
    fun actionOverviewFragmentToPlaceDetailFragment(placeId: Long): NavDirections =
        ActionOverviewFragmentToPlaceDetailFragment(placeId)

    fun actionGlobalMapFragment(title: String): NavDirections =
        MainNavigationGraphDirections.actionGlobalMapFragment(title)

    /**
     * These four parameters match the keys OverviewFragmentArgs.fromBundle requires.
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
