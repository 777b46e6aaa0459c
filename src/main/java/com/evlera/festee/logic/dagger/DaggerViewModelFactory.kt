/*
 * Builds ViewModels for ViewModelProvider by looking up the requested class in a Dagger-supplied
 * map of providers, trying the exact key first and then any registered class assignable to it.
 */
package com.evlera.festee.logic.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class DaggerViewModelFactory @Inject constructor(
    private val creators: MutableMap<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        var creator = creators[modelClass]
        if (creator == null) {
            // Fall back to the first registered class assignable to the requested one
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }

        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }

        return try {
            // Each get() asks Dagger for an instance; a null result or any exception from creation
            // is rethrown wrapped in a RuntimeException.
            creator.get() as T? ?: throw TypeCastException("null cannot be cast to non-null type T")
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

}
