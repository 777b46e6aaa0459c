/*
 * Contributes an injector for PlaceDetailFragment: its class maps to a subcomponent factory, and
 * the subcomponent injects the fragment with bindings from PlaceFragmentModule.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.ui.detail.place.PlaceDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ContributePlaceDetailFragment.PlaceDetailFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ContributePlaceDetailFragment {
  private FragmentBuilderModule_ContributePlaceDetailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PlaceDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlaceDetailFragmentSubcomponent.Factory builder);

  /**
   * The generic argument fixes the single type this subcomponent can inject, here
   * PlaceDetailFragment.
   */
  @Subcomponent(
    modules = PlaceFragmentModule.class
  )
  public interface PlaceDetailFragmentSubcomponent extends AndroidInjector<PlaceDetailFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PlaceDetailFragment> {}
  }
}
