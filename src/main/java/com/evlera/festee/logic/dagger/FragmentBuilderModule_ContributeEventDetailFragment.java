/*
 * Contributes an injector for EventDetailFragment: the subcomponent below is built from
 * EventFragmentModule, so this fragment gets that module's bindings, and its factory is registered
 * under the fragment's class in the injector-factory map.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.ui.detail.event.EventDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ContributeEventDetailFragment.EventDetailFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ContributeEventDetailFragment {
  private FragmentBuilderModule_ContributeEventDetailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EventDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EventDetailFragmentSubcomponent.Factory builder);

  @Subcomponent(
    modules = EventFragmentModule.class
  )
  public interface EventDetailFragmentSubcomponent extends AndroidInjector<EventDetailFragment> {
    /**
     * Dagger implements this factory; its create call receives the fragment instance and returns
     * the subcomponent that injects it.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<EventDetailFragment> {}
  }
}
