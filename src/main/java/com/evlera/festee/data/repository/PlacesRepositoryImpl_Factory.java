/*
 * Supplies PlacesRepositoryImpl objects to Dagger from four providers covering the REST API, the
 * database, a persistence store and Retrofit. The providers are held from construction. Each get()
 * resolves all four and forwards them to newInstance, which calls the PlacesRepositoryImpl
 * constructor. The static newInstance allows building the repository without providers when the
 * values are already available.
 */
package com.evlera.festee.data.repository;

import com.evlera.festee.data.repository.database.MVVMAndroidDatabase;
import com.evlera.festee.data.repository.preferences.PersistenceInterface;
import com.evlera.festee.data.repository.rest.RestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PlacesRepositoryImpl_Factory implements Factory<PlacesRepositoryImpl> {
  private final Provider<RestApi> apiProvider;

  private final Provider<MVVMAndroidDatabase> dbProvider;

  private final Provider<PersistenceInterface> basicPersistenceProvider;

  private final Provider<Retrofit> retrofitProvider;

  public PlacesRepositoryImpl_Factory(Provider<RestApi> apiProvider,
      Provider<MVVMAndroidDatabase> dbProvider,
      Provider<PersistenceInterface> basicPersistenceProvider,
      Provider<Retrofit> retrofitProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.basicPersistenceProvider = basicPersistenceProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlacesRepositoryImpl get() {
    // Each call constructs a separate PlacesRepositoryImpl; the providers are asked for values
    // left to right beforehand.
    return newInstance(apiProvider.get(), dbProvider.get(), basicPersistenceProvider.get(), retrofitProvider.get());
  }

  public static PlacesRepositoryImpl_Factory create(Provider<RestApi> apiProvider,
      Provider<MVVMAndroidDatabase> dbProvider,
      Provider<PersistenceInterface> basicPersistenceProvider,
      Provider<Retrofit> retrofitProvider) {
    return new PlacesRepositoryImpl_Factory(apiProvider, dbProvider, basicPersistenceProvider, retrofitProvider);
  }

  public static PlacesRepositoryImpl newInstance(RestApi api, MVVMAndroidDatabase db,
      PersistenceInterface basicPersistence, Retrofit retrofit) {
    // Hands api, db, basicPersistence and retrofit to the PlacesRepositoryImpl constructor in that
    // order.
    return new PlacesRepositoryImpl(api, db, basicPersistence, retrofit);
  }
}
