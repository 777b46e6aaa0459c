/*
 * Produces MapViewModel objects: get asks the stored provider for a RootEventRepository and
 * forwards it to newInstance, which calls the constructor.
 */
package com.evlera.festee.ui.map;

import com.evlera.festee.data.repository.RootEventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  private final Provider<RootEventRepository> rootEventRepositoryProvider;

  public MapViewModel_Factory(Provider<RootEventRepository> rootEventRepositoryProvider) {
    this.rootEventRepositoryProvider = rootEventRepositoryProvider;
  }

  @Override
  public MapViewModel get() {
    // Every call to get resolves the provider again before building a new view model.
    return newInstance(rootEventRepositoryProvider.get());
  }

  public static MapViewModel_Factory create(
      Provider<RootEventRepository> rootEventRepositoryProvider) {
    return new MapViewModel_Factory(rootEventRepositoryProvider);
  }

  public static MapViewModel newInstance(RootEventRepository rootEventRepository) {
    return new MapViewModel(rootEventRepository);
  }
}
