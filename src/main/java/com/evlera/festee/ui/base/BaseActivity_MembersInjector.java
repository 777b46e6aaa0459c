/*
 * Sets the injectable fields of a BaseActivity after it has been created. injectMembers asks each
 * of its two providers for a value and assigns them in order: first the dispatching Android
 * injector, through the DaggerAppCompatActivity helper, then the ViewModelProvider.Factory into
 * the activity's viewModelFactory field. The static create and injectViewModelFactory methods let
 * callers build this injector, or set only the factory field, without going through an instance.
 */
package com.evlera.festee.ui.base;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<T extends BaseViewModel> implements MembersInjector<BaseActivity<T>> {
  /**
   * Providers are kept rather than resolved values, so every injectMembers call asks them again.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <T extends BaseViewModel> MembersInjector<BaseActivity<T>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseActivity_MembersInjector<T>(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    // The helper's parameter type means instance must be a DaggerAppCompatActivity, so the
    // supertype's field is filled before the subclass's factory.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <T extends BaseViewModel> void injectViewModelFactory(BaseActivity<T> instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is written directly, not through a setter, so it must be visible from this
    // package; the value is stored as given, null included.
    instance.viewModelFactory = viewModelFactory;
  }
}
