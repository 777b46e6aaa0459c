/*
 * Supplies DeviceTracker through AppModule, whose provide method needs a LanguageStateTracker and
 * a PersistenceInterface. The factory stores providers for both rather than instances and resolves
 * them only when get runs. It then passes the two values to the module through the static helper,
 * and a null result raises a NullPointerException with a fixed message.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.data.repository.preferences.PersistenceInterface;
import com.evlera.festee.data.utils.DeviceTracker;
import com.evlera.festee.data.utils.LanguageStateTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDeviceTracker$app_prodReleaseFactory implements Factory<DeviceTracker> {
  private final AppModule module;

  /**
   * Kept as a provider so the language tracker is obtained per get call; whether it is shared
   * across calls depends on how that provider is scoped.
   */
  private final Provider<LanguageStateTracker> languageStateTrackerProvider;

  private final Provider<PersistenceInterface> persistenceInterfaceProvider;

  public AppModule_ProvideDeviceTracker$app_prodReleaseFactory(AppModule module,
      Provider<LanguageStateTracker> languageStateTrackerProvider,
      Provider<PersistenceInterface> persistenceInterfaceProvider) {
    this.module = module;
    this.languageStateTrackerProvider = languageStateTrackerProvider;
    this.persistenceInterfaceProvider = persistenceInterfaceProvider;
  }

  @Override
  public DeviceTracker get() {
    // Java evaluates arguments left to right, so the language tracker is resolved before the
    // persistence object, and any work done while building one finishes before the other starts.
    return provideDeviceTracker$app_prodRelease(module, languageStateTrackerProvider.get(), persistenceInterfaceProvider.get());
  }

  public static AppModule_ProvideDeviceTracker$app_prodReleaseFactory create(AppModule module,
      Provider<LanguageStateTracker> languageStateTrackerProvider,
      Provider<PersistenceInterface> persistenceInterfaceProvider) {
    return new AppModule_ProvideDeviceTracker$app_prodReleaseFactory(module, languageStateTrackerProvider, persistenceInterfaceProvider);
  }

  /**
   * Static entry point that calls the module directly with instances that are already built,
   * bypassing the stored providers.
   */
  public static DeviceTracker provideDeviceTracker$app_prodRelease(AppModule instance,
      LanguageStateTracker languageStateTracker, PersistenceInterface persistenceInterface) {
    return Preconditions.checkNotNull(instance.provideDeviceTracker$app_prodRelease(languageStateTracker, persistenceInterface), "Cannot return null from a non-@Nullable @Provides method");
  }
}
