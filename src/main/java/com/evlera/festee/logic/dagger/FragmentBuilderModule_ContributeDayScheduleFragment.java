/*
 * Makes DayScheduleFragment injectable through Dagger-Android: the nested subcomponent injects it
 * with MainFragmentModule's bindings, and its factory is placed in the class-keyed map of injector
 * factories that is looked up when the fragment requests injection.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.ui.schedule.day.DayScheduleFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ContributeDayScheduleFragment.DayScheduleFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ContributeDayScheduleFragment {
  private FragmentBuilderModule_ContributeDayScheduleFragment() {}

  /**
   * Another entry with the same class key anywhere in the component would be rejected by Dagger as
   * a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(DayScheduleFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DayScheduleFragmentSubcomponent.Factory builder);

  @Subcomponent(
    modules = MainFragmentModule.class
  )
  public interface DayScheduleFragmentSubcomponent extends AndroidInjector<DayScheduleFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DayScheduleFragment> {}
  }
}
