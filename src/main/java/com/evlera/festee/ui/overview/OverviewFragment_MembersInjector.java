/*
 * Populates the injected members of an OverviewFragment after creation. The constructor and create
 * each capture providers for the dispatching Android injector and for the ViewModel factory.
 * injectMembers resolves them and hands the values to the DaggerFragment and BaseFragment setters,
 * in that order.
 */
package com.evlera.festee.ui.overview;

import androidx.lifecycle.ViewModelProvider;

import com.evlera.festee.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class OverviewFragment_MembersInjector
    implements MembersInjector<OverviewFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OverviewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OverviewFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OverviewFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OverviewFragment instance) {
    // The provider is queried on each call, so each injected fragment gets the value current at
    // that time.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The factory field is inherited from BaseFragment, so its setter is reached through
    // BaseFragment's injector.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
