/*
 * Supplies UserRepositoryImpl objects to Dagger from five providers: REST API, database,
 * persistence store, Retrofit and a DeviceTracker. The first four match the other repository
 * factories here, and the DeviceTracker is the extra dependency this repository takes. Each get()
 * resolves all five at call time and passes them to newInstance, which calls the
 * UserRepositoryImpl constructor. newInstance can also be called directly with ready values.
 */
package com.evlera.festee.data.repository;

import com.evlera.festee.data.repository.database.MVVMAndroidDatabase;
import com.evlera.festee.data.repository.preferences.PersistenceInterface;
import com.evlera.festee.data.repository.rest.RestApi;
import com.evlera.festee.data.utils.DeviceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<RestApi> apiProvider;

  private final Provider<MVVMAndroidDatabase> dbProvider;

  private final Provider<PersistenceInterface> basicPersistenceProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * The one dependency this factory adds beyond the four shared ones; it is passed last to the
   * constructor.
   */
  private final Provider<DeviceTracker> deviceTrackerProvider;

  public UserRepositoryImpl_Factory(Provider<RestApi> apiProvider,
      Provider<MVVMAndroidDatabase> dbProvider,
      Provider<PersistenceInterface> basicPersistenceProvider,
      Provider<Retrofit> retrofitProvider, Provider<DeviceTracker> deviceTrackerProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.basicPersistenceProvider = basicPersistenceProvider;
    this.retrofitProvider = retrofitProvider;
    this.deviceTrackerProvider = deviceTrackerProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Every call resolves all five providers left to right and constructs a new
    // UserRepositoryImpl; this factory keeps no instance between calls.
    return newInstance(apiProvider.get(), dbProvider.get(), basicPersistenceProvider.get(), retrofitProvider.get(), deviceTrackerProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<RestApi> apiProvider,
      Provider<MVVMAndroidDatabase> dbProvider,
      Provider<PersistenceInterface> basicPersistenceProvider,
      Provider<Retrofit> retrofitProvider, Provider<DeviceTracker> deviceTrackerProvider) {
    return new UserRepositoryImpl_Factory(apiProvider, dbProvider, basicPersistenceProvider, retrofitProvider, deviceTrackerProvider);
  }

  public static UserRepositoryImpl newInstance(RestApi api, MVVMAndroidDatabase db,
      PersistenceInterface basicPersistence, Retrofit retrofit, DeviceTracker deviceTracker) {
    // Arguments reach the UserRepositoryImpl constructor in the same order, with deviceTracker
    // last.
    return new UserRepositoryImpl(api, db, basicPersistence, retrofit, deviceTracker);
  }
}
