/*
 * Supplies the LanguageStateTracker binding from AppModule, whose provide method needs a
 * PersistenceInterface. get resolves that dependency from the stored provider at call time, hands
 * it to the module through the static helper, and returns the tracker after checking that the
 * module did not return null.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.data.repository.preferences.PersistenceInterface;
import com.evlera.festee.data.utils.LanguageStateTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLanguageTracker$app_prodReleaseFactory implements Factory<LanguageStateTracker> {
  private final AppModule module;

  /**
   * Resolved once per get call rather than at construction, so the factory can be created before
   * the persistence binding is ready to be built.
   */
  private final Provider<PersistenceInterface> persistenceProvider;

  public AppModule_ProvideLanguageTracker$app_prodReleaseFactory(AppModule module,
      Provider<PersistenceInterface> persistenceProvider) {
    this.module = module;
    this.persistenceProvider = persistenceProvider;
  }

  @Override
  public LanguageStateTracker get() {
    return provideLanguageTracker$app_prodRelease(module, persistenceProvider.get());
  }

  public static AppModule_ProvideLanguageTracker$app_prodReleaseFactory create(AppModule module,
      Provider<PersistenceInterface> persistenceProvider) {
    return new AppModule_ProvideLanguageTracker$app_prodReleaseFactory(module, persistenceProvider);
  }

  /**
   * If the module returns null for the given persistence object, Preconditions.checkNotNull throws
   * a NullPointerException with the fixed message.
   */
  public static LanguageStateTracker provideLanguageTracker$app_prodRelease(AppModule instance,
      PersistenceInterface persistence) {
    return Preconditions.checkNotNull(instance.provideLanguageTracker$app_prodRelease(persistence), "Cannot return null from a non-@Nullable @Provides method");
  }
}
