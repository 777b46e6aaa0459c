/*
 * Builds ScheduleViewModel for Dagger from two providers: get asks each one for its repository on
 * every call and passes them to newInstance, which calls the constructor with the event repository
 * first and the places repository second.
 */
package com.evlera.festee.ui.schedule;

import com.evlera.festee.data.repository.EventRepository;
import com.evlera.festee.data.repository.PlacesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleViewModel_Factory implements Factory<ScheduleViewModel> {
  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<PlacesRepository> placesRepositoryProvider;

  /**
   * Both providers are stored unresolved, so no repository is fetched before get runs.
   */
  public ScheduleViewModel_Factory(Provider<EventRepository> eventRepositoryProvider,
      Provider<PlacesRepository> placesRepositoryProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.placesRepositoryProvider = placesRepositoryProvider;
  }

  @Override
  public ScheduleViewModel get() {
    return newInstance(eventRepositoryProvider.get(), placesRepositoryProvider.get());
  }

  public static ScheduleViewModel_Factory create(Provider<EventRepository> eventRepositoryProvider,
      Provider<PlacesRepository> placesRepositoryProvider) {
    // Each create call makes a new factory holding the given providers.
    return new ScheduleViewModel_Factory(eventRepositoryProvider, placesRepositoryProvider);
  }

  public static ScheduleViewModel newInstance(EventRepository eventRepository,
      PlacesRepository placesRepository) {
    return new ScheduleViewModel(eventRepository, placesRepository);
  }
}
