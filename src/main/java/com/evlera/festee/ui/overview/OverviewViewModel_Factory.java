/*
 * Builds OverviewViewModel objects from three stored repository providers. get resolves the
 * root-event, interpret and places repositories and passes them to newInstance, which calls the
 * OverviewViewModel constructor. create builds a new factory from the same providers.
 */
package com.evlera.festee.ui.overview;

import com.evlera.festee.data.repository.InterpretRepository;
import com.evlera.festee.data.repository.PlacesRepository;
import com.evlera.festee.data.repository.RootEventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverviewViewModel_Factory implements Factory<OverviewViewModel> {
  private final Provider<RootEventRepository> rootEventRepositoryProvider;
  private final Provider<InterpretRepository> interpretRepositoryProvider;
  private final Provider<PlacesRepository> placesRepositoryProvider;

  public OverviewViewModel_Factory(
      Provider<RootEventRepository> rootEventRepositoryProvider,
      Provider<InterpretRepository> interpretRepositoryProvider,
      Provider<PlacesRepository> placesRepositoryProvider) {
    this.rootEventRepositoryProvider = rootEventRepositoryProvider;
    this.interpretRepositoryProvider = interpretRepositoryProvider;
    this.placesRepositoryProvider = placesRepositoryProvider;
  }

  @Override
  public OverviewViewModel get() {
    // The providers are resolved left to right, root-event repository then interpret repository
    // then places repository, matching the parameter order of newInstance. Each call to get
    // resolves all three again before building a new view model.
    return newInstance(rootEventRepositoryProvider.get(), interpretRepositoryProvider.get(), placesRepositoryProvider.get());
  }

  public static OverviewViewModel_Factory create(
      Provider<RootEventRepository> rootEventRepositoryProvider,
      Provider<InterpretRepository> interpretRepositoryProvider,
      Provider<PlacesRepository> placesRepositoryProvider) {
    return new OverviewViewModel_Factory(rootEventRepositoryProvider, interpretRepositoryProvider, placesRepositoryProvider);
  }

  /**
   * A static path that takes already-resolved repositories, for code that builds the view model
   * without providers.
   */
  public static OverviewViewModel newInstance(RootEventRepository rootEventRepository,
      InterpretRepository interpretRepository, PlacesRepository placesRepository) {
    return new OverviewViewModel(rootEventRepository, interpretRepository, placesRepository);
  }
}
