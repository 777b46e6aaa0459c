/*
 * Binds MenuRepository to MenuRepositoryImpl through AppModule: get resolves an implementation
 * from the provider, forwards it through the static helper to the module's provide method, and
 * returns the module's result once it has passed a null check.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.data.repository.MenuRepository;
import com.evlera.festee.data.repository.MenuRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMenuRepository$app_prodReleaseFactory implements Factory<MenuRepository> {
  private final AppModule module;

  /**
   * Resolved on each get call, so whether one MenuRepositoryImpl is shared depends on the scoping
   * of this provider.
   */
  private final Provider<MenuRepositoryImpl> implProvider;

  public AppModule_ProvideMenuRepository$app_prodReleaseFactory(AppModule module,
      Provider<MenuRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MenuRepository get() {
    return provideMenuRepository$app_prodRelease(module, implProvider.get());
  }

  public static AppModule_ProvideMenuRepository$app_prodReleaseFactory create(AppModule module,
      Provider<MenuRepositoryImpl> implProvider) {
    return new AppModule_ProvideMenuRepository$app_prodReleaseFactory(module, implProvider);
  }

  /**
   * Throws a NullPointerException with the fixed message if the module returns null for the given
   * implementation.
   */
  public static MenuRepository provideMenuRepository$app_prodRelease(AppModule instance,
      MenuRepositoryImpl impl) {
    return Preconditions.checkNotNull(instance.provideMenuRepository$app_prodRelease(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
