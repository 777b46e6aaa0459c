/*
 * Wires the app's object graph by hand, building providers for storage, networking, repositories
 * and view models, then handing the resulting objects to the application, a notifications service,
 * activities and fragments. Builder.build checks that an Application and an AppModule were
 * supplied, creates the persistence and REST modules itself, and the constructor runs initialize,
 * which assigns every provider field in dependency order. Providers wrapped in DoubleCheck keep
 * the first object they produce, so that object is shared app-wide; the others build a new object
 * on each get(). Activities and fragments found by class in a dispatching injector are injected
 * through per-class subcomponents, most of which set an Android injector and the shared view model
 * factory.
 */
package com.evlera.festee.logic.dagger;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.evlera.festee.FesteeApplication;
import com.evlera.festee.FesteeApplication_MembersInjector;
import com.evlera.festee.NotificationsService;
import com.evlera.festee.NotificationsService_MembersInjector;
import com.evlera.festee.data.repository.EventRepository;
import com.evlera.festee.data.repository.EventRepositoryImpl;
import com.evlera.festee.data.repository.EventRepositoryImpl_Factory;
import com.evlera.festee.data.repository.InterpretRepository;
import com.evlera.festee.data.repository.InterpretRepositoryImpl;
import com.evlera.festee.data.repository.InterpretRepositoryImpl_Factory;
import com.evlera.festee.data.repository.MenuRepository;
import com.evlera.festee.data.repository.MenuRepositoryImpl;
import com.evlera.festee.data.repository.MenuRepositoryImpl_Factory;
import com.evlera.festee.data.repository.NewsRepository;
import com.evlera.festee.data.repository.NewsRepositoryImpl;
import com.evlera.festee.data.repository.NewsRepositoryImpl_Factory;
import com.evlera.festee.data.repository.PlacesRepository;
import com.evlera.festee.data.repository.PlacesRepositoryImpl;
import com.evlera.festee.data.repository.PlacesRepositoryImpl_Factory;
import com.evlera.festee.data.repository.RootEventRepository;
import com.evlera.festee.data.repository.RootRepositoryImpl;
import com.evlera.festee.data.repository.RootRepositoryImpl_Factory;
import com.evlera.festee.data.repository.UserRepository;
import com.evlera.festee.data.repository.UserRepositoryImpl;
import com.evlera.festee.data.repository.UserRepositoryImpl_Factory;
import com.evlera.festee.data.repository.database.MVVMAndroidDatabase;
import com.evlera.festee.data.repository.preferences.PersistenceImpl;
import com.evlera.festee.data.repository.preferences.PersistenceImpl_Factory;
import com.evlera.festee.data.repository.preferences.PersistenceInterface;
import com.evlera.festee.data.repository.rest.RestApi;
import com.evlera.festee.data.utils.DeviceTracker;
import com.evlera.festee.data.utils.LanguageStateTracker;
import com.evlera.festee.logic.app_life.AppLifeTracker;
import com.evlera.festee.logic.app_life.AppLifeTrackerImpl_Factory;
import com.evlera.festee.logic.dagger.ActivitiesBuilderModule_BindLoginActivity.LoginActivitySubcomponent;
import com.evlera.festee.logic.dagger.ActivitiesBuilderModule_BindMainActivity.MainActivitySubcomponent;
import com.evlera.festee.logic.dagger.ActivitiesBuilderModule_BindRootSelectionActivity.RootSelectionActivitySubcomponent;
import com.evlera.festee.logic.dagger.FragmentBuilderModule_ContributeDayScheduleFragment.DayScheduleFragmentSubcomponent;
import com.evlera.festee.logic.dagger.FragmentBuilderModule_ContributeEventDetailFragment.EventDetailFragmentSubcomponent;
import com.evlera.festee.logic.dagger.FragmentBuilderModule_ContributeFavouriteFragment.HtmlFragmentSubcomponent;
import com.evlera.festee.logic.dagger.FragmentBuilderModule_ContributeInterpretDetailFragment.InterpretDetailFragmentSubcomponent;
import com.evlera.festee.logic.dagger.FragmentBuilderModule_ContributeMapFragment.MapFragmentSubcomponent;
import com.evlera.festee.logic.dagger.FragmentBuilderModule_ContributeMenuFragment.MenuFragmentSubcomponent;
import com.evlera.festee.logic.dagger.FragmentBuilderModule_ContributeNewsDetailFragment.NewsDetailFragmentSubcomponent;
import com.evlera.festee.logic.dagger.FragmentBuilderModule_ContributeNewsListFragment.NewsListFragmentSubcomponent;
import com.evlera.festee.logic.dagger.FragmentBuilderModule_ContributeOverviewFragment.OverviewFragmentSubcomponent;
import com.evlera.festee.logic.dagger.FragmentBuilderModule_ContributePlaceDetailFragment.PlaceDetailFragmentSubcomponent;
import com.evlera.festee.logic.dagger.FragmentBuilderModule_ContributeScheduleFragment.ScheduleFragmentSubcomponent;
import com.evlera.festee.logic.dagger.FragmentBuilderModule_ContributeSettingsFragment.SettingsFragmentSubcomponent;
import com.evlera.festee.ui.base.BaseActivity_MembersInjector;
import com.evlera.festee.ui.base.BaseFragment_MembersInjector;
import com.evlera.festee.ui.detail.event.EventDetailFragment;
import com.evlera.festee.ui.detail.event.EventViewModel;
import com.evlera.festee.ui.detail.event.EventViewModel_Factory;
import com.evlera.festee.ui.detail.interpret.InterpretDetailFragment;
import com.evlera.festee.ui.detail.interpret.InterpretViewModel;
import com.evlera.festee.ui.detail.interpret.InterpretViewModel_Factory;
import com.evlera.festee.ui.detail.news.NewsDetailFragment;
import com.evlera.festee.ui.detail.news.NewsDetailViewModel;
import com.evlera.festee.ui.detail.news.NewsDetailViewModel_Factory;
import com.evlera.festee.ui.detail.place.PlaceDetailFragment;
import com.evlera.festee.ui.detail.place.PlaceDetailViewModel;
import com.evlera.festee.ui.detail.place.PlaceDetailViewModel_Factory;
import com.evlera.festee.ui.html.HtmlFragment;
import com.evlera.festee.ui.list.RootSelectionActivity;
import com.evlera.festee.ui.list.RootSelectionViewModel;
import com.evlera.festee.ui.list.RootSelectionViewModel_Factory;
import com.evlera.festee.ui.login.LoginActivity;
import com.evlera.festee.ui.login.LoginViewModel;
import com.evlera.festee.ui.login.LoginViewModel_Factory;
import com.evlera.festee.ui.main.MainActivity;
import com.evlera.festee.ui.main.MainViewModel;
import com.evlera.festee.ui.main.MainViewModel_Factory;
import com.evlera.festee.ui.map.MapFragment;
import com.evlera.festee.ui.map.MapViewModel;
import com.evlera.festee.ui.map.MapViewModel_Factory;
import com.evlera.festee.ui.menu.MenuFragment;
import com.evlera.festee.ui.menu.MenuViewModel;
import com.evlera.festee.ui.menu.MenuViewModel_Factory;
import com.evlera.festee.ui.menu.settings.SettingsFragment;
import com.evlera.festee.ui.menu.settings.SettingsViewModel;
import com.evlera.festee.ui.menu.settings.SettingsViewModel_Factory;
import com.evlera.festee.ui.news.NewsListFragment;
import com.evlera.festee.ui.news.NewsListViewModel;
import com.evlera.festee.ui.news.NewsListViewModel_Factory;
import com.evlera.festee.ui.overview.OverviewFragment;
import com.evlera.festee.ui.overview.OverviewViewModel;
import com.evlera.festee.ui.overview.OverviewViewModel_Factory;
import com.evlera.festee.ui.schedule.ScheduleFragment;
import com.evlera.festee.ui.schedule.ScheduleViewModel;
import com.evlera.festee.ui.schedule.ScheduleViewModel_Factory;
import com.evlera.festee.ui.schedule.day.DayScheduleFragment;
import com.squareup.moshi.Moshi;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The raw and unchecked warnings come from the (Provider) casts that widen typed providers, such
 * as a provider of one subcomponent factory or one ViewModel subclass, into the wildcard value
 * types of the two class-keyed maps.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Not wrapped in DoubleCheck, so each get() runs the REST module's client method again; it is
  // read only through the Retrofit provider.
  private Provider<OkHttpClient> provideOkHttpClient$app_prodReleaseProvider;

  // Not cached, so every get() asks the app module for a tracker built from the persistence
  // interface provider.
  private Provider<LanguageStateTracker> provideLanguageTracker$app_prodReleaseProvider;

  // Not cached itself, but its only input is the cached PersistenceImpl provider, so the module
  // method always receives the same PersistenceImpl instance.
  private Provider<PersistenceInterface> providePersistenceInterface$app_prodReleaseProvider;

  // Cached; it is the only input of PersistenceImpl, so preferences are obtained from the app
  // module at most once.
  private Provider<SharedPreferences> provideSharedPreferences$app_prodReleaseProvider;

  // Cached, and read only by the persistence interface provider.
  private Provider<PersistenceImpl> persistenceImplProvider;

  // Takes nothing but the REST module, so it can be assigned independently of the storage
  // providers.
  private Provider<Moshi> provideMoshi$app_prodReleaseProvider;

  // Not cached; the repositories and the web API each pull it, so each of those pulls builds a
  // fresh Retrofit, and therefore a fresh client, through the uncached chain.
  private Provider<Retrofit> provideRetrofit$app_prodReleaseProvider;

  // Built from the Retrofit provider on each get(); it is one of the four inputs shared by every
  // repository implementation.
  private Provider<RestApi> provideWebApi$app_prodReleaseProvider;

  // Shared by all six repository implementations; because of the DoubleCheck wrapper they all see
  // the same database object.
  private Provider<MVVMAndroidDatabase> provideRoomDatabase$app_prodReleaseProvider;

  // Read only by the cached news repository binding below, so in practice the implementation is
  // built at most once.
  private Provider<NewsRepositoryImpl> newsRepositoryImplProvider;

  // Cached news repository, read by the notifications service, both news view models, the menu
  // view model and the root repository.
  private Provider<NewsRepository> provideNewsRepository$app_prodReleaseProvider;

  // First of fifteen factory providers, one per activity or fragment class keyed in the
  // dispatching map; each get() returns a new, stateless factory object rather than a shared one.
  private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<RootSelectionActivitySubcomponent.Factory> rootSelectionActivitySubcomponentFactoryProvider;

  private Provider<OverviewFragmentSubcomponent.Factory> overviewFragmentSubcomponentFactoryProvider;

  private Provider<ScheduleFragmentSubcomponent.Factory> scheduleFragmentSubcomponentFactoryProvider;

  private Provider<DayScheduleFragmentSubcomponent.Factory> dayScheduleFragmentSubcomponentFactoryProvider;

  private Provider<MapFragmentSubcomponent.Factory> mapFragmentSubcomponentFactoryProvider;

  private Provider<HtmlFragmentSubcomponent.Factory> htmlFragmentSubcomponentFactoryProvider;

  private Provider<MenuFragmentSubcomponent.Factory> menuFragmentSubcomponentFactoryProvider;

  private Provider<InterpretDetailFragmentSubcomponent.Factory> interpretDetailFragmentSubcomponentFactoryProvider;

  private Provider<EventDetailFragmentSubcomponent.Factory> eventDetailFragmentSubcomponentFactoryProvider;

  private Provider<SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

  private Provider<PlaceDetailFragmentSubcomponent.Factory> placeDetailFragmentSubcomponentFactoryProvider;

  private Provider<NewsListFragmentSubcomponent.Factory> newsListFragmentSubcomponentFactoryProvider;

  private Provider<NewsDetailFragmentSubcomponent.Factory> newsDetailFragmentSubcomponentFactoryProvider;

  // Cached, so the application and the root repository receive the same tracker instance.
  private Provider<AppLifeTracker> provideLifeTracker$app_prodReleaseProvider;

  // Like the other implementation providers, read only by its cached wrapper on the next field.
  private Provider<MenuRepositoryImpl> menuRepositoryImplProvider;

  // Cached menu repository, consumed by the root repository and by the main and menu view models.
  private Provider<MenuRepository> provideMenuRepository$app_prodReleaseProvider;

  private Provider<EventRepositoryImpl> eventRepositoryImplProvider;

  // Cached event repository, consumed by the root repository and the interpret, event and schedule
  // view models.
  private Provider<EventRepository> provideEventRepository$app_prodReleaseProvider;

  private Provider<InterpretRepositoryImpl> interpretRepositoryImplProvider;

  // Cached interpret repository, consumed by the root repository and the interpret, event and
  // overview view models.
  private Provider<InterpretRepository> provideInterpretRepository$app_prodReleaseProvider;

  private Provider<PlacesRepositoryImpl> placesRepositoryImplProvider;

  // Bound from PlacesRepositoryImpl through a module method with a different name; read by the
  // place detail, overview and schedule view models and the root repository.
  private Provider<PlacesRepository> provideStallRepository$app_prodReleaseProvider;

  // Needs ten inputs, the largest set in the graph, including all five other cached repositories.
  private Provider<RootRepositoryImpl> rootRepositoryImplProvider;

  // Cached root event repository; five view models read it: main, root selection, overview, map
  // and menu.
  private Provider<RootEventRepository> provideRootEventRepository$app_prodReleaseProvider;

  // View model providers are not cached, so each get() builds a new view model; sharing one
  // instance is left to whatever calls them.
  private Provider<MainViewModel> mainViewModelProvider;

  // Cached device tracker, currently read only by the user repository implementation.
  private Provider<DeviceTracker> provideDeviceTracker$app_prodReleaseProvider;

  private Provider<UserRepositoryImpl> userRepositoryImplProvider;

  // Cached user repository, whose only consumer is the login view model.
  private Provider<UserRepository> provideUserRepository$app_prodReleaseProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<InterpretViewModel> interpretViewModelProvider;

  private Provider<EventViewModel> eventViewModelProvider;

  private Provider<NewsListViewModel> newsListViewModelProvider;

  private Provider<NewsDetailViewModel> newsDetailViewModelProvider;

  private Provider<PlaceDetailViewModel> placeDetailViewModelProvider;

  private Provider<RootSelectionViewModel> rootSelectionViewModelProvider;

  private Provider<OverviewViewModel> overviewViewModelProvider;

  private Provider<ScheduleViewModel> scheduleViewModelProvider;

  private Provider<MapViewModel> mapViewModelProvider;

  private Provider<MenuViewModel> menuViewModelProvider;

  // Thirteen view model providers keyed by class; SettingsViewModel has no field because its
  // factory takes no inputs and is inserted directly into the map.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // The single view model factory handed to every injected activity and fragment that sets one;
  // the DoubleCheck wrapper makes all of them share it.
  private Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  // Private, so a component can only come from Builder.build, which has already null-checked the
  // Application and the AppModule.
  private DaggerAppComponent(AppModule appModuleParam,
      PersistenceModule persistenceModuleParam, RestModule restModuleParam,
      Application applicationParam) {

    // All wiring happens here in one pass; no provider is resolved yet, so nothing is built until
    // the first injection calls get().
    initialize(appModuleParam, persistenceModuleParam, restModuleParam, applicationParam);

  }

  // Builds a fresh map on each call with fifteen entries: three activities and twelve fragments; a
  // class absent from it cannot be dispatched to a subcomponent by the returned injector.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // The providers themselves are stored, not factories, so a factory is only created when the
    // dispatching injector asks for one class's entry.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(15).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(RootSelectionActivity.class, (Provider) rootSelectionActivitySubcomponentFactoryProvider).put(OverviewFragment.class, (Provider) overviewFragmentSubcomponentFactoryProvider).put(ScheduleFragment.class, (Provider) scheduleFragmentSubcomponentFactoryProvider).put(DayScheduleFragment.class, (Provider) dayScheduleFragmentSubcomponentFactoryProvider).put(MapFragment.class, (Provider) mapFragmentSubcomponentFactoryProvider).put(HtmlFragment.class, (Provider) htmlFragmentSubcomponentFactoryProvider).put(MenuFragment.class, (Provider) menuFragmentSubcomponentFactoryProvider).put(InterpretDetailFragment.class, (Provider) interpretDetailFragmentSubcomponentFactoryProvider).put(EventDetailFragment.class, (Provider) eventDetailFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(PlaceDetailFragment.class, (Provider) placeDetailFragmentSubcomponentFactoryProvider).put(NewsListFragment.class, (Provider) newsListFragmentSubcomponentFactoryProvider).put(NewsDetailFragment.class, (Provider) newsDetailFragmentSubcomponentFactoryProvider).build();
  }

  // Returns a new dispatching injector on every call, so the application and each injected
  // activity or fragment each hold their own injector over an equal class map.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    // The string-keyed map is empty, so lookup relies entirely on the class-keyed map.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Entry point for creating the component; callers must set application and appModule before
  // build or build throws.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Each create call captures the provider objects it is given, so a field must be assigned before
  // any line that passes it on; moving a line above its inputs would hand a null provider to a
  // factory and fail on its first get().
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final PersistenceModule persistenceModuleParam, final RestModule restModuleParam,
      final Application applicationParam) {
    // Wrapped in DoubleCheck first because PersistenceImpl, and through it the language tracker,
    // database and device tracker, all depend on it.
    this.provideSharedPreferences$app_prodReleaseProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferences$app_prodReleaseFactory.create(appModuleParam));
    this.persistenceImplProvider = DoubleCheck.provider(PersistenceImpl_Factory.create(provideSharedPreferences$app_prodReleaseProvider));
    // Assigned before the language tracker and the database, both of which take it as input.
    this.providePersistenceInterface$app_prodReleaseProvider = PersistenceModule_ProvidePersistenceInterface$app_prodReleaseFactory.create(persistenceModuleParam, persistenceImplProvider);
    this.provideLanguageTracker$app_prodReleaseProvider = AppModule_ProvideLanguageTracker$app_prodReleaseFactory.create(appModuleParam, providePersistenceInterface$app_prodReleaseProvider);
    // The client is built with the language tracker, so it follows the language tracker's provider.
    this.provideOkHttpClient$app_prodReleaseProvider = RestModule_ProvideOkHttpClient$app_prodReleaseFactory.create(restModuleParam, provideLanguageTracker$app_prodReleaseProvider);
    // Independent of every earlier provider; it only needs to precede Retrofit.
    this.provideMoshi$app_prodReleaseProvider = RestModule_ProvideMoshi$app_prodReleaseFactory.create(restModuleParam);
    // Needs both the client and Moshi providers, so it follows them.
    this.provideRetrofit$app_prodReleaseProvider = RestModule_ProvideRetrofit$app_prodReleaseFactory.create(restModuleParam, provideOkHttpClient$app_prodReleaseProvider, provideMoshi$app_prodReleaseProvider);
    // Every repository implementation below takes this provider, so it must be set before the
    // first of them.
    this.provideWebApi$app_prodReleaseProvider = RestModule_ProvideWebApi$app_prodReleaseFactory.create(restModuleParam, provideRetrofit$app_prodReleaseProvider);
    // Cached so that only one database is opened. It reads from persistence, so it follows
    // persistence's provider.
    this.provideRoomDatabase$app_prodReleaseProvider = DoubleCheck.provider(AppModule_ProvideRoomDatabase$app_prodReleaseFactory.create(appModuleParam, providePersistenceInterface$app_prodReleaseProvider));
    // Same four inputs as the menu, event, interpret and places implementations: web API,
    // database, persistence and Retrofit.
    this.newsRepositoryImplProvider = NewsRepositoryImpl_Factory.create(provideWebApi$app_prodReleaseProvider, provideRoomDatabase$app_prodReleaseProvider, providePersistenceInterface$app_prodReleaseProvider, provideRetrofit$app_prodReleaseProvider);
    // Assigned early because the root repository implementation near the end takes it along with
    // the other cached repositories.
    this.provideNewsRepository$app_prodReleaseProvider = DoubleCheck.provider(AppModule_ProvideNewsRepository$app_prodReleaseFactory.create(appModuleParam, newsRepositoryImplProvider));
    // Each anonymous provider reaches the enclosing component, so the factories and subcomponents
    // it creates can read the component's providers without extra arguments.
    this.mainActivitySubcomponentFactoryProvider = new Provider<MainActivitySubcomponent.Factory>() {
      @Override
      public MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.loginActivitySubcomponentFactoryProvider = new Provider<LoginActivitySubcomponent.Factory>() {
      @Override
      public LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory();
      }
    };
    this.rootSelectionActivitySubcomponentFactoryProvider = new Provider<RootSelectionActivitySubcomponent.Factory>() {
      @Override
      public RootSelectionActivitySubcomponent.Factory get() {
        return new RootSelectionActivitySubcomponentFactory();
      }
    };
    this.overviewFragmentSubcomponentFactoryProvider = new Provider<OverviewFragmentSubcomponent.Factory>() {
      @Override
      public OverviewFragmentSubcomponent.Factory get() {
        return new OverviewFragmentSubcomponentFactory();
      }
    };
    this.scheduleFragmentSubcomponentFactoryProvider = new Provider<ScheduleFragmentSubcomponent.Factory>() {
      @Override
      public ScheduleFragmentSubcomponent.Factory get() {
        return new ScheduleFragmentSubcomponentFactory();
      }
    };
    this.dayScheduleFragmentSubcomponentFactoryProvider = new Provider<DayScheduleFragmentSubcomponent.Factory>() {
      @Override
      public DayScheduleFragmentSubcomponent.Factory get() {
        return new DayScheduleFragmentSubcomponentFactory();
      }
    };
    this.mapFragmentSubcomponentFactoryProvider = new Provider<MapFragmentSubcomponent.Factory>() {
      @Override
      public MapFragmentSubcomponent.Factory get() {
        return new MapFragmentSubcomponentFactory();
      }
    };
    this.htmlFragmentSubcomponentFactoryProvider = new Provider<HtmlFragmentSubcomponent.Factory>() {
      @Override
      public HtmlFragmentSubcomponent.Factory get() {
        return new HtmlFragmentSubcomponentFactory();
      }
    };
    this.menuFragmentSubcomponentFactoryProvider = new Provider<MenuFragmentSubcomponent.Factory>() {
      @Override
      public MenuFragmentSubcomponent.Factory get() {
        return new MenuFragmentSubcomponentFactory();
      }
    };
    this.interpretDetailFragmentSubcomponentFactoryProvider = new Provider<InterpretDetailFragmentSubcomponent.Factory>() {
      @Override
      public InterpretDetailFragmentSubcomponent.Factory get() {
        return new InterpretDetailFragmentSubcomponentFactory();
      }
    };
    this.eventDetailFragmentSubcomponentFactoryProvider = new Provider<EventDetailFragmentSubcomponent.Factory>() {
      @Override
      public EventDetailFragmentSubcomponent.Factory get() {
        return new EventDetailFragmentSubcomponentFactory();
      }
    };
    this.settingsFragmentSubcomponentFactoryProvider = new Provider<SettingsFragmentSubcomponent.Factory>() {
      @Override
      public SettingsFragmentSubcomponent.Factory get() {
        return new SettingsFragmentSubcomponentFactory();
      }
    };
    this.placeDetailFragmentSubcomponentFactoryProvider = new Provider<PlaceDetailFragmentSubcomponent.Factory>() {
      @Override
      public PlaceDetailFragmentSubcomponent.Factory get() {
        return new PlaceDetailFragmentSubcomponentFactory();
      }
    };
    this.newsListFragmentSubcomponentFactoryProvider = new Provider<NewsListFragmentSubcomponent.Factory>() {
      @Override
      public NewsListFragmentSubcomponent.Factory get() {
        return new NewsListFragmentSubcomponentFactory();
      }
    };
    this.newsDetailFragmentSubcomponentFactoryProvider = new Provider<NewsDetailFragmentSubcomponent.Factory>() {
      @Override
      public NewsDetailFragmentSubcomponent.Factory get() {
        return new NewsDetailFragmentSubcomponentFactory();
      }
    };
    // The tracker implementation factory takes no inputs, so this binding can be placed anywhere
    // before the root repository.
    this.provideLifeTracker$app_prodReleaseProvider = DoubleCheck.provider(AppModule_ProvideLifeTracker$app_prodReleaseFactory.create(appModuleParam, AppLifeTrackerImpl_Factory.create()));
    this.menuRepositoryImplProvider = MenuRepositoryImpl_Factory.create(provideWebApi$app_prodReleaseProvider, provideRoomDatabase$app_prodReleaseProvider, providePersistenceInterface$app_prodReleaseProvider, provideRetrofit$app_prodReleaseProvider);
    // Cached before the root repository and the view models that read it.
    this.provideMenuRepository$app_prodReleaseProvider = DoubleCheck.provider(AppModule_ProvideMenuRepository$app_prodReleaseFactory.create(appModuleParam, menuRepositoryImplProvider));
    this.eventRepositoryImplProvider = EventRepositoryImpl_Factory.create(provideWebApi$app_prodReleaseProvider, provideRoomDatabase$app_prodReleaseProvider, providePersistenceInterface$app_prodReleaseProvider, provideRetrofit$app_prodReleaseProvider);
    // Cached before the root repository and the interpret, event and schedule view models.
    this.provideEventRepository$app_prodReleaseProvider = DoubleCheck.provider(AppModule_ProvideEventRepository$app_prodReleaseFactory.create(appModuleParam, eventRepositoryImplProvider));
    this.interpretRepositoryImplProvider = InterpretRepositoryImpl_Factory.create(provideWebApi$app_prodReleaseProvider, provideRoomDatabase$app_prodReleaseProvider, providePersistenceInterface$app_prodReleaseProvider, provideRetrofit$app_prodReleaseProvider);
    // Cached before the root repository and the interpret, event and overview view models.
    this.provideInterpretRepository$app_prodReleaseProvider = DoubleCheck.provider(AppModule_ProvideInterpretRepository$app_prodReleaseFactory.create(appModuleParam, interpretRepositoryImplProvider));
    this.placesRepositoryImplProvider = PlacesRepositoryImpl_Factory.create(provideWebApi$app_prodReleaseProvider, provideRoomDatabase$app_prodReleaseProvider, providePersistenceInterface$app_prodReleaseProvider, provideRetrofit$app_prodReleaseProvider);
    // The cached places binding is stored under the stall name and used as the places repository
    // everywhere after this point.
    this.provideStallRepository$app_prodReleaseProvider = DoubleCheck.provider(AppModule_ProvideStallRepository$app_prodReleaseFactory.create(appModuleParam, placesRepositoryImplProvider));
    // Takes every other cached repository plus the life tracker. Their providers must all
    // precede it.
    this.rootRepositoryImplProvider = RootRepositoryImpl_Factory.create(provideWebApi$app_prodReleaseProvider, provideRoomDatabase$app_prodReleaseProvider, providePersistenceInterface$app_prodReleaseProvider, provideRetrofit$app_prodReleaseProvider, provideLifeTracker$app_prodReleaseProvider, provideMenuRepository$app_prodReleaseProvider, provideEventRepository$app_prodReleaseProvider, provideInterpretRepository$app_prodReleaseProvider, provideStallRepository$app_prodReleaseProvider, provideNewsRepository$app_prodReleaseProvider);
    // Cached so that the five view models depending on it share one root repository.
    this.provideRootEventRepository$app_prodReleaseProvider = DoubleCheck.provider(AppModule_ProvideRootEventRepository$app_prodReleaseFactory.create(appModuleParam, rootRepositoryImplProvider));
    // View model providers start here; each one only captures providers already assigned above.
    this.mainViewModelProvider = MainViewModel_Factory.create(provideRootEventRepository$app_prodReleaseProvider, provideMenuRepository$app_prodReleaseProvider);
    // Cached, and built from the language tracker and persistence, so it follows their
    // providers.
    this.provideDeviceTracker$app_prodReleaseProvider = DoubleCheck.provider(AppModule_ProvideDeviceTracker$app_prodReleaseFactory.create(appModuleParam, provideLanguageTracker$app_prodReleaseProvider, providePersistenceInterface$app_prodReleaseProvider));
    // Same four inputs as the other repositories plus the device tracker, which must be assigned
    // first.
    this.userRepositoryImplProvider = UserRepositoryImpl_Factory.create(provideWebApi$app_prodReleaseProvider, provideRoomDatabase$app_prodReleaseProvider, providePersistenceInterface$app_prodReleaseProvider, provideRetrofit$app_prodReleaseProvider, provideDeviceTracker$app_prodReleaseProvider);
    // Cached; the login view model is its only reader.
    this.provideUserRepository$app_prodReleaseProvider = DoubleCheck.provider(AppModule_ProvideUserRepository$app_prodReleaseFactory.create(appModuleParam, userRepositoryImplProvider));
    // Login depends on the user repository alone, which in turn needs the device tracker assigned
    // two steps earlier.
    this.loginViewModelProvider = LoginViewModel_Factory.create(provideUserRepository$app_prodReleaseProvider);
    // Interpret and event view models take the same two repositories in the same order.
    this.interpretViewModelProvider = InterpretViewModel_Factory.create(provideEventRepository$app_prodReleaseProvider, provideInterpretRepository$app_prodReleaseProvider);
    this.eventViewModelProvider = EventViewModel_Factory.create(provideEventRepository$app_prodReleaseProvider, provideInterpretRepository$app_prodReleaseProvider);
    this.newsListViewModelProvider = NewsListViewModel_Factory.create(provideNewsRepository$app_prodReleaseProvider);
    this.newsDetailViewModelProvider = NewsDetailViewModel_Factory.create(provideNewsRepository$app_prodReleaseProvider);
    this.placeDetailViewModelProvider = PlaceDetailViewModel_Factory.create(provideStallRepository$app_prodReleaseProvider);
    this.rootSelectionViewModelProvider = RootSelectionViewModel_Factory.create(provideRootEventRepository$app_prodReleaseProvider);
    // Overview needs three cached repositories: root, interpret and places.
    this.overviewViewModelProvider = OverviewViewModel_Factory.create(provideRootEventRepository$app_prodReleaseProvider, provideInterpretRepository$app_prodReleaseProvider, provideStallRepository$app_prodReleaseProvider);
    this.scheduleViewModelProvider = ScheduleViewModel_Factory.create(provideEventRepository$app_prodReleaseProvider, provideStallRepository$app_prodReleaseProvider);
    this.mapViewModelProvider = MapViewModel_Factory.create(provideRootEventRepository$app_prodReleaseProvider);
    // Menu needs root, menu and news repositories, all cached above.
    this.menuViewModelProvider = MenuViewModel_Factory.create(provideRootEventRepository$app_prodReleaseProvider, provideMenuRepository$app_prodReleaseProvider, provideNewsRepository$app_prodReleaseProvider);
    // Must come after all twelve view model fields because the map builder captures each provider
    // object; the count passed to builder matches the thirteen entries.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(13).put(MainViewModel.class, (Provider) mainViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(InterpretViewModel.class, (Provider) interpretViewModelProvider).put(EventViewModel.class, (Provider) eventViewModelProvider).put(NewsListViewModel.class, (Provider) newsListViewModelProvider).put(NewsDetailViewModel.class, (Provider) newsDetailViewModelProvider).put(PlaceDetailViewModel.class, (Provider) placeDetailViewModelProvider).put(SettingsViewModel.class, (Provider) SettingsViewModel_Factory.create()).put(RootSelectionViewModel.class, (Provider) rootSelectionViewModelProvider).put(OverviewViewModel.class, (Provider) overviewViewModelProvider).put(ScheduleViewModel.class, (Provider) scheduleViewModelProvider).put(MapViewModel.class, (Provider) mapViewModelProvider).put(MenuViewModel.class, (Provider) menuViewModelProvider).build();
    // Last assignment, since the factory's single input is the completed view model map.
    this.daggerViewModelFactoryProvider = DoubleCheck.provider(DaggerViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  // Component-level injection for the service, which only needs the cached news repository.
  @Override
  public void inject(NotificationsService service) {
    injectNotificationsService(service);
  }

  // Called for the application object; it receives the dispatching injector that later activities
  // and fragments are resolved through.
  @Override
  public void inject(FesteeApplication application) {
    injectFesteeApplication(application);
  }

  // Performs the same two steps as the MainActivity subcomponent, so both paths leave the activity
  // in the same state.
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  // Mirrors the LoginActivity subcomponent's injection steps.
  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  private NotificationsService injectNotificationsService(NotificationsService instance) {
    // The get() on a cached provider builds the news repository and its whole chain on first use,
    // so the first injection may be the slowest.
    NotificationsService_MembersInjector.injectNewsRepository(instance, provideNewsRepository$app_prodReleaseProvider.get());
    return instance;
  }

  private FesteeApplication injectFesteeApplication(FesteeApplication instance) {
    // A new dispatching injector is built for the application here, covering all fifteen
    // registered classes.
    FesteeApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    // Shares the same cached tracker that the root repository receives.
    FesteeApplication_MembersInjector.injectAppLifeTracker(instance, provideLifeTracker$app_prodReleaseProvider.get());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // Sets the Android injector first and then the cached view model factory; both are plain
    // member assignments through the members injectors.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
    return instance;
  }

  // Collects the two values the component cannot create itself; the persistence and REST modules
  // are built without arguments in build.
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application() is called; build rejects a missing value.
     */
    private Application application;

    private AppModule appModule;

    /**
     * Rejects null immediately with a NullPointerException instead of waiting for build.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Same null check as application(); calling either setter twice keeps the last value.
     */
    @Override
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Each call creates a separate component with its own providers, so cached objects are shared
     * only within one built component.
     */
    @Override
    public AppComponent build() {
      // Throws IllegalStateException naming Application if application() was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // PersistenceModule and RestModule are created here with no-arg constructors, so callers
      // cannot supply their own instances through this builder.
      return new DaggerAppComponent(appModule, new PersistenceModule(), new RestModule(), application);
    }
  }

  // Non-static so the subcomponent it creates can read the enclosing component's providers.
  private final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
    @Override
    public MainActivitySubcomponent create(MainActivity activity) {
      // A null activity fails here with a NullPointerException before any subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  private final class LoginActivitySubcomponentFactory implements LoginActivitySubcomponent.Factory {
    @Override
    public LoginActivitySubcomponent create(LoginActivity activity) {
      // Same null check as the other factories; the activity itself is not kept by the
      // subcomponent.
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(activity);
    }
  }

  private final class RootSelectionActivitySubcomponentFactory implements RootSelectionActivitySubcomponent.Factory {
    @Override
    public RootSelectionActivitySubcomponent create(RootSelectionActivity activity) {
      // Root selection has no component-level inject method, so this subcomponent is its only
      // injection path.
      Preconditions.checkNotNull(activity);
      return new RootSelectionActivitySubcomponentImpl(activity);
    }
  }

  private final class OverviewFragmentSubcomponentFactory implements OverviewFragmentSubcomponent.Factory {
    @Override
    public OverviewFragmentSubcomponent create(OverviewFragment fragment) {
      // Every fragment factory follows the same pattern: check non-null, then return a new
      // subcomponent for that one fragment.
      Preconditions.checkNotNull(fragment);
      return new OverviewFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ScheduleFragmentSubcomponentFactory implements ScheduleFragmentSubcomponent.Factory {
    @Override
    public ScheduleFragmentSubcomponent create(ScheduleFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ScheduleFragmentSubcomponentImpl(fragment);
    }
  }

  private final class DayScheduleFragmentSubcomponentFactory implements DayScheduleFragmentSubcomponent.Factory {
    @Override
    public DayScheduleFragmentSubcomponent create(DayScheduleFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DayScheduleFragmentSubcomponentImpl(fragment);
    }
  }

  private final class MapFragmentSubcomponentFactory implements MapFragmentSubcomponent.Factory {
    @Override
    public MapFragmentSubcomponent create(MapFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MapFragmentSubcomponentImpl(fragment);
    }
  }

  private final class HtmlFragmentSubcomponentFactory implements HtmlFragmentSubcomponent.Factory {
    @Override
    public HtmlFragmentSubcomponent create(HtmlFragment fragment) {
      // The HtmlFragment factory still rejects null like the others before creating its
      // subcomponent.
      Preconditions.checkNotNull(fragment);
      return new HtmlFragmentSubcomponentImpl(fragment);
    }
  }

  private final class MenuFragmentSubcomponentFactory implements MenuFragmentSubcomponent.Factory {
    @Override
    public MenuFragmentSubcomponent create(MenuFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MenuFragmentSubcomponentImpl(fragment);
    }
  }

  private final class InterpretDetailFragmentSubcomponentFactory implements InterpretDetailFragmentSubcomponent.Factory {
    @Override
    public InterpretDetailFragmentSubcomponent create(InterpretDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new InterpretDetailFragmentSubcomponentImpl(fragment);
    }
  }

  private final class EventDetailFragmentSubcomponentFactory implements EventDetailFragmentSubcomponent.Factory {
    @Override
    public EventDetailFragmentSubcomponent create(EventDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EventDetailFragmentSubcomponentImpl(fragment);
    }
  }

  private final class SettingsFragmentSubcomponentFactory implements SettingsFragmentSubcomponent.Factory {
    @Override
    public SettingsFragmentSubcomponent create(SettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(fragment);
    }
  }

  private final class PlaceDetailFragmentSubcomponentFactory implements PlaceDetailFragmentSubcomponent.Factory {
    @Override
    public PlaceDetailFragmentSubcomponent create(PlaceDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PlaceDetailFragmentSubcomponentImpl(fragment);
    }
  }

  private final class NewsListFragmentSubcomponentFactory implements NewsListFragmentSubcomponent.Factory {
    @Override
    public NewsListFragmentSubcomponent create(NewsListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NewsListFragmentSubcomponentImpl(fragment);
    }
  }

  private final class NewsDetailFragmentSubcomponentFactory implements NewsDetailFragmentSubcomponent.Factory {
    @Override
    public NewsDetailFragmentSubcomponent create(NewsDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NewsDetailFragmentSubcomponentImpl(fragment);
    }
  }

  // Holds no state; it exists to route MainActivity injection through the component's shared
  // providers.
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    /**
     * The activity argument is not stored, since injection receives the instance again in inject.
     */
    private MainActivitySubcomponentImpl(MainActivity activity) {


    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Uses the activity members injectors, unlike the fragment subcomponents, which use the
     * fragment members injectors.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // Every inject call gets the same cached factory, so activities and fragments share one view
      // model factory.
      BaseActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivity activity) {


    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Same two steps as the component-level LoginActivity injection above.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class RootSelectionActivitySubcomponentImpl implements RootSelectionActivitySubcomponent {
    private RootSelectionActivitySubcomponentImpl(RootSelectionActivity activity) {


    }

    @Override
    public void inject(RootSelectionActivity activity) {
      injectRootSelectionActivity(activity);
    }

    /**
     * Sets the activity's Android injector and view model factory through the base activity
     * injectors.
     */
    private RootSelectionActivity injectRootSelectionActivity(RootSelectionActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class OverviewFragmentSubcomponentImpl implements OverviewFragmentSubcomponent {
    private OverviewFragmentSubcomponentImpl(OverviewFragment fragment) {


    }

    @Override
    public void inject(OverviewFragment fragment) {
      injectOverviewFragment(fragment);
    }

    /**
     * Fragment injection sets the fragment's own Android injector, again a freshly built
     * dispatching injector, then the shared view model factory.
     */
    private OverviewFragment injectOverviewFragment(OverviewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class ScheduleFragmentSubcomponentImpl implements ScheduleFragmentSubcomponent {
    private ScheduleFragmentSubcomponentImpl(ScheduleFragment fragment) {


    }

    @Override
    public void inject(ScheduleFragment fragment) {
      injectScheduleFragment(fragment);
    }

    /**
     * Identical steps to the overview fragment; only the fragment type differs.
     */
    private ScheduleFragment injectScheduleFragment(ScheduleFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class DayScheduleFragmentSubcomponentImpl implements DayScheduleFragmentSubcomponent {
    private DayScheduleFragmentSubcomponentImpl(DayScheduleFragment fragment) {


    }

    @Override
    public void inject(DayScheduleFragment fragment) {
      injectDayScheduleFragment(fragment);
    }

    /**
     * Day schedule fragments get their own subcomponent entry, separate from the schedule
     * fragment.
     */
    private DayScheduleFragment injectDayScheduleFragment(DayScheduleFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class MapFragmentSubcomponentImpl implements MapFragmentSubcomponent {
    private MapFragmentSubcomponentImpl(MapFragment fragment) {


    }

    @Override
    public void inject(MapFragment fragment) {
      injectMapFragment(fragment);
    }

    /**
     * Map fragment injection follows the standard two-step fragment pattern.
     */
    private MapFragment injectMapFragment(MapFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class HtmlFragmentSubcomponentImpl implements HtmlFragmentSubcomponent {
    private HtmlFragmentSubcomponentImpl(HtmlFragment fragment) {


    }

    @Override
    public void inject(HtmlFragment fragment) {
    }
  }

  private final class MenuFragmentSubcomponentImpl implements MenuFragmentSubcomponent {
    private MenuFragmentSubcomponentImpl(MenuFragment fragment) {


    }

    @Override
    public void inject(MenuFragment fragment) {
      injectMenuFragment(fragment);
    }

    /**
     * Menu fragment injection follows the standard two-step fragment pattern.
     */
    private MenuFragment injectMenuFragment(MenuFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class InterpretDetailFragmentSubcomponentImpl implements InterpretDetailFragmentSubcomponent {
    private InterpretDetailFragmentSubcomponentImpl(InterpretDetailFragment fragment) {


    }

    @Override
    public void inject(InterpretDetailFragment fragment) {
      injectInterpretDetailFragment(fragment);
    }

    /**
     * Interpret detail fragments receive the shared factory from which the interpret view model
     * can be obtained.
     */
    private InterpretDetailFragment injectInterpretDetailFragment(InterpretDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class EventDetailFragmentSubcomponentImpl implements EventDetailFragmentSubcomponent {
    private EventDetailFragmentSubcomponentImpl(EventDetailFragment fragment) {


    }

    @Override
    public void inject(EventDetailFragment fragment) {
      injectEventDetailFragment(fragment);
    }

    /**
     * Event detail fragments are injected the same way as the other detail fragments.
     */
    private EventDetailFragment injectEventDetailFragment(EventDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
    private SettingsFragmentSubcomponentImpl(SettingsFragment fragment) {


    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    /**
     * Settings fragments receive the shared factory whose map includes the no-input settings view
     * model.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class PlaceDetailFragmentSubcomponentImpl implements PlaceDetailFragmentSubcomponent {
    private PlaceDetailFragmentSubcomponentImpl(PlaceDetailFragment fragment) {


    }

    @Override
    public void inject(PlaceDetailFragment fragment) {
      injectPlaceDetailFragment(fragment);
    }

    /**
     * Place detail fragments receive the same shared factory as the other fragments.
     */
    private PlaceDetailFragment injectPlaceDetailFragment(PlaceDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class NewsListFragmentSubcomponentImpl implements NewsListFragmentSubcomponent {
    private NewsListFragmentSubcomponentImpl(NewsListFragment fragment) {


    }

    @Override
    public void inject(NewsListFragment fragment) {
      injectNewsListFragment(fragment);
    }

    /**
     * News list fragments receive the shared factory, whose news list provider reads the cached
     * news repository.
     */
    private NewsListFragment injectNewsListFragment(NewsListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class NewsDetailFragmentSubcomponentImpl implements NewsDetailFragmentSubcomponent {
    private NewsDetailFragmentSubcomponentImpl(NewsDetailFragment fragment) {


    }

    @Override
    public void inject(NewsDetailFragment fragment) {
      injectNewsDetailFragment(fragment);
    }

    /**
     * Last subcomponent; news detail fragments follow the same two-step pattern as the other
     * fragments.
     */
    private NewsDetailFragment injectNewsDetailFragment(NewsDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
      return instance;
    }
  }
}
