/*
 * Builds RootSelectionViewModel objects: get pulls one RootEventRepository from the provider held
 * since construction, then passes it to newInstance, which calls the view model constructor.
 */
package com.evlera.festee.ui.list;

import com.evlera.festee.data.repository.RootEventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootSelectionViewModel_Factory implements Factory<RootSelectionViewModel> {
  private final Provider<RootEventRepository> rootEventRepositoryProvider;

  public RootSelectionViewModel_Factory(
      Provider<RootEventRepository> rootEventRepositoryProvider) {
    this.rootEventRepositoryProvider = rootEventRepositoryProvider;
  }

  @Override
  public RootSelectionViewModel get() {
    return newInstance(rootEventRepositoryProvider.get());
  }

  public static RootSelectionViewModel_Factory create(
      Provider<RootEventRepository> rootEventRepositoryProvider) {
    return new RootSelectionViewModel_Factory(rootEventRepositoryProvider);
  }

  /**
   * Because this method is static, a caller that already holds a repository can build the view
   * model without wrapping the repository in a Provider.
   */
  public static RootSelectionViewModel newInstance(RootEventRepository rootEventRepository) {
    return new RootSelectionViewModel(rootEventRepository);
  }
}
