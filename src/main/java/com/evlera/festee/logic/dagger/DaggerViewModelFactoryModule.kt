/*
 * Makes the map-backed DaggerViewModelFactory the binding injected wherever a
 * ViewModelProvider.Factory is requested.
 */
package com.evlera.festee.logic.dagger

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module

@Module
abstract class DaggerViewModelFactoryModule{

    @Binds
    internal abstract fun bindViewModelFactory(factory: DaggerViewModelFactory): ViewModelProvider.Factory

}
