/*
 * Supplies PersistenceInterface from PersistenceModule: each get pulls a PersistenceImpl from its
 * provider and hands it to the module's provider method, whose result is checked for null. The
 * static create builds the factory from the module and the impl provider, and the static method
 * lets a caller that already holds both objects skip the provider step.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.data.repository.preferences.PersistenceImpl;
import com.evlera.festee.data.repository.preferences.PersistenceInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvidePersistenceInterface$app_prodReleaseFactory implements Factory<PersistenceInterface> {
  private final PersistenceModule module;

  private final Provider<PersistenceImpl> implProvider;

  public PersistenceModule_ProvidePersistenceInterface$app_prodReleaseFactory(PersistenceModule module,
      Provider<PersistenceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PersistenceInterface get() {
    return providePersistenceInterface$app_prodRelease(module, implProvider.get());
  }

  public static PersistenceModule_ProvidePersistenceInterface$app_prodReleaseFactory create(
      PersistenceModule module, Provider<PersistenceImpl> implProvider) {
    return new PersistenceModule_ProvidePersistenceInterface$app_prodReleaseFactory(module, implProvider);
  }

  public static PersistenceInterface providePersistenceInterface$app_prodRelease(
      PersistenceModule instance, PersistenceImpl impl) {
    // A null from the module fails at once with a NullPointerException carrying this message,
    // instead of being injected into dependent classes.
    return Preconditions.checkNotNull(instance.providePersistenceInterface$app_prodRelease(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
