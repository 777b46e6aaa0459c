/*
 * Binds UserRepository to UserRepositoryImpl through AppModule: get takes an implementation from
 * the stored provider, forwards it through the static helper to the module's provide method, and
 * returns what the module gives back after a null check.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.data.repository.UserRepository;
import com.evlera.festee.data.repository.UserRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserRepository$app_prodReleaseFactory implements Factory<UserRepository> {
  private final AppModule module;

  /**
   * Resolved on each get call, so sharing of one UserRepositoryImpl across injections depends on
   * this provider's scoping.
   */
  private final Provider<UserRepositoryImpl> implProvider;

  public AppModule_ProvideUserRepository$app_prodReleaseFactory(AppModule module,
      Provider<UserRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public UserRepository get() {
    return provideUserRepository$app_prodRelease(module, implProvider.get());
  }

  public static AppModule_ProvideUserRepository$app_prodReleaseFactory create(AppModule module,
      Provider<UserRepositoryImpl> implProvider) {
    return new AppModule_ProvideUserRepository$app_prodReleaseFactory(module, implProvider);
  }

  /**
   * Throws a NullPointerException with the fixed message if the module returns null for the given
   * implementation.
   */
  public static UserRepository provideUserRepository$app_prodRelease(AppModule instance,
      UserRepositoryImpl impl) {
    return Preconditions.checkNotNull(instance.provideUserRepository$app_prodRelease(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
