/*
 * Declares which fragments receive Dagger Android injectors. Each gets its own subcomponent, and
 * that subcomponent installs the listed module, adding that module's ViewModel map entries to its
 * graph.
 */
package com.evlera.festee.logic.dagger

import com.evlera.festee.ui.detail.event.EventDetailFragment
import com.evlera.festee.ui.detail.interpret.InterpretDetailFragment
import com.evlera.festee.ui.detail.news.NewsDetailFragment
import com.evlera.festee.ui.detail.place.PlaceDetailFragment
import com.evlera.festee.ui.html.HtmlFragment
import com.evlera.festee.ui.map.MapFragment
import com.evlera.festee.ui.menu.MenuFragment
import com.evlera.festee.ui.menu.settings.SettingsFragment
import com.evlera.festee.ui.news.NewsListFragment
import com.evlera.festee.ui.overview.OverviewFragment
import com.evlera.festee.ui.schedule.ScheduleFragment
import com.evlera.festee.ui.schedule.day.DayScheduleFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentBuilderModule{

    /**
     * The schedule, overview, menu, map, HTML and day schedule fragments share MainFragmentModule.
     * That module registers only the overview, menu, map and schedule ViewModels.
     */
    @ContributesAndroidInjector(modules = [MainFragmentModule::class])
    abstract fun contributeScheduleFragment(): ScheduleFragment

    @ContributesAndroidInjector(modules = [MainFragmentModule::class])
    abstract fun contributeOverviewFragment(): OverviewFragment

    @ContributesAndroidInjector(modules = [MainFragmentModule::class])
    abstract fun contributeMenuFragment(): MenuFragment

    @ContributesAndroidInjector(modules = [MainFragmentModule::class])
    abstract fun contributeMapFragment(): MapFragment

    /**
     * SettingsFragment installs only SettingsFragmentModule, not the main fragment bindings.
     */
    @ContributesAndroidInjector(modules = [SettingsFragmentModule::class])
    abstract fun contributeSettingsFragment(): SettingsFragment

    @ContributesAndroidInjector(modules = [MainFragmentModule::class])
    abstract fun contributeFavouriteFragment(): HtmlFragment

    /**
     * DayScheduleFragment gets only the MainFragmentModule bindings. A ViewModel it needs must be
     * bound there or in an enclosing component.
     */
    @ContributesAndroidInjector(modules = [MainFragmentModule::class])
    abstract fun contributeDayScheduleFragment(): DayScheduleFragment

    @ContributesAndroidInjector(modules = [EventFragmentModule::class])
    abstract fun contributeEventDetailFragment(): EventDetailFragment

    /**
     * NewsListFragment and NewsDetailFragment both install NewsFragmentModule, so each
     * subcomponent carries both news ViewModel entries.
     */
    @ContributesAndroidInjector(modules = [NewsFragmentModule::class])
    abstract fun contributeNewsListFragment(): NewsListFragment

    @ContributesAndroidInjector(modules = [NewsFragmentModule::class])
    abstract fun contributeNewsDetailFragment(): NewsDetailFragment

    /**
     * The interpret and place detail screens each install a single-entry module for their own
     * ViewModel.
     */
    @ContributesAndroidInjector(modules = [InterpretFragmentModule::class])
    abstract fun contributeInterpretDetailFragment(): InterpretDetailFragment

    @ContributesAndroidInjector(modules = [PlaceFragmentModule::class])
    abstract fun contributePlaceDetailFragment(): PlaceDetailFragment

}
