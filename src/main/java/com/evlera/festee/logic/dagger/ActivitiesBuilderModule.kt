/*
 * Generates Dagger Android subcomponents so LoginActivity, MainActivity and RootSelectionActivity
 * can be injected, each subcomponent adding the module named in its annotation.
 */
package com.evlera.festee.logic.dagger

import com.evlera.festee.ui.list.RootSelectionActivity
import com.evlera.festee.ui.login.LoginActivity
import com.evlera.festee.ui.main.MainActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivitiesBuilderModule {

	@ContributesAndroidInjector(modules = [LoginModule::class])
	abstract fun bindLoginActivity(): LoginActivity

	@ContributesAndroidInjector(modules = [MainModule::class])
	abstract fun bindMainActivity(): MainActivity

	@ContributesAndroidInjector(modules = [RootSelectionModule::class])
	abstract fun bindRootSelectionActivity(): RootSelectionActivity
}
