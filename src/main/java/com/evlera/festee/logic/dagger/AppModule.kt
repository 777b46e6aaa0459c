/*
 * Supplies app-wide Dagger bindings, several of them built from the Application given to the
 * constructor. Most providers are singleton-scoped, so preferences, the database, the trackers,
 * the connection observer and each repository are shared by everything that injects them. The
 * language tracker is unscoped, so a new one is created per request. Repository interfaces are
 * bound to Impl classes that Dagger constructs itself. The database depends on
 * PersistenceInterface so that a destructive migration can reset the stored sync timestamps.
 */
package com.evlera.festee.logic.dagger

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build

import androidx.room.Room
import androidx.room.RoomDatabase

import com.evlera.android.vsb.R
import com.evlera.festee.data.repository.EventRepository
import com.evlera.festee.data.repository.EventRepositoryImpl
import com.evlera.festee.data.repository.InterpretRepository
import com.evlera.festee.data.repository.InterpretRepositoryImpl
import com.evlera.festee.data.repository.MenuRepository
import com.evlera.festee.data.repository.MenuRepositoryImpl
import com.evlera.festee.data.repository.NewsRepository
import com.evlera.festee.data.repository.NewsRepositoryImpl
import com.evlera.festee.data.repository.PlacesRepository
import com.evlera.festee.data.repository.PlacesRepositoryImpl
import com.evlera.festee.data.repository.RootEventRepository
import com.evlera.festee.data.repository.RootRepositoryImpl
import com.evlera.festee.data.repository.UserRepository
import com.evlera.festee.data.repository.UserRepositoryImpl
import com.evlera.festee.data.repository.database.MVVMAndroidDatabase
import com.evlera.festee.data.repository.preferences.PersistenceInterface
import com.evlera.festee.data.utils.DeviceTracker
import com.evlera.festee.data.utils.LanguageStateTracker
import com.evlera.festee.logic.app_life.AppLifeTracker
import com.evlera.festee.logic.app_life.AppLifeTrackerImpl
import com.evlera.festee.logic.connection.ConnectionObserver

import dagger.Module
import dagger.Provides

import javax.inject.Singleton
import androidx.sqlite.db.SupportSQLiteDatabase

@Module
class AppModule(private val application: Application) {

	/**
	 * Exposes the Application as Context, so injected code receives the application context rather
	 * than an activity.
	 */
	@Provides
	@Singleton
	internal fun provideContext(): Context = application

	/**
	 * Provides the shared preferences object.
	 *
	 * @return The shared preferences to be injected.
	 */
	@Provides
	@Singleton
	internal fun provideSharedPreferences(): SharedPreferences {
		// The file name is fixed, so renaming it would leave existing installs reading an empty
		// preferences set.
		return application.getSharedPreferences("com.evlera.android.vsb-prefs",
			Context.MODE_PRIVATE
		)
	}

	@Provides
	@Singleton
	internal fun provideRoomDatabase(
		persistence: PersistenceInterface
	): MVVMAndroidDatabase {
		return Room
			.databaseBuilder(
				application,
				MVVMAndroidDatabase::class.java,
				"com.evlera.android.vsb-db"
			)
			.addCallback(
				object : RoomDatabase.Callback() {
					override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
						super.onDestructiveMigration(db)
						// After Room drops and recreates the tables, the sync timestamps are reset
						// so they no longer describe data that was wiped.
						persistence.initAllSyncTimestamps()
					}
				}
			)
			.fallbackToDestructiveMigration()
			.build()
	}


	@Provides
	@Singleton
	internal fun provideDeviceTracker(
		languageStateTracker: LanguageStateTracker,
		persistenceInterface: PersistenceInterface
	): DeviceTracker {
		// Each call reads its properties fresh, so a new token or language shows up on the next
		// request.
		return object : DeviceTracker {
			override fun getDeviceProperties(): DeviceTracker.DeviceProperties {
				return DeviceTracker.DeviceProperties(
					firebaseToken = persistenceInterface.getFirebaseTokenFromSharedPreferences(),
					osType = OS_TYPE,
					osVersion = Build.VERSION.RELEASE,
					deviceName = Build.BRAND,
					deviceModelName = Build.MODEL,
					deviceCategory = if (isTablet(application)) CATEGORY_TABLET else CATEGORY_PHONE,
					systemLanguage = languageStateTracker.getSystemLanguage()
				)
			}

			/**
			 * Width in dp at or above which the device is reported as a tablet.
			 */
			val TABLET_DP_WIDTH_THRESHOLD = 600

			/**
			 * Get if the screen displays on this device is big enough to be considered a tablet.
			 *
			 * @param context Context to access the application's resources.
			 * @return True if the device is deemed a tablet, false otherwise.
			 */
			fun isTablet(context: Context): Boolean {
				val dm = context.resources.displayMetrics
				// Converts the pixel width to dp. For example, 1200 px at density 2.0 gives 600
				// dp, which is a tablet, while 1080 px at 2.625 gives about 411 dp, which is a
				// phone. The width follows the current orientation.
				return dm.widthPixels / dm.density >= TABLET_DP_WIDTH_THRESHOLD
			}
		}
	}

	/**
	 * @return An object that is capable of tracking the user's system language as well as the
	 * application's language.
	 */
	@Provides
	internal fun provideLanguageTracker(persistence: PersistenceInterface): LanguageStateTracker {
		return object : LanguageStateTracker {
			/**
			 * The value comes from a string resource, so it depends on the resource qualifiers
			 * that match the device locale.
			 */
			override fun getSystemLanguage(): String =
				application.getString(R.string.system_language)

			override fun getAppLanguage(): String =
				persistence.getLastKnownLanguage()

			override fun refreshSavedLanguage() =
				persistence.updateLastKnownLanguage(getSystemLanguage())
		}
	}

	/**
	 * With singleton scope, one callbacks object and one foreground LiveData are shared across the
	 * whole app.
	 */
	@Provides
	@Singleton
	internal fun provideLifeTracker(impl: AppLifeTrackerImpl): AppLifeTracker = impl

	@Provides
	@Singleton
	internal fun provideConnectionObserver(): ConnectionObserver {
		// Built by hand with the Application rather than through an injectable constructor.
		return ConnectionObserver(application)
	}


	//Users
	@Provides
	@Singleton
	internal fun provideUserRepository(impl: UserRepositoryImpl): UserRepository = impl

	//Root event
	@Provides
	@Singleton
	internal fun provideRootEventRepository(impl: RootRepositoryImpl): RootEventRepository = impl

	//News
	@Provides
	@Singleton
	internal fun provideNewsRepository(impl: NewsRepositoryImpl): NewsRepository = impl

	//Menu
	@Provides
	@Singleton
	internal fun provideMenuRepository(impl: MenuRepositoryImpl): MenuRepository = impl

	//Interpret
	@Provides
	@Singleton
	internal fun provideInterpretRepository(impl: InterpretRepositoryImpl): InterpretRepository =
		impl

	//Event
	@Provides
	@Singleton
	internal fun provideEventRepository(impl: EventRepositoryImpl): EventRepository = impl

	//Places
	@Provides
	@Singleton
	internal fun provideStallRepository(impl: PlacesRepositoryImpl): PlacesRepository = impl
}
