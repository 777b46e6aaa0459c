/*
 * Sets the newsRepository field of an existing NotificationsService from a held provider.
 * injectMembers fetches one value per call and hands it to the static injectNewsRepository, which
 * NotificationsService_Factory also calls right after construction.
 */
package com.evlera.festee;

import com.evlera.festee.data.repository.NewsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsService_MembersInjector implements MembersInjector<NotificationsService> {
  private final Provider<NewsRepository> newsRepositoryProvider;

  public NotificationsService_MembersInjector(
      Provider<NewsRepository> newsRepositoryProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  public static MembersInjector<NotificationsService> create(
      Provider<NewsRepository> newsRepositoryProvider) {
    return new NotificationsService_MembersInjector(newsRepositoryProvider);
  }

  @Override
  public void injectMembers(NotificationsService instance) {
    injectNewsRepository(instance, newsRepositoryProvider.get());
  }

  public static void injectNewsRepository(NotificationsService instance,
      NewsRepository newsRepository) {
    // Direct field write: newsRepository must not be private for this same-package class to assign
    // it.
    instance.newsRepository = newsRepository;
  }
}
