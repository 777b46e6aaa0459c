/*
 * Injects an InterpretDetailFragment with the same two values a BaseFragment receives.
 * injectMembers sets the dispatching Android injector through DaggerFragment's static helper and
 * the ViewModelProvider.Factory through BaseFragment_MembersInjector's static helper, reading each
 * provider once per call. create only bundles the two providers into a new injector.
 */
package com.evlera.festee.ui.detail.interpret;

import androidx.lifecycle.ViewModelProvider;

import com.evlera.festee.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class InterpretDetailFragment_MembersInjector implements MembersInjector<InterpretDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InterpretDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InterpretDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InterpretDetailFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InterpretDetailFragment instance) {
    // Passing instance to this helper relies on InterpretDetailFragment being a DaggerFragment
    // subtype.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The base helper writes viewModelFactory, so changing how that field is set in
    // BaseFragment_MembersInjector changes this fragment too.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
