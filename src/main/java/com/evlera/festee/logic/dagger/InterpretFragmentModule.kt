/*
 * Registers InterpretViewModel in the ViewModel provider map, keyed by its class, for the
 * InterpretDetailFragment subcomponent that installs this module.
 */
package com.evlera.festee.logic.dagger

import androidx.lifecycle.ViewModel
import com.evlera.festee.ui.detail.interpret.InterpretViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class InterpretFragmentModule{
    @Binds
    @IntoMap
    @ViewModelKey(InterpretViewModel::class)
    abstract fun bindsInterpretViewModel(viewModel: InterpretViewModel): ViewModel
}
