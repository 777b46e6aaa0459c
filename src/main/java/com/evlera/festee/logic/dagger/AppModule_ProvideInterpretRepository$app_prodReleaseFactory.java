/*
 * Binds InterpretRepository to InterpretRepositoryImpl through AppModule: get resolves an
 * implementation from the stored provider, passes it to the module's provide method through the
 * static helper, and returns the module's answer once it has passed a null check.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.data.repository.InterpretRepository;
import com.evlera.festee.data.repository.InterpretRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideInterpretRepository$app_prodReleaseFactory implements Factory<InterpretRepository> {
  private final AppModule module;

  /**
   * Asked anew on each get call, so whether the same InterpretRepositoryImpl is reused across
   * injections depends on the scoping of this provider.
   */
  private final Provider<InterpretRepositoryImpl> implProvider;

  public AppModule_ProvideInterpretRepository$app_prodReleaseFactory(AppModule module,
      Provider<InterpretRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public InterpretRepository get() {
    return provideInterpretRepository$app_prodRelease(module, implProvider.get());
  }

  public static AppModule_ProvideInterpretRepository$app_prodReleaseFactory create(
      AppModule module, Provider<InterpretRepositoryImpl> implProvider) {
    return new AppModule_ProvideInterpretRepository$app_prodReleaseFactory(module, implProvider);
  }

  /**
   * Can be called with an implementation that is already built; a null return from the module
   * raises a NullPointerException with the fixed message.
   */
  public static InterpretRepository provideInterpretRepository$app_prodRelease(AppModule instance,
      InterpretRepositoryImpl impl) {
    return Preconditions.checkNotNull(instance.provideInterpretRepository$app_prodRelease(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
