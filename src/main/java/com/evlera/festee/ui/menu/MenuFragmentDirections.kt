/*
 * Builds the navigation requests that leave the menu screen, each pairing a navigation action id
 * with a Bundle of named arguments. Every private data class implements NavDirections for one
 * local action: getActionId returns its fixed id, and getArguments copies the constructor values
 * into the Bundle under string keys. Callers cannot reach these classes or the outer constructor,
 * so the companion factories are the only way in. The global factories return whatever
 * MainNavigationGraphDirections builds for the same kind of call.
 */
package com.evlera.festee.ui.menu

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evlera.android.mvvm.MainNavigationGraphDirections
import com.evlera.android.vsb.R

/**
 * The private constructor blocks instances, so the class serves only as a holder for its companion
 * factories.
 */
class MenuFragmentDirections private constructor() {
  /**
   * Being a data class, two requests with the same title are equal and share a hash code.
   */
  private data class ActionMenuFragmentToSettingsFragment(val title: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_menuFragment_to_settingsFragment

    /**
     * A new Bundle is built on every call, so changes a caller makes to one result do not carry
     * into the next.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("title", this.title)
      return result
    }
  }

  private data class ActionMenuFragmentToNewsListFragment(val title: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_menuFragment_to_newsListFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("title", this.title)
      return result
    }
  }

  /**
   * Stored with putLong, so the receiving side must read menuId as a long; asking the Bundle for
   * it as an int returns the default value instead.
   */
  private data class ActionMenuFragmentSelf(val menuId: Long, val title: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_menuFragment_self

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("menuId", this.menuId)
      result.putString("title", this.title)
      return result
    }
  }

  private data class ActionRootMenuFragmentToMapFragment(val title: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_rootMenuFragment_to_mapFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("title", this.title)
      return result
    }
  }

  private data class ActionRootMenuFragmentToScheduleFragment(val title: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_rootMenuFragment_to_scheduleFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("title", this.title)
      return result
    }
  }

  /**
   * All four values go into the Bundle; for example, title "Stalls", showStalls true,
   * showInterprets false and placesType 2 yield four entries under these keys.
   */
  private data class ActionRootMenuFragmentToOverviewFragment(
    val title: String,
    val showStalls: Boolean,
    val showInterprets: Boolean,
    val placesType: Long
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_rootMenuFragment_to_overviewFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("title", this.title)
      result.putBoolean("showStalls", this.showStalls)
      result.putBoolean("showInterprets", this.showInterprets)
      result.putLong("placesType", this.placesType)
      return result
    }
  }

  /**
   * The content text travels whole inside the Bundle along with the title.
   */
  private data class ActionRootMenuFragmentToHtmlFragment(val title: String, val content: String) :
      NavDirections {
    override fun getActionId(): Int = R.id.action_rootMenuFragment_to_htmlFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("title", this.title)
      result.putString("content", this.content)
      return result
    }
  }

  /**
   * Each factory hides the concrete class behind the NavDirections type, so callers pass the
   * result straight to navigation.
   */
  companion object {
    fun actionMenuFragmentToSettingsFragment(title: String): NavDirections =
        ActionMenuFragmentToSettingsFragment(title)

    fun actionMenuFragmentToNewsListFragment(title: String): NavDirections =
        ActionMenuFragmentToNewsListFragment(title)

    fun actionMenuFragmentSelf(menuId: Long, title: String): NavDirections =
        ActionMenuFragmentSelf(menuId, title)

    fun actionRootMenuFragmentToMapFragment(title: String): NavDirections =
        ActionRootMenuFragmentToMapFragment(title)

    fun actionRootMenuFragmentToScheduleFragment(title: String): NavDirections =
        ActionRootMenuFragmentToScheduleFragment(title)

    fun actionRootMenuFragmentToOverviewFragment(
      title: String,
      showStalls: Boolean,
      showInterprets: Boolean,
      placesType: Long
    ): NavDirections = ActionRootMenuFragmentToOverviewFragment(title, showStalls, showInterprets,
        placesType)

    fun actionRootMenuFragmentToHtmlFragment(title: String, content: String): NavDirections =
        ActionRootMenuFragmentToHtmlFragment(title, content)

    /**
     * Global factories take the same argument lists as their MainNavigationGraphDirections
     * counterparts and forward them unchanged.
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
