/*
 * Creates MenuViewModel instances from three repository providers stored at construction. get
 * resolves the root-event, menu and news repositories in turn and hands them to newInstance, which
 * calls the MenuViewModel constructor. create returns a new factory from the same three providers.
 */
package com.evlera.festee.ui.menu;

import com.evlera.festee.data.repository.MenuRepository;
import com.evlera.festee.data.repository.NewsRepository;
import com.evlera.festee.data.repository.RootEventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuViewModel_Factory implements Factory<MenuViewModel> {
  private final Provider<RootEventRepository> rootEventRepositoryProvider;
  private final Provider<MenuRepository> menuRepositoryProvider;
  private final Provider<NewsRepository> newsRepositoryProvider;

  public MenuViewModel_Factory(Provider<RootEventRepository> rootEventRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    this.rootEventRepositoryProvider = rootEventRepositoryProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  @Override
  public MenuViewModel get() {
    // The three get calls run left to right, so the root-event repository is resolved before the
    // menu repository and the news repository. The argument order must match the constructor
    // signature in newInstance.
    return newInstance(rootEventRepositoryProvider.get(), menuRepositoryProvider.get(), newsRepositoryProvider.get());
  }

  public static MenuViewModel_Factory create(
      Provider<RootEventRepository> rootEventRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    return new MenuViewModel_Factory(rootEventRepositoryProvider, menuRepositoryProvider, newsRepositoryProvider);
  }

  /**
   * A static entry point that takes already-resolved repositories and skips the providers.
   */
  public static MenuViewModel newInstance(RootEventRepository rootEventRepository,
      MenuRepository menuRepository, NewsRepository newsRepository) {
    return new MenuViewModel(rootEventRepository, menuRepository, newsRepository);
  }
}
