/*
 * Fills two fields of an existing FesteeApplication instance, androidInjector and appLifeTracker,
 * with values taken from two Dagger providers that are stored at construction. injectMembers asks
 * each provider for one value and passes it to the matching static setter. The static setters can
 * also be called on their own with values the caller already holds. Each injectMembers call
 * queries both providers again.
 */
package com.evlera.festee;

import com.evlera.festee.logic.app_life.AppLifeTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FesteeApplication_MembersInjector implements MembersInjector<FesteeApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppLifeTracker> appLifeTrackerProvider;

  public FesteeApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppLifeTracker> appLifeTrackerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appLifeTrackerProvider = appLifeTrackerProvider;
  }

  public static MembersInjector<FesteeApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppLifeTracker> appLifeTrackerProvider) {
    return new FesteeApplication_MembersInjector(androidInjectorProvider, appLifeTrackerProvider);
  }

  @Override
  public void injectMembers(FesteeApplication instance) {
    // The Android injector is set before the tracker. Each get() is called once per injection, so
    // a provider that builds on demand yields a new object each time.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAppLifeTracker(instance, appLifeTrackerProvider.get());
  }

  public static void injectAndroidInjector(
      FesteeApplication instance, DispatchingAndroidInjector<Object> androidInjector) {
    // Assigns the field directly, so androidInjector must not be private for this class in the
    // same package to write it.
    instance.androidInjector = androidInjector;
  }

  public static void injectAppLifeTracker(
      FesteeApplication instance, AppLifeTracker appLifeTracker) {
    // Same direct field write as above, for appLifeTracker.
    instance.appLifeTracker = appLifeTracker;
  }
}
