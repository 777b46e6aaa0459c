/*
 * Injects an EventDetailFragment by reusing the base-class helpers. The dispatching Android
 * injector goes in through DaggerFragment's helper, and the ViewModelProvider.Factory goes through
 * BaseFragment_MembersInjector.injectViewModelFactory. The fragment therefore receives exactly the
 * two values a BaseFragment gets, and each injectMembers call reads both providers once.
 */
package com.evlera.festee.ui.detail.event;

import androidx.lifecycle.ViewModelProvider;

import com.evlera.festee.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class EventDetailFragment_MembersInjector implements MembersInjector<EventDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EventDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EventDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EventDetailFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EventDetailFragment instance) {
    // instance is accepted by the DaggerFragment helper, so EventDetailFragment is a
    // DaggerFragment subtype.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Delegating to the static BaseFragment helper keeps the field assignment in one place, and it
    // also requires EventDetailFragment to be a BaseFragment.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
