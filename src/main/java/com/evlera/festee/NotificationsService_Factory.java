/*
 * Builds NotificationsService objects for Dagger. get() first constructs an instance with the
 * no-argument constructor, then sets its newsRepository field through
 * NotificationsService_MembersInjector using a value from the held provider.
 */
package com.evlera.festee;

import com.evlera.festee.data.repository.NewsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsService_Factory implements Factory<NotificationsService> {
  private final Provider<NewsRepository> newsRepositoryProvider;

  public NotificationsService_Factory(Provider<NewsRepository> newsRepositoryProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  @Override
  public NotificationsService get() {
    // newInstance leaves newsRepository unset, so the injection on the next line is needed before
    // the object is returned.
    NotificationsService instance = newInstance();
    NotificationsService_MembersInjector.injectNewsRepository(instance, newsRepositoryProvider.get());
    return instance;
  }

  public static NotificationsService_Factory create(
      Provider<NewsRepository> newsRepositoryProvider) {
    return new NotificationsService_Factory(newsRepositoryProvider);
  }

  /**
   * Plain construction with no field injection; callers using this directly must set
   * newsRepository themselves.
   */
  public static NotificationsService newInstance() {
    return new NotificationsService();
  }
}
