/*
 * Binds NewsRepository to NewsRepositoryImpl through AppModule: get obtains an implementation from
 * the stored provider, hands it to the module's provide method through the static helper, and
 * returns that result after a null check.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.data.repository.NewsRepository;
import com.evlera.festee.data.repository.NewsRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNewsRepository$app_prodReleaseFactory implements Factory<NewsRepository> {
  private final AppModule module;

  /**
   * Queried on each get call, so whether callers get one shared NewsRepositoryImpl depends on how
   * this provider is scoped.
   */
  private final Provider<NewsRepositoryImpl> implProvider;

  public AppModule_ProvideNewsRepository$app_prodReleaseFactory(AppModule module,
      Provider<NewsRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NewsRepository get() {
    return provideNewsRepository$app_prodRelease(module, implProvider.get());
  }

  public static AppModule_ProvideNewsRepository$app_prodReleaseFactory create(AppModule module,
      Provider<NewsRepositoryImpl> implProvider) {
    return new AppModule_ProvideNewsRepository$app_prodReleaseFactory(module, implProvider);
  }

  /**
   * Throws a NullPointerException with the fixed message if the module returns null for the given
   * implementation.
   */
  public static NewsRepository provideNewsRepository$app_prodRelease(AppModule instance,
      NewsRepositoryImpl impl) {
    return Preconditions.checkNotNull(instance.provideNewsRepository$app_prodRelease(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
