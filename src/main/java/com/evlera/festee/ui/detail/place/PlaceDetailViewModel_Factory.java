/*
 * Builds PlaceDetailViewModel instances from a PlacesRepository. get() resolves the provider and
 * passes the result to newInstance, which calls the constructor directly.
 */
package com.evlera.festee.ui.detail.place;

import com.evlera.festee.data.repository.PlacesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceDetailViewModel_Factory implements Factory<PlaceDetailViewModel> {
  private final Provider<PlacesRepository> placesRepositoryProvider;

  public PlaceDetailViewModel_Factory(Provider<PlacesRepository> placesRepositoryProvider) {
    this.placesRepositoryProvider = placesRepositoryProvider;
  }

  @Override
  public PlaceDetailViewModel get() {
    // A new PlaceDetailViewModel is created on every call; this factory keeps no instance of its
    // own.
    return newInstance(placesRepositoryProvider.get());
  }

  public static PlaceDetailViewModel_Factory create(
      Provider<PlacesRepository> placesRepositoryProvider) {
    return new PlaceDetailViewModel_Factory(placesRepositoryProvider);
  }

  public static PlaceDetailViewModel newInstance(PlacesRepository placesRepository) {
    return new PlaceDetailViewModel(placesRepository);
  }
}
