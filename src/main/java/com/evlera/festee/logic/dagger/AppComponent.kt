/*
 * Declares the singleton-scoped Dagger root graph assembled from the listed modules. The builder
 * takes an AppModule and binds the Application instance. The inject methods fill the members of
 * the application, two activities and the notifications service.
 */
package com.evlera.festee.logic.dagger

import android.app.Application

import com.evlera.festee.FesteeApplication
import com.evlera.festee.NotificationsService
import com.evlera.festee.ui.login.LoginActivity
import com.evlera.festee.ui.main.MainActivity

import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(
	modules = [
		AndroidSupportInjectionModule::class,
		ActivitiesBuilderModule::class,
		FragmentBuilderModule::class,
		AppModule::class,
		DaggerViewModelFactoryModule::class,
		PersistenceModule::class,
		RestModule::class,
		MainModule::class,
		LoginModule::class,
		InterpretFragmentModule::class,
		EventFragmentModule::class,
		NewsFragmentModule::class,
		PlaceFragmentModule::class,
		SettingsFragmentModule::class,
		RootSelectionModule::class,
		MainFragmentModule::class
	]
)
interface AppComponent {
	@Component.Builder
	interface Builder {
		fun build(): AppComponent

		fun appModule(appModule: AppModule): Builder

		/**
		 * Puts the Application straight into the graph, so any binding can request it without a
		 * provider method.
		 */
		@BindsInstance
		fun application(application: Application): Builder
	}

	fun inject(app: FesteeApplication)

	fun inject(loginActivity: LoginActivity)

	fun inject(mainActivity: MainActivity)

	fun inject(service: NotificationsService)
}
