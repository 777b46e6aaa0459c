/*
 * Obtains the RestApi from RestModule by requesting a Retrofit from its provider and passing it to
 * the module's provider method, failing with a NullPointerException on a null result. The static
 * method serves callers that already hold a Retrofit.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.data.repository.rest.RestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestModule_ProvideWebApi$app_prodReleaseFactory implements Factory<RestApi> {
  private final RestModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RestModule_ProvideWebApi$app_prodReleaseFactory(RestModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestApi get() {
    // Any exception while producing the Retrofit propagates from this call before RestModule's
    // RestApi method is reached.
    return provideWebApi$app_prodRelease(module, retrofitProvider.get());
  }

  public static RestModule_ProvideWebApi$app_prodReleaseFactory create(RestModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RestModule_ProvideWebApi$app_prodReleaseFactory(module, retrofitProvider);
  }

  public static RestApi provideWebApi$app_prodRelease(RestModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideWebApi$app_prodRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
