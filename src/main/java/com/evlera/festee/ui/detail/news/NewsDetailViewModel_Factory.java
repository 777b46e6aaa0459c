/*
 * Builds NewsDetailViewModel instances from a single NewsRepository. get() resolves the provider
 * and passes the result to newInstance, which runs the constructor.
 */
package com.evlera.festee.ui.detail.news;

import com.evlera.festee.data.repository.NewsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsDetailViewModel_Factory implements Factory<NewsDetailViewModel> {
  private final Provider<NewsRepository> newsRepositoryProvider;

  public NewsDetailViewModel_Factory(Provider<NewsRepository> newsRepositoryProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  @Override
  public NewsDetailViewModel get() {
    // Each call yields a new view model; whether the repository is shared depends on the provider.
    return newInstance(newsRepositoryProvider.get());
  }

  public static NewsDetailViewModel_Factory create(
      Provider<NewsRepository> newsRepositoryProvider) {
    return new NewsDetailViewModel_Factory(newsRepositoryProvider);
  }

  public static NewsDetailViewModel newInstance(NewsRepository newsRepository) {
    return new NewsDetailViewModel(newsRepository);
  }
}
