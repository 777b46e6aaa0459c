/*
 * Injects a PlaceDetailFragment with the same two values a BaseFragment receives. injectMembers
 * asks each provider once, then sets the dispatching Android injector through DaggerFragment's
 * static helper and the ViewModelProvider.Factory through BaseFragment_MembersInjector's static
 * helper. create bundles the two providers into a new injector.
 */
package com.evlera.festee.ui.detail.place;

import androidx.lifecycle.ViewModelProvider;

import com.evlera.festee.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PlaceDetailFragment_MembersInjector implements MembersInjector<PlaceDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PlaceDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PlaceDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PlaceDetailFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PlaceDetailFragment instance) {
    // Passing instance to this helper requires PlaceDetailFragment to be a DaggerFragment subtype.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The shared base helper writes viewModelFactory, so PlaceDetailFragment must also extend
    // BaseFragment for this call to compile.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
