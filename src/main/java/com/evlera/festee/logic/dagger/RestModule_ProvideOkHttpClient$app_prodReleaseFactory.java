/*
 * Builds the OkHttpClient through RestModule, passing it the LanguageStateTracker obtained from
 * its provider, and fails with a NullPointerException if the module returns null. The tracker is
 * fetched anew on each get, before the module method runs, so the client is created with whatever
 * instance that provider gives at that moment.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.data.utils.LanguageStateTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RestModule_ProvideOkHttpClient$app_prodReleaseFactory implements Factory<OkHttpClient> {
  private final RestModule module;

  /**
   * Held as a provider rather than an instance so the tracker is only requested when a client is
   * actually built.
   */
  private final Provider<LanguageStateTracker> languageStateTrackerProvider;

  public RestModule_ProvideOkHttpClient$app_prodReleaseFactory(RestModule module,
      Provider<LanguageStateTracker> languageStateTrackerProvider) {
    this.module = module;
    this.languageStateTrackerProvider = languageStateTrackerProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient$app_prodRelease(module, languageStateTrackerProvider.get());
  }

  public static RestModule_ProvideOkHttpClient$app_prodReleaseFactory create(RestModule module,
      Provider<LanguageStateTracker> languageStateTrackerProvider) {
    return new RestModule_ProvideOkHttpClient$app_prodReleaseFactory(module, languageStateTrackerProvider);
  }

  public static OkHttpClient provideOkHttpClient$app_prodRelease(RestModule instance,
      LanguageStateTracker languageStateTracker) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient$app_prodRelease(languageStateTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
