/*
 * Builds EventViewModel instances from an EventRepository and an InterpretRepository. get() takes
 * one value from each provider and hands them to newInstance, which passes them to the constructor
 * in that order. create wraps a pair of providers in a factory, while newInstance serves callers
 * that already hold both repositories.
 */
package com.evlera.festee.ui.detail.event;

import com.evlera.festee.data.repository.EventRepository;
import com.evlera.festee.data.repository.InterpretRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventViewModel_Factory implements Factory<EventViewModel> {
  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<InterpretRepository> interpretRepositoryProvider;

  public EventViewModel_Factory(Provider<EventRepository> eventRepositoryProvider,
      Provider<InterpretRepository> interpretRepositoryProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.interpretRepositoryProvider = interpretRepositoryProvider;
  }

  @Override
  public EventViewModel get() {
    // A new EventViewModel is constructed on every get(); nothing is cached here, so sharing an
    // instance is up to the caller.
    return newInstance(eventRepositoryProvider.get(), interpretRepositoryProvider.get());
  }

  public static EventViewModel_Factory create(Provider<EventRepository> eventRepositoryProvider,
      Provider<InterpretRepository> interpretRepositoryProvider) {
    return new EventViewModel_Factory(eventRepositoryProvider, interpretRepositoryProvider);
  }

  public static EventViewModel newInstance(EventRepository eventRepository,
      InterpretRepository interpretRepository) {
    // Argument order must match the EventViewModel constructor, event repository first.
    return new EventViewModel(eventRepository, interpretRepository);
  }
}
