/*
 * Tells dagger-android how to inject MainActivity. The subcomponent's factory is bound into the
 * map of injector factories keyed by activity class, and that subcomponent carries MainModule.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.ui.main.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesBuilderModule_BindMainActivity.MainActivitySubcomponent.class)
public abstract class ActivitiesBuilderModule_BindMainActivity {
  /**
   * The class is never instantiated. Dagger works only from its annotated abstract members.
   */
  private ActivitiesBuilderModule_BindMainActivity() {}

  /**
   * Map entry keyed by MainActivity.class, which injecting that activity looks up.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory factory);

  /**
   * MainModule bindings exist only inside this per-activity subcomponent.
   */
  @Subcomponent(modules = {MainModule.class})
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    // Dagger implements this factory. Its create call builds one subcomponent for the given
    // MainActivity instance.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
