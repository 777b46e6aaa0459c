/*
 * Fills the dependency fields of a RootSelectionActivity after it has been created, using two
 * providers captured when the injector is built. Either the public constructor or the static
 * create method builds it, and the two do the same thing. injectMembers calls get on each provider
 * and passes the result to the static setters of the superclass injectors: the Android dispatching
 * injector is set first, then the ViewModel factory.
 */
package com.evlera.festee.ui.list;

import androidx.lifecycle.ViewModelProvider;

import com.evlera.festee.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class RootSelectionActivity_MembersInjector
    implements MembersInjector<RootSelectionActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RootSelectionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RootSelectionActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RootSelectionActivity_MembersInjector(androidInjectorProvider,
        viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RootSelectionActivity instance) {
    // get is called on every injectMembers call rather than cached in a field, so each activity
    // receives whatever its binding supplies when that activity is injected.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The ViewModel factory goes through BaseActivity's injector because that superclass declares
    // the field, so any subclass of BaseActivity is filled in the same way.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
