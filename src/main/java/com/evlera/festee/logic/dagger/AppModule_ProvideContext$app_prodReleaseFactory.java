/*
 * Supplies the Context binding: get routes through the static helper to AppModule's context
 * method, and the result is null-checked before it is returned, so a null from the module fails
 * during injection instead of later in a consumer.
 */
package com.evlera.festee.logic.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContext$app_prodReleaseFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideContext$app_prodReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext$app_prodRelease(module);
  }

  public static AppModule_ProvideContext$app_prodReleaseFactory create(AppModule module) {
    return new AppModule_ProvideContext$app_prodReleaseFactory(module);
  }

  public static Context provideContext$app_prodRelease(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideContext$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
