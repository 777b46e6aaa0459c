/*
 * Builds DaggerViewModelFactory from a map that links each ViewModel class to a Provider of that
 * ViewModel. get takes the map from the injected provider and passes it to newInstance, which
 * calls the constructor. Because the map holds providers rather than ViewModels, no ViewModel is
 * created until a provider in the map is invoked.
 */
package com.evlera.festee.logic.dagger;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerViewModelFactory_Factory implements Factory<DaggerViewModelFactory> {
  /**
   * The map itself is fetched once per get call, so each DaggerViewModelFactory built here
   * receives whatever map the provider returns at that moment.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public DaggerViewModelFactory_Factory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public DaggerViewModelFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static DaggerViewModelFactory_Factory create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new DaggerViewModelFactory_Factory(creatorsProvider);
  }

  /**
   * Static entry point that builds the factory directly from a ready map, bypassing the stored
   * provider.
   */
  public static DaggerViewModelFactory newInstance(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new DaggerViewModelFactory(creators);
  }
}
