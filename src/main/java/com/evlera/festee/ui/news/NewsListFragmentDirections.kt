package com.evlera.festee.ui.news

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evlera.android.mvvm.MainNavigationGraphDirections
import com.evlera.android.vsb.R

/**
 * Holds only factory functions; the private constructor keeps it from being instantiated.
 */
class NewsListFragmentDirections private constructor() {
  /**
   * Private, so callers get it only as NavDirections from the factory below.
   */
  private data class ActionNewsListFragmentToNewsDetailFragment(
    val newsId: Long,
    val title: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_newsListFragment_to_newsDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      // The keys must stay equal to the names the destination reads its arguments by; a renamed
      // key arrives as missing.
      val result = Bundle()
      result.putLong("newsId", this.newsId)
      result.putString("title", this.title)
      return result
    }
  }

  companion object {
    fun actionNewsListFragmentToNewsDetailFragment(newsId: Long, title: String):
        NavDirections = ActionNewsListFragmentToNewsDetailFragment(newsId, title)

    /**
     * Global actions delegate to the shared graph's directions, so every screen reaches these
     * destinations with the same argument lists.
     */
    fun actionGlobalMapFragment(title: String): NavDirections =
        MainNavigationGraphDirections.actionGlobalMapFragment(title)

    fun actionGlobalOverviewFragment(
      title: String,
      showStalls: Boolean,
      showInterprets: Boolean,
      placesType: Long
    ): NavDirections = MainNavigationGraphDirections.actionGlobalOverviewFragment(title, showStalls,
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
