/*
 * Lets SettingsFragment be injected: the factory of a subcomponent built on SettingsFragmentModule
 * is bound into the map of injector factories under the fragment's class.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.ui.menu.settings.SettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ContributeSettingsFragment {
  private FragmentBuilderModule_ContributeSettingsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Factory builder);

  /**
   * Only SettingsFragmentModule is listed, so beyond the parent component's bindings the fragment
   * sees just that module's.
   */
  @Subcomponent(
    modules = SettingsFragmentModule.class
  )
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SettingsFragment> {}
  }
}
