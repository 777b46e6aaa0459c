/*
 * Registers SettingsViewModel in the ViewModel provider map for the SettingsFragment subcomponent,
 * which installs only this module.
 */
package com.evlera.festee.logic.dagger

import androidx.lifecycle.ViewModel
import com.evlera.festee.ui.menu.settings.SettingsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class SettingsFragmentModule{
    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    abstract fun bindsSettingsViewModel(viewModel: SettingsViewModel): ViewModel
}
