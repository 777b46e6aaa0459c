/*
 * Registers RootSelectionActivity with Dagger's Android injection: the abstract binding puts the
 * subcomponent's Factory into a map keyed by the activity class, and that Factory builds a
 * subcomponent, configured by RootSelectionModule, that injects the activity.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.ui.list.RootSelectionActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesBuilderModule_BindRootSelectionActivity.RootSelectionActivitySubcomponent.class)
public abstract class ActivitiesBuilderModule_BindRootSelectionActivity {
  /**
   * Private constructor: Dagger reads the module only through its annotations and never
   * instantiates it.
   */
  private ActivitiesBuilderModule_BindRootSelectionActivity() {}

  @Binds
  @IntoMap
  @ClassKey(RootSelectionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RootSelectionActivitySubcomponent.Factory factory);

  @Subcomponent(modules = {RootSelectionModule.class})
  public interface RootSelectionActivitySubcomponent extends AndroidInjector<RootSelectionActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<RootSelectionActivity> {}
  }
}
