/*
 * Builds the NavDirections used to leave the schedule screen. One private action carries an event
 * id and a title to the event detail destination. The companion's other factories pass their
 * arguments unchanged to MainNavigationGraphDirections for the shared global actions. The private
 * constructor leaves the companion functions as the only way to get directions from this class.
 */
package com.evlera.festee.ui.schedule

import android.os.Bundle

import androidx.navigation.NavDirections

import com.evlera.android.mvvm.MainNavigationGraphDirections
import com.evlera.android.vsb.R

class ScheduleFragmentDirections private constructor() {
  /**
   * As a data class it compares by value, so two instances with the same eventId and title are
   * equal. It stays private, so callers only see it as the NavDirections returned by the companion
   * factory.
   */
  private data class ActionScheduleFragmentToEventDetailFragment(
    val eventId: Long,
    val title: String,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_scheduleFragment_to_EventDetailFragment

    /**
     * A new Bundle is built on every call. The keys "eventId" and "title" must match the argument
     * names declared for the detail destination.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("eventId", this.eventId)
      result.putString("title", this.title)
      return result
    }
  }

  companion object {
    fun actionScheduleFragmentToEventDetailFragment(eventId: Long, title: String): NavDirections =
        ActionScheduleFragmentToEventDetailFragment(eventId, title)

    /**
     * From here on, each factory only forwards to MainNavigationGraphDirections, keeping the same
     * parameters in the same order.
     */
    fun actionGlobalMapFragment(title: String): NavDirections =
        MainNavigationGraphDirections.actionGlobalMapFragment(title)

    fun actionGlobalOverviewFragment(
      title: String,
      showStalls: Boolean,
      showInterprets: Boolean,
      placesType: Long,
    ): NavDirections =
        MainNavigationGraphDirections.actionGlobalOverviewFragment(title, showStalls,
            showInterprets, placesType)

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
