/*
 * Builds PersistenceImpl objects for Dagger: get takes a SharedPreferences from the injected
 * provider and passes it to newInstance, which runs the PersistenceImpl constructor, so every get
 * call constructs a new PersistenceImpl.
 */
package com.evlera.festee.data.repository.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersistenceImpl_Factory implements Factory<PersistenceImpl> {
  private final Provider<SharedPreferences> prefsProvider;

  public PersistenceImpl_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PersistenceImpl get() {
    // The preferences are fetched when get runs, not when the factory is built, so the provider is
    // asked once per get.
    return newInstance(prefsProvider.get());
  }

  public static PersistenceImpl_Factory create(Provider<SharedPreferences> prefsProvider) {
    return new PersistenceImpl_Factory(prefsProvider);
  }

  public static PersistenceImpl newInstance(SharedPreferences prefs) {
    return new PersistenceImpl(prefs);
  }
}
