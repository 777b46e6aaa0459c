/*
 * Binds RootEventRepository to RootRepositoryImpl through AppModule: get resolves an
 * implementation from the stored provider, passes it through the static helper to the module's
 * provide method, and returns the module's result once it has passed a null check.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.data.repository.RootEventRepository;
import com.evlera.festee.data.repository.RootRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRootEventRepository$app_prodReleaseFactory implements Factory<RootEventRepository> {
  private final AppModule module;

  /**
   * Resolved on each get call, so whether one RootRepositoryImpl is shared between injections
   * depends on how this provider is scoped.
   */
  private final Provider<RootRepositoryImpl> implProvider;

  public AppModule_ProvideRootEventRepository$app_prodReleaseFactory(AppModule module,
      Provider<RootRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RootEventRepository get() {
    return provideRootEventRepository$app_prodRelease(module, implProvider.get());
  }

  public static AppModule_ProvideRootEventRepository$app_prodReleaseFactory create(
      AppModule module, Provider<RootRepositoryImpl> implProvider) {
    return new AppModule_ProvideRootEventRepository$app_prodReleaseFactory(module, implProvider);
  }

  /**
   * Throws a NullPointerException with the fixed message if the module returns null for the given
   * implementation.
   */
  public static RootEventRepository provideRootEventRepository$app_prodRelease(AppModule instance,
      RootRepositoryImpl impl) {
    return Preconditions.checkNotNull(instance.provideRootEventRepository$app_prodRelease(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
