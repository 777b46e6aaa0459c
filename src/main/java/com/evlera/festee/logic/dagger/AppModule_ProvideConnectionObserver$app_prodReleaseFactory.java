/*
 * Lets Dagger obtain a ConnectionObserver from AppModule: get passes the stored module to the
 * static helper, which calls the module's provide method and rejects a null result, because the
 * binding is not marked nullable.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.logic.connection.ConnectionObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideConnectionObserver$app_prodReleaseFactory implements Factory<ConnectionObserver> {
  private final AppModule module;

  public AppModule_ProvideConnectionObserver$app_prodReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ConnectionObserver get() {
    return provideConnectionObserver$app_prodRelease(module);
  }

  public static AppModule_ProvideConnectionObserver$app_prodReleaseFactory create(AppModule module) {
    return new AppModule_ProvideConnectionObserver$app_prodReleaseFactory(module);
  }

  public static ConnectionObserver provideConnectionObserver$app_prodRelease(AppModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null, so the failure shows up at injection time.
    return Preconditions.checkNotNull(instance.provideConnectionObserver$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
