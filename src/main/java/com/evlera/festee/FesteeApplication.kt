/*
 * Builds the dependency graph in onCreate, injects the application's own fields from it, and only
 * then registers the tracker's activity callbacks, because androidInjector and appLifeTracker are
 * lateinit and reading them before injection would throw.
 */
package com.evlera.festee

import android.app.Application

import com.evlera.festee.logic.app_life.AppLifeTracker
import com.evlera.festee.logic.dagger.AppComponent
import com.evlera.festee.logic.dagger.AppModule
import com.evlera.festee.logic.dagger.DaggerAppComponent

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

/**
 * Builds the application's component, through which activities, fragments and the push service
 * are injected.
 */
class FesteeApplication : Application(), HasAndroidInjector {

	@Inject
	lateinit var androidInjector: DispatchingAndroidInjector<Any>

	@Inject
	lateinit var appLifeTracker: AppLifeTracker

	/**
	 * Assigned once in onCreate; NotificationsService reaches it through the application to inject
	 * itself.
	 */
	lateinit var appComponent: AppComponent

	override fun onCreate() {
		super.onCreate()
		appComponent = DaggerAppComponent.builder()
			.application(this)
			.appModule(AppModule(this))
			.build()
		appComponent.inject(this)
		registerActivityLifecycleCallbacks(appLifeTracker.callbacks)
	}

	override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
