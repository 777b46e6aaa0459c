/*
 * Builds InterpretViewModel instances from the same two repositories that EventViewModel_Factory
 * uses, in the same order. get() resolves an EventRepository and an InterpretRepository from their
 * providers and calls newInstance. newInstance runs the constructor directly, so callers holding
 * the repositories can skip providers, and create pairs two providers into a factory.
 */
package com.evlera.festee.ui.detail.interpret;

import com.evlera.festee.data.repository.EventRepository;
import com.evlera.festee.data.repository.InterpretRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterpretViewModel_Factory implements Factory<InterpretViewModel> {
  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<InterpretRepository> interpretRepositoryProvider;

  public InterpretViewModel_Factory(Provider<EventRepository> eventRepositoryProvider,
      Provider<InterpretRepository> interpretRepositoryProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.interpretRepositoryProvider = interpretRepositoryProvider;
  }

  @Override
  public InterpretViewModel get() {
    // Each call resolves both providers and constructs a new InterpretViewModel; no instance is
    // kept.
    return newInstance(eventRepositoryProvider.get(), interpretRepositoryProvider.get());
  }

  public static InterpretViewModel_Factory create(Provider<EventRepository> eventRepositoryProvider,
      Provider<InterpretRepository> interpretRepositoryProvider) {
    return new InterpretViewModel_Factory(eventRepositoryProvider, interpretRepositoryProvider);
  }

  public static InterpretViewModel newInstance(EventRepository eventRepository,
      InterpretRepository interpretRepository) {
    // The EventRepository must come first to match the InterpretViewModel constructor.
    return new InterpretViewModel(eventRepository, interpretRepository);
  }
}
