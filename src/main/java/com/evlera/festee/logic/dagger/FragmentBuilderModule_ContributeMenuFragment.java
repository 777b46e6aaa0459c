/*
 * Binds an injector factory for MenuFragment under its class key; the subcomponent it creates
 * injects the fragment with MainFragmentModule's bindings.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.ui.menu.MenuFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ContributeMenuFragment.MenuFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ContributeMenuFragment {
  private FragmentBuilderModule_ContributeMenuFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MenuFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MenuFragmentSubcomponent.Factory builder);

  @Subcomponent(
    modules = MainFragmentModule.class
  )
  public interface MenuFragmentSubcomponent extends AndroidInjector<MenuFragment> {
    /**
     * Extends AndroidInjector.Factory so the map, typed on wildcard factories, can hold it
     * alongside the other fragments' factories.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MenuFragment> {}
  }
}
