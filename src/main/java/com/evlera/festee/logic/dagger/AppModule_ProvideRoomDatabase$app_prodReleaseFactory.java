/*
 * Supplies the MVVMAndroidDatabase binding from AppModule, whose provide method takes a
 * PersistenceInterface. get resolves the persistence object from the stored provider at call time,
 * passes it to the module through the static helper, and returns the database only if the module
 * did not return null.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.data.repository.database.MVVMAndroidDatabase;
import com.evlera.festee.data.repository.preferences.PersistenceInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRoomDatabase$app_prodReleaseFactory implements Factory<MVVMAndroidDatabase> {
  private final AppModule module;

  /**
   * Resolved per get call rather than at construction, so the persistence binding is not built
   * until the database itself is requested.
   */
  private final Provider<PersistenceInterface> persistenceProvider;

  public AppModule_ProvideRoomDatabase$app_prodReleaseFactory(AppModule module,
      Provider<PersistenceInterface> persistenceProvider) {
    this.module = module;
    this.persistenceProvider = persistenceProvider;
  }

  @Override
  public MVVMAndroidDatabase get() {
    return provideRoomDatabase$app_prodRelease(module, persistenceProvider.get());
  }

  public static AppModule_ProvideRoomDatabase$app_prodReleaseFactory create(AppModule module,
      Provider<PersistenceInterface> persistenceProvider) {
    return new AppModule_ProvideRoomDatabase$app_prodReleaseFactory(module, persistenceProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException carrying the fixed message when the
   * module returns null for the given persistence object.
   */
  public static MVVMAndroidDatabase provideRoomDatabase$app_prodRelease(AppModule instance,
      PersistenceInterface persistence) {
    return Preconditions.checkNotNull(instance.provideRoomDatabase$app_prodRelease(persistence), "Cannot return null from a non-@Nullable @Provides method");
  }
}
