/*
 * Exposes PersistenceImpl as the PersistenceInterface binding, passing through the instance Dagger
 * builds for the implementation.
 */
package com.evlera.festee.logic.dagger

import com.evlera.festee.data.repository.preferences.PersistenceImpl
import com.evlera.festee.data.repository.preferences.PersistenceInterface
import dagger.Module
import dagger.Provides

@Module
class PersistenceModule {

    @Provides
    internal fun providePersistenceInterface(impl: PersistenceImpl): PersistenceInterface {
        return impl
    }
}
