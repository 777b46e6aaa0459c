/*
 * Turns a screen choice plus its values into a NavDirections object, pairing an action id from R
 * with a Bundle of named arguments. Callers go through the companion factory functions, which
 * return only the NavDirections interface, so the private data classes that hold the values stay
 * hidden. A navigation controller asks the returned object for getActionId and getArguments when
 * it navigates. The string keys are the only link between the values passed here and whatever
 * reads the Bundle, so they must stay in step with that reader.
 */
package com.evlera.android.mvvm

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The private constructor means no instance of the outer class exists; it serves only as a
 * namespace for the nested classes and the companion.
 */
class MainNavigationGraphDirections private constructor() {

    /**
     * Being a data class gives value equality, so two map actions with the same title compare
     * equal and hash alike.
     */
    private data class ActionGlobalMapFragment(val title: String): NavDirections {
        override fun getArguments(): Bundle {
            // A new Bundle is built on every call, so changes a caller makes to one returned
            // Bundle do not leak into the next.
            return Bundle().apply {
                putString("title", title)
            }
        }
        override fun getActionId() = R.id.action_global_mapFragment
    }

    private data class ActionGlobalOverviewFragment(val title: String, val showStalls: Boolean,
                                                    val showInterprets: Boolean, val placesType: Long): NavDirections {
        override fun getArguments(): Bundle {
            return Bundle().apply {
                putString("title", title)
                putBoolean("showStalls", showStalls)
                putBoolean("showInterprets", showInterprets)
                // placesType goes in with putLong, so a reader must fetch it as a long under the
                // key placesType or it gets the default instead.
                putLong("placesType", placesType)
            }
        }
        override fun getActionId() = R.id.action_global_overviewFragment
    }

    private data class ActionGlobalScheduleFragment(val title: String): NavDirections {
        override fun getArguments(): Bundle {
            return Bundle().apply {
                putString("title", title)
            }
        }
        override fun getActionId() = R.id.action_global_scheduleFragment
    }

    private data class ActionGlobalMenuFragment(val menuId: Long, val title: String): NavDirections {
        override fun getArguments(): Bundle {
            return Bundle().apply {
                // menuId is stored as a long, and its key is spelled menuId, not title.
                putLong("menuId", menuId)
                putString("title", title)
            }
        }
        override fun getActionId() = R.id.action_global_menuFragment
    }

    private data class ActionGlobalFavouriteFragment(val title: String, val content: String): NavDirections {
        override fun getArguments(): Bundle {
            return Bundle().apply {
                putString("title", title)
                putString("content", content)
            }
        }
        override fun getActionId() = R.id.action_global_favouriteFragment
    }

    private data class ActionGlobalRootSettingsFragment(val title: String): NavDirections {
        override fun getArguments(): Bundle {
            return Bundle().apply {
                putString("title", title)
            }
        }
        override fun getActionId() = R.id.action_global_rootSettingsFragment
    }

    private data class ActionGlobalRootNewsListFragment(val title: String): NavDirections {
        override fun getArguments(): Bundle {
            return Bundle().apply {
                putString("title", title)
            }
        }
        override fun getActionId() = R.id.action_global_rootNewsListFragment
    }

    private data class ActionGlobalRootHtmlFragment(val title: String, val content: String): NavDirections {
        override fun getArguments(): Bundle {
            return Bundle().apply {
                putString("title", title)
                putString("content", content)
            }
        }
        override fun getActionId() = R.id.action_global_rootHtmlFragment
    }

    companion object {
        /**
         * Returning NavDirections rather than the concrete class keeps the stored fields out of
         * reach of callers.
         */
        fun actionGlobalMapFragment(title: String): NavDirections =
            ActionGlobalMapFragment(title)

        fun actionGlobalOverviewFragment(title: String, showStalls: Boolean,
                                         showInterprets: Boolean, placesType: Long): NavDirections =
            ActionGlobalOverviewFragment(title, showStalls, showInterprets, placesType)

        fun actionGlobalScheduleFragment(title: String): NavDirections =
            ActionGlobalScheduleFragment(title)

        fun actionGlobalMenuFragment(menuId: Long, title: String): NavDirections =
            ActionGlobalMenuFragment(menuId, title)

        fun actionGlobalFavouriteFragment(title: String, content: String): NavDirections =
            ActionGlobalFavouriteFragment(title, content)

        fun actionGlobalRootSettingsFragment(title: String): NavDirections =
            ActionGlobalRootSettingsFragment(title)

        fun actionGlobalRootNewsListFragment(title: String): NavDirections =
            ActionGlobalRootNewsListFragment(title)

        /**
         * For example, actionGlobalRootHtmlFragment("About", "<p>Hi</p>") yields a Bundle holding
         * title="About" and content="<p>Hi</p>", with action id
         * R.id.action_global_rootHtmlFragment.
         */
        fun actionGlobalRootHtmlFragment(title: String, content: String): NavDirections =
            ActionGlobalRootHtmlFragment(title, content)
    }
}
