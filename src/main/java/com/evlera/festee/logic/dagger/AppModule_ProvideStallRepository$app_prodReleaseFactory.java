/*
 * Binds PlacesRepository to PlacesRepositoryImpl through AppModule's provideStallRepository
 * method: get resolves an implementation from the provider, passes it to that method through the
 * static helper, and returns the result after a null check.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.data.repository.PlacesRepository;
import com.evlera.festee.data.repository.PlacesRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideStallRepository$app_prodReleaseFactory implements Factory<PlacesRepository> {
  private final AppModule module;

  /**
   * Queried on each get call, so whether one PlacesRepositoryImpl is shared depends on how this
   * provider is scoped.
   */
  private final Provider<PlacesRepositoryImpl> implProvider;

  public AppModule_ProvideStallRepository$app_prodReleaseFactory(AppModule module,
      Provider<PlacesRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PlacesRepository get() {
    return provideStallRepository$app_prodRelease(module, implProvider.get());
  }

  public static AppModule_ProvideStallRepository$app_prodReleaseFactory create(AppModule module,
      Provider<PlacesRepositoryImpl> implProvider) {
    return new AppModule_ProvideStallRepository$app_prodReleaseFactory(module, implProvider);
  }

  /**
   * Throws a NullPointerException with the fixed message if the module returns null for the given
   * implementation.
   */
  public static PlacesRepository provideStallRepository$app_prodRelease(AppModule instance,
      PlacesRepositoryImpl impl) {
    return Preconditions.checkNotNull(instance.provideStallRepository$app_prodRelease(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
