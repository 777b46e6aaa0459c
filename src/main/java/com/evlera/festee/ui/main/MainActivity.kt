/*
 * Hosts the main navigation graph behind a toolbar and a bottom navigation bar whose items are
 * built at runtime from the menu list the view model publishes. bindViewModel first sends the user
 * to root selection when no root event was ever set. Otherwise it rebuilds the bar whenever the
 * menu list really changes, storing each created MenuItem with its MenuReference in menuMap. The
 * item-selected listener set in initView reads menuMap to turn a tapped item into a global
 * navigation action carrying the reference's name and data. Back presses on a root destination
 * close the activity instead of popping.
 */
package com.evlera.festee.ui.main

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evlera.android.mvvm.MainNavigationGraphDirections
import com.evlera.android.vsb.R
import com.evlera.festee.data.entities.MenuReference
import com.evlera.festee.logic.util.openAppNotificationSettings
import com.evlera.festee.logic.util.setVisible
import com.evlera.festee.ui.base.BaseActivity
import com.evlera.festee.ui.list.RootSelectionActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.android.synthetic.main.activity_main.*
import timber.log.Timber

class MainActivity : BaseActivity<MainViewModel>() {

    override val vmClassToken: Class<MainViewModel> = MainViewModel::class.java
    override val layoutId: Int? = R.layout.activity_main

    @Suppress("RemoveRedundantQualifierName")
    companion object {
        /**
         * Builds the intent that starts this activity, copying any given extras into it; with null
         * extras the intent carries none.
         */
        fun getStartIntent(context: Context, extras: Bundle? = null): Intent {
            val intent = Intent(context, MainActivity::class.java)
            extras?.let { intent.putExtras(it) }
            return intent
        }
    }

    /**
     * Top-level destinations: the toolbar shows no up arrow on them, and onBackPressed finishes
     * the activity when one of them is current.
     */
    private val rootIds = setOf(
        R.id.rootSplashFragment,
        R.id.rootOverviewFragment,
        R.id.rootScheduleFragment,
        R.id.rootMapFragment,
        R.id.rootHtmlFragment,
        R.id.rootMenuFragment,
        R.id.rootNewsListFragment,
        R.id.rootSettingsFragment
    )

    /**
     * Last menu list drawn into the bottom bar, compared with each new emission so an identical
     * list does not clear and rebuild the items.
     */
    private var lastKnownMenu: List<MenuReference> = emptyList()

    override fun initView() {
        setupToolbar()

        // Both the toolbar wiring and the bottom-bar listener drive this same controller.
        val navBaseController = Navigation.findNavController(this, R.id.nav_host_fragment)

        val appBarConfiguration = AppBarConfiguration.Builder(rootIds).build()
        // The toolbar is nullable, so this wiring is skipped when there is none.
        toolbar?.let { NavigationUI.setupWithNavController(it, navBaseController, appBarConfiguration) }

        setupToolbar(navBaseController)

        // Returning false refuses the selection so the bar keeps its previous item; returning true
        // marks the tapped item as selected.
        bottomNavigation.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.rootHtmlFragment -> {
                    // The HTML page needs its title and content from the stored reference; with no
                    // reference the tap is refused.
                    val menuItem = menuMap[it] ?: return@setOnNavigationItemSelectedListener false
                    navBaseController.navigate(
                        MainNavigationGraphDirections.actionGlobalRootHtmlFragment(
                            menuItem.name,
                            menuItem.actionData?.content.orEmpty()
                        )
                    )
                }
                R.id.rootOverviewFragment -> {
                    val menuItem = menuMap[it] ?: return@setOnNavigationItemSelectedListener false
                    // Places and interprets share one destination; the two flags tell it which
                    // list to show, and a missing action id is passed as -1.
                    navBaseController.navigate(
                        MainNavigationGraphDirections.actionGlobalOverviewFragment(
                            menuItem.name,
                            menuItem.actionType == MenuReference.TYPE_PLACES,
                            menuItem.actionType == MenuReference.TYPE_INTERPRETS,
                            menuItem.actionData?.id ?: -1
                        )
                    )
                }
                R.id.rootSettingsFragment -> {
                    // Calls openAppNotificationSettings rather than navigating, yet the item is
                    // still reported as selected.
                    openAppNotificationSettings(this)
                }
                R.id.rootMapFragment -> {
                    // Map, schedule and news take only a title, falling back to an empty string
                    // when the item has no reference.
                    navBaseController.navigate(
                        MainNavigationGraphDirections.actionGlobalMapFragment(
                            menuMap[it]?.name.orEmpty()
                        )
                    )
                }
                R.id.rootScheduleFragment -> {
                    navBaseController.navigate(
                        MainNavigationGraphDirections.actionGlobalScheduleFragment(
                            menuMap[it]?.name.orEmpty()
                        )
                    )
                }
                R.id.rootMenuFragment -> {
                    // A sub-menu needs its action id; without one the selection is refused before
                    // any navigation happens.
                    navBaseController.navigate(
                        MainNavigationGraphDirections.actionGlobalMenuFragment(
                            menuMap[it]?.actionData?.id ?: return@setOnNavigationItemSelectedListener false,
                            menuMap[it]?.name.orEmpty()
                        )
                    )
                }
                R.id.rootNewsListFragment -> {
                    navBaseController.navigate(
                        MainNavigationGraphDirections.actionGlobalRootNewsListFragment(
                            menuMap[it]?.name.orEmpty()
                        )
                    )
                }
                else -> throw RuntimeException("unknown menu id")
            }
            true
        }
    }

    override fun onBackPressed() {
        val nav = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.findNavController()
        // A null controller or destination is never in rootIds, so those cases fall through to the
        // default back handling.
        if (rootIds.contains(nav?.currentDestination?.id)) {
            finish()
            return
        } else {
            super.onBackPressed()
        }
    }

    private fun setupToolbar(navController: NavController) {
        // Every destination change toggles the toolbar, hiding it on the splash and the two detail
        // screens and showing it everywhere else.
        navController.addOnDestinationChangedListener { _: NavController, navDestination: NavDestination, _: Bundle? ->
            when (navDestination.id) {
                R.id.rootSplashFragment -> toolbar?.setVisible(false)
                R.id.InterpretDetailFragment -> toolbar?.setVisible(false)
                R.id.placeDetailFragment -> toolbar?.setVisible(false)
                else -> toolbar?.setVisible(true)
            }
        }
    }

    override fun bindViewModel() {
        // Returning early means neither observer is registered and the activity is replaced by
        // root selection.
        if (viewModel.checkEventEverSet().not()) {
            onRootEventNotSet()
            return
        }

        viewModel.rootEvent.observe(this, Observer {
            // A later emission whose holder has no rootEvent also sends the user back to root
            // selection.
            it.rootEvent ?: kotlin.run { onRootEventNotSet() }
        })

        viewModel.primaryMenu.observe(this, Observer { menuList ->

            // we need to check if list was really changed
            val listUnchanged = itemsDiffer(lastKnownMenu, menuList).not()
            if (listUnchanged) return@Observer

            // The bar and the map are cleared together so no stale MenuItem keeps pointing at an
            // old reference.
            bottomNavigation.menu.clear()
            menuMap.clear()
            // The bar holds at most maxItemCount items; with 7 references and a limit of 5, only
            // indices 0 to 4 are shown.
            val menuListLength = menuList.size.coerceAtMost(bottomNavigation.maxItemCount)

            (0 until menuListLength).forEach { index ->
                val menuItem = menuList[index]
                // items with an unknown action type are skipped
                toMenuId(menuItem)?.let { itemId ->
                    val item = bottomNavigation.menu.add(0, itemId, index, menuItem.name)
                    // Icons load asynchronously, so each item first appears with only its title
                    // and receives its icon when the drawable arrives; a CustomTarget is needed
                    // because a MenuItem is not a view.
                    Glide
                        .with(this)
                        .asDrawable()
                        .load(menuItem.image)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .into(object : CustomTarget<Drawable>() {
                            override fun onLoadCleared(placeholder: Drawable?) {}
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                item.icon = resource
                            }
                        })
                    // Mapped right away so a tap works before the icon has loaded.
                    menuMap[item] = menuItem
                }
            }
            // The full list is stored, including entries beyond the bar's limit, so the next
            // comparison sees the same input.
            lastKnownMenu = menuList
            try {
                if (menuListRefresh) {
                    bottomNavigation.selectedItemId = bottomNavigation.menu.getItem(0).itemId
                }
                menuListRefresh = false
            } catch (e: Exception) {
                // the menu may be empty, so selecting the first item can fail
                Timber.e(TIMBER_TAG)
            }
        })
    }

    /**
     * Compares element by element with equals; for example, [A, B] against [A, C] differs at index
     * 1 and returns true, while equal sizes with all elements equal return false.
     */
    private fun itemsDiffer(
        list1: List<MenuReference>,
        list2: List<MenuReference>
    ): Boolean {
        if (list1.size != list2.size) return true
        (list1.indices).forEach { index ->
            if (list1[index] != list2[index]) return true
        }

        return false
    }

    /**
     * Replaces this activity with the root selection screen.
     */
    private fun onRootEventNotSet() {
        startActivity(RootSelectionActivity.getStartIntent(this))
        finish()
    }

    /**
     * Has an empty body, so losing the connection shows nothing on this screen.
     */
    override fun onNoConnection() {}

    /**
     * Written only by the menu observer and read by the selection listener; keys are the MenuItem
     * instances the bar returned.
     */
    private val menuMap = mutableMapOf<MenuItem, MenuReference>()
    /**
     * Stays true until a menu with at least one item has been shown and its first item selected.
     */
    private var menuListRefresh = true

    // maps the menu action type to a root destination id, null for unsupported types
    private fun toMenuId(menuReference: MenuReference) =
        when (menuReference.actionType) {
            MenuReference.TYPE_HTML -> R.id.rootHtmlFragment
            MenuReference.TYPE_INTERPRETS -> R.id.rootOverviewFragment
            MenuReference.TYPE_SETTINGS -> R.id.rootSettingsFragment
            // Both places and interprets resolve to the overview root; the listener tells them
            // apart by the stored actionType.
            MenuReference.TYPE_PLACES -> R.id.rootOverviewFragment
            MenuReference.TYPE_NEWS -> R.id.rootNewsListFragment
            MenuReference.TYPE_SCHEDULE -> R.id.rootScheduleFragment
            MenuReference.TYPE_MENU -> R.id.rootMenuFragment
            MenuReference.TYPE_MAP -> R.id.rootMapFragment
            else -> null
        }
}
