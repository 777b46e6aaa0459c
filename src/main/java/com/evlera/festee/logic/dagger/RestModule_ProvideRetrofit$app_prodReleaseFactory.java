/*
 * Creates Retrofit from RestModule with two dependencies, an OkHttpClient and a Moshi, each drawn
 * from its provider at the time get is called. The client is requested before Moshi, and the
 * module's result is checked for null before being returned. A Retrofit is what the RestApi
 * factory in this package consumes.
 */
package com.evlera.festee.logic.dagger;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RestModule_ProvideRetrofit$app_prodReleaseFactory implements Factory<Retrofit> {
  private final RestModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  public RestModule_ProvideRetrofit$app_prodReleaseFactory(RestModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // Argument order follows the module method's signature: client first, then Moshi.
    return provideRetrofit$app_prodRelease(module, okHttpClientProvider.get(), moshiProvider.get());
  }

  public static RestModule_ProvideRetrofit$app_prodReleaseFactory create(RestModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new RestModule_ProvideRetrofit$app_prodReleaseFactory(module, okHttpClientProvider, moshiProvider);
  }

  public static Retrofit provideRetrofit$app_prodRelease(RestModule instance, OkHttpClient okHttpClient,
      Moshi moshi) {
    return Preconditions.checkNotNull(instance.provideRetrofit$app_prodRelease(okHttpClient, moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
