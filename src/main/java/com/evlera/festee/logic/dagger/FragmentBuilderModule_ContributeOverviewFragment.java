/*
 * Makes OverviewFragment injectable by mapping its class to the factory of a subcomponent that
 * injects it with MainFragmentModule's bindings.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.ui.overview.OverviewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ContributeOverviewFragment.OverviewFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ContributeOverviewFragment {
  private FragmentBuilderModule_ContributeOverviewFragment() {}

  /**
   * The key must name the exact runtime class of the fragment being injected, since the lookup is
   * done by that class.
   */
  @Binds
  @IntoMap
  @ClassKey(OverviewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OverviewFragmentSubcomponent.Factory builder);

  @Subcomponent(
    modules = MainFragmentModule.class
  )
  public interface OverviewFragmentSubcomponent extends AndroidInjector<OverviewFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<OverviewFragment> {}
  }
}
