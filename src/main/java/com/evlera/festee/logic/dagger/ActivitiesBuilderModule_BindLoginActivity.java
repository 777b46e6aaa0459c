/*
 * Tells dagger-android how to inject LoginActivity. The subcomponent's factory is bound into the
 * map of injector factories keyed by activity class, and that subcomponent carries LoginModule.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.ui.login.LoginActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesBuilderModule_BindLoginActivity.LoginActivitySubcomponent.class)
public abstract class ActivitiesBuilderModule_BindLoginActivity {
  /**
   * The class is never instantiated. Dagger works only from its annotated abstract members.
   */
  private ActivitiesBuilderModule_BindLoginActivity() {}

  /**
   * Map entry keyed by LoginActivity.class, which injecting that activity looks up.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory factory);

  /**
   * LoginModule bindings exist only inside this per-activity subcomponent.
   */
  @Subcomponent(modules = {LoginModule.class})
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    // Dagger implements this factory. Its create call builds one subcomponent for the given
    // LoginActivity instance.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}
