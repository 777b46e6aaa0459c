/*
 * Registers PlaceDetailViewModel in the ViewModel provider map, keyed by its class, for the
 * PlaceDetailFragment subcomponent that installs this module.
 */
package com.evlera.festee.logic.dagger

import androidx.lifecycle.ViewModel
import com.evlera.festee.ui.detail.place.PlaceDetailViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class PlaceFragmentModule{
    @Binds
    @IntoMap
    @ViewModelKey(PlaceDetailViewModel::class)
    abstract fun bindsPlaceViewModel(detailViewModel: PlaceDetailViewModel): ViewModel
}
