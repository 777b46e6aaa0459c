/*
 * Registers MainViewModel in the ViewModel provider map under its own class key for lookup by the
 * factory.
 */
package com.evlera.festee.logic.dagger

import androidx.lifecycle.ViewModel
import com.evlera.festee.ui.main.MainViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class MainModule{

    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    abstract fun bindsMainViewModel(viewModel: MainViewModel): ViewModel

}
