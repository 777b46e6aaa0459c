/*
 * Registers four ViewModels in the provider map, each keyed by its own class. The injectors of the
 * schedule, overview, menu, map, HTML and day schedule fragments install this module.
 */
package com.evlera.festee.logic.dagger

import androidx.lifecycle.ViewModel
import com.evlera.festee.ui.map.MapViewModel
import com.evlera.festee.ui.menu.MenuViewModel
import com.evlera.festee.ui.overview.OverviewViewModel
import com.evlera.festee.ui.schedule.ScheduleViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class MainFragmentModule{

    /**
     * Each entry binds a concrete class as a ViewModel map value. A duplicate key within one
     * component is a Dagger error.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OverviewViewModel::class)
    abstract fun bindsOverviewFragmentViewModel(viewModel: OverviewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MenuViewModel::class)
    abstract fun bindsMenuFragmentViewModel(viewModel: MenuViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MapViewModel::class)
    abstract fun bindsMapFragmentViewModel(viewModel: MapViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ScheduleViewModel::class)
    abstract fun bindsScheduleFragmentViewModel(viewModel: ScheduleViewModel): ViewModel

}
