/*
 * Binds AppLifeTracker to AppLifeTrackerImpl through AppModule: get takes an implementation from
 * the provider, passes it to the module's provide method through the static helper, and returns
 * the result after a null check.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.logic.app_life.AppLifeTracker;
import com.evlera.festee.logic.app_life.AppLifeTrackerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLifeTracker$app_prodReleaseFactory implements Factory<AppLifeTracker> {
  private final AppModule module;

  /**
   * Provider of the concrete tracker, resolved afresh on every get; sharing of one
   * AppLifeTrackerImpl depends on how this provider is scoped.
   */
  private final Provider<AppLifeTrackerImpl> implProvider;

  public AppModule_ProvideLifeTracker$app_prodReleaseFactory(AppModule module,
      Provider<AppLifeTrackerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AppLifeTracker get() {
    return provideLifeTracker$app_prodRelease(module, implProvider.get());
  }

  public static AppModule_ProvideLifeTracker$app_prodReleaseFactory create(AppModule module,
      Provider<AppLifeTrackerImpl> implProvider) {
    return new AppModule_ProvideLifeTracker$app_prodReleaseFactory(module, implProvider);
  }

  /**
   * Throws a NullPointerException with the fixed message when the module returns null, so a
   * missing tracker fails during injection.
   */
  public static AppLifeTracker provideLifeTracker$app_prodRelease(AppModule instance,
      AppLifeTrackerImpl impl) {
    return Preconditions.checkNotNull(instance.provideLifeTracker$app_prodRelease(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
