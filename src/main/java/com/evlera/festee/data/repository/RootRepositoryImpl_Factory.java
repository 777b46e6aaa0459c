/*
 * Supplies RootRepositoryImpl objects to Dagger from ten providers. Four are the REST API,
 * database, persistence and Retrofit providers that the other repository factories here also take.
 * The rest are an AppLifeTracker provider and one provider for each of five repositories: menu,
 * event, interpret, places and news. get() asks every provider for a value in declaration order
 * and hands all ten to newInstance, which calls the RootRepositoryImpl constructor. Nothing is
 * cached, so each get() builds a new root object and calls get() once on each repository provider.
 */
package com.evlera.festee.data.repository;

import com.evlera.festee.data.repository.database.MVVMAndroidDatabase;
import com.evlera.festee.data.repository.preferences.PersistenceInterface;
import com.evlera.festee.data.repository.rest.RestApi;
import com.evlera.festee.logic.app_life.AppLifeTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RootRepositoryImpl_Factory implements Factory<RootRepositoryImpl> {
  private final Provider<RestApi> apiProvider;

  private final Provider<MVVMAndroidDatabase> dbProvider;

  private final Provider<PersistenceInterface> basicPersistenceProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AppLifeTracker> appLifeTrackerProvider;

  /**
   * These five providers are typed by the repository interfaces, not the Impl classes; this
   * factory does not choose which implementation each one yields.
   */
  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<InterpretRepository> interpretRepositoryProvider;

  private final Provider<PlacesRepository> placesRepositoryProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  public RootRepositoryImpl_Factory(Provider<RestApi> apiProvider,
      Provider<MVVMAndroidDatabase> dbProvider,
      Provider<PersistenceInterface> basicPersistenceProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<AppLifeTracker> appLifeTrackerProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<InterpretRepository> interpretRepositoryProvider,
      Provider<PlacesRepository> placesRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.basicPersistenceProvider = basicPersistenceProvider;
    this.retrofitProvider = retrofitProvider;
    this.appLifeTrackerProvider = appLifeTrackerProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.interpretRepositoryProvider = interpretRepositoryProvider;
    this.placesRepositoryProvider = placesRepositoryProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  @Override
  public RootRepositoryImpl get() {
    // Ten get() calls run left to right before construction: the four infrastructure values, then
    // the tracker, then menu, event, interpret, places and news. A repository provider that
    // constructs on every call, as EventRepositoryImpl_Factory.get() does, makes each call here
    // build a new repository of that kind too.
    return newInstance(apiProvider.get(), dbProvider.get(), basicPersistenceProvider.get(), retrofitProvider.get(), appLifeTrackerProvider.get(), menuRepositoryProvider.get(), eventRepositoryProvider.get(), interpretRepositoryProvider.get(), placesRepositoryProvider.get(), newsRepositoryProvider.get());
  }

  public static RootRepositoryImpl_Factory create(Provider<RestApi> apiProvider,
      Provider<MVVMAndroidDatabase> dbProvider,
      Provider<PersistenceInterface> basicPersistenceProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<AppLifeTracker> appLifeTrackerProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<InterpretRepository> interpretRepositoryProvider,
      Provider<PlacesRepository> placesRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    // Only stores the providers; none of them is queried until get() is called.
    return new RootRepositoryImpl_Factory(apiProvider, dbProvider, basicPersistenceProvider, retrofitProvider, appLifeTrackerProvider, menuRepositoryProvider, eventRepositoryProvider, interpretRepositoryProvider, placesRepositoryProvider, newsRepositoryProvider);
  }

  /**
   * Takes already-resolved values, so a RootRepositoryImpl can be built without providers; the
   * arguments reach the constructor in the order they arrive.
   */
  public static RootRepositoryImpl newInstance(RestApi api, MVVMAndroidDatabase db,
      PersistenceInterface basicPersistence, Retrofit retrofit, AppLifeTracker appLifeTracker,
      MenuRepository menuRepository, EventRepository eventRepository,
      InterpretRepository interpretRepository, PlacesRepository placesRepository,
      NewsRepository newsRepository) {
    return new RootRepositoryImpl(api, db, basicPersistence, retrofit, appLifeTracker, menuRepository, eventRepository, interpretRepository, placesRepository, newsRepository);
  }
}
