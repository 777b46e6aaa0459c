/*
 * Supplies NewsListViewModel objects: get resolves a NewsRepository from the stored provider and
 * passes it to newInstance, which calls the constructor.
 */
package com.evlera.festee.ui.news;

import com.evlera.festee.data.repository.NewsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsListViewModel_Factory implements Factory<NewsListViewModel> {
  private final Provider<NewsRepository> newsRepositoryProvider;

  public NewsListViewModel_Factory(Provider<NewsRepository> newsRepositoryProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  @Override
  public NewsListViewModel get() {
    return newInstance(newsRepositoryProvider.get());
  }

  public static NewsListViewModel_Factory create(
      Provider<NewsRepository> newsRepositoryProvider) {
    return new NewsListViewModel_Factory(newsRepositoryProvider);
  }

  /**
   * Static so that code holding a NewsRepository directly can build the view model without a
   * provider.
   */
  public static NewsListViewModel newInstance(NewsRepository newsRepository) {
    return new NewsListViewModel(newsRepository);
  }
}
