/*
 * Binds the EventRepository interface to an EventRepositoryImpl through AppModule: get takes an
 * implementation from the provider, hands it to the module's provide method through the static
 * helper, and returns the module's result after a null check.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.data.repository.EventRepository;
import com.evlera.festee.data.repository.EventRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideEventRepository$app_prodReleaseFactory implements Factory<EventRepository> {
  private final AppModule module;

  /**
   * The implementation is resolved again on each get, so whether callers share one
   * EventRepositoryImpl depends on how this provider is scoped.
   */
  private final Provider<EventRepositoryImpl> implProvider;

  public AppModule_ProvideEventRepository$app_prodReleaseFactory(AppModule module,
      Provider<EventRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public EventRepository get() {
    return provideEventRepository$app_prodRelease(module, implProvider.get());
  }

  public static AppModule_ProvideEventRepository$app_prodReleaseFactory create(AppModule module,
      Provider<EventRepositoryImpl> implProvider) {
    return new AppModule_ProvideEventRepository$app_prodReleaseFactory(module, implProvider);
  }

  /**
   * Throws a NullPointerException with the fixed message if the module returns null for the given
   * implementation.
   */
  public static EventRepository provideEventRepository$app_prodRelease(AppModule instance,
      EventRepositoryImpl impl) {
    return Preconditions.checkNotNull(instance.provideEventRepository$app_prodRelease(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
