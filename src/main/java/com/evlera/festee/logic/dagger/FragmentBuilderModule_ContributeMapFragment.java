/*
 * Lets MapFragment be injected: its class keys a map entry holding the factory of a subcomponent
 * that uses MainFragmentModule.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.ui.map.MapFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ContributeMapFragment.MapFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ContributeMapFragment {
  private FragmentBuilderModule_ContributeMapFragment() {}

  /**
   * Without this entry the map lookup for MapFragment finds no factory, and injecting that
   * fragment fails at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(MapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MapFragmentSubcomponent.Factory builder);

  @Subcomponent(
    modules = MainFragmentModule.class
  )
  public interface MapFragmentSubcomponent extends AndroidInjector<MapFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MapFragment> {}
  }
}
