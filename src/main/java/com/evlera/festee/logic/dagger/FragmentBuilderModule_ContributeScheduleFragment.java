/*
 * Registers a class-keyed injector factory for ScheduleFragment; the subcomponent it builds
 * supplies MainFragmentModule's bindings when the fragment's members are injected.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.ui.schedule.ScheduleFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponents attribute ties the nested interface to this module, so installing the module
 * in a component is what makes the factory available.
 */
@Module(subcomponents = FragmentBuilderModule_ContributeScheduleFragment.ScheduleFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ContributeScheduleFragment {
  private FragmentBuilderModule_ContributeScheduleFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ScheduleFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ScheduleFragmentSubcomponent.Factory builder);

  @Subcomponent(
    modules = MainFragmentModule.class
  )
  public interface ScheduleFragmentSubcomponent extends AndroidInjector<ScheduleFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ScheduleFragment> {}
  }
}
