/*
 * Registers EventViewModel in the ViewModel provider map under its own class, where the factory
 * looks it up.
 */
package com.evlera.festee.logic.dagger

import androidx.lifecycle.ViewModel
import com.evlera.festee.ui.detail.event.EventViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class EventFragmentModule{
    @Binds
    @IntoMap
    @ViewModelKey(EventViewModel::class)
    abstract fun bindsEventViewModel(viewModel: EventViewModel): ViewModel
}
