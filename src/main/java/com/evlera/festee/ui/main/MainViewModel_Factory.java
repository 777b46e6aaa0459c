/*
 * Constructs MainViewModel instances from two repository providers. get resolves a
 * RootEventRepository and a MenuRepository and passes both to newInstance, which calls the
 * constructor with them.
 */
package com.evlera.festee.ui.main;

import com.evlera.festee.data.repository.MenuRepository;
import com.evlera.festee.data.repository.RootEventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<RootEventRepository> rootEventRepositoryProvider;
  private final Provider<MenuRepository> menuRepositoryProvider;

  public MainViewModel_Factory(
      Provider<RootEventRepository> rootEventRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider) {
    this.rootEventRepositoryProvider = rootEventRepositoryProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // The arguments are read in the same order as the MainViewModel constructor, root-event
    // repository first and menu repository second. Their types differ, so a swapped order fails to
    // compile instead of silently miswiring.
    return newInstance(rootEventRepositoryProvider.get(), menuRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<RootEventRepository> rootEventRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider) {
    return new MainViewModel_Factory(rootEventRepositoryProvider, menuRepositoryProvider);
  }

  /**
   * A static path that takes already-resolved repositories, for callers that do not hold
   * providers.
   */
  public static MainViewModel newInstance(RootEventRepository rootEventRepository,
      MenuRepository menuRepository) {
    return new MainViewModel(rootEventRepository, menuRepository);
  }
}
