/*
 * Produces a Moshi by calling RestModule's provider method on each get and rejecting a null
 * result; the module is its only input.
 */
package com.evlera.festee.logic.dagger;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestModule_ProvideMoshi$app_prodReleaseFactory implements Factory<Moshi> {
  private final RestModule module;

  public RestModule_ProvideMoshi$app_prodReleaseFactory(RestModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    // Nothing is cached here: every get calls the module again, so whether one Moshi is reused is
    // decided outside this class.
    return provideMoshi$app_prodRelease(module);
  }

  public static RestModule_ProvideMoshi$app_prodReleaseFactory create(RestModule module) {
    return new RestModule_ProvideMoshi$app_prodReleaseFactory(module);
  }

  public static Moshi provideMoshi$app_prodRelease(RestModule instance) {
    return Preconditions.checkNotNull(instance.provideMoshi$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
