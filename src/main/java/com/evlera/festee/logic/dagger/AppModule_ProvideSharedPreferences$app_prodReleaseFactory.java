/*
 * Supplies SharedPreferences from AppModule: get passes the stored module to the static helper,
 * which calls the module's provide method and checks the result for null, because PersistenceImpl
 * and other consumers receive it as a non-nullable dependency.
 */
package com.evlera.festee.logic.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSharedPreferences$app_prodReleaseFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public AppModule_ProvideSharedPreferences$app_prodReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences$app_prodRelease(module);
  }

  public static AppModule_ProvideSharedPreferences$app_prodReleaseFactory create(AppModule module) {
    return new AppModule_ProvideSharedPreferences$app_prodReleaseFactory(module);
  }

  public static SharedPreferences provideSharedPreferences$app_prodRelease(AppModule instance) {
    // A null return from the module triggers a NullPointerException with this message instead of
    // handing null to consumers.
    return Preconditions.checkNotNull(instance.provideSharedPreferences$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
