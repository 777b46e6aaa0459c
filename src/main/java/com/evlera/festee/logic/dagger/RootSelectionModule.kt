/*
 * Registers RootSelectionViewModel in the ViewModel provider map under its class key, making it
 * creatable through the factory.
 */
package com.evlera.festee.logic.dagger

import androidx.lifecycle.ViewModel
import com.evlera.festee.ui.list.RootSelectionViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class RootSelectionModule{
    @Binds
    @IntoMap
    @ViewModelKey(RootSelectionViewModel::class)
    abstract fun bindsViewModel(viewModel: RootSelectionViewModel): ViewModel

}
