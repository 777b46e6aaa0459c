/*
 * Contributes the Dagger-Android injector for InterpretDetailFragment: the fragment's class is the
 * map key, the subcomponent factory is the value, and the subcomponent supplies bindings from
 * InterpretFragmentModule when the fragment's members are injected.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.ui.detail.interpret.InterpretDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ContributeInterpretDetailFragment.InterpretDetailFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ContributeInterpretDetailFragment {
  private FragmentBuilderModule_ContributeInterpretDetailFragment() {}

  /**
   * The parameter's type selects the bound factory; the wildcard return type lets the entry sit in
   * the shared map beside other fragments' factories.
   */
  @Binds
  @IntoMap
  @ClassKey(InterpretDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InterpretDetailFragmentSubcomponent.Factory builder);

  @Subcomponent(
    modules = InterpretFragmentModule.class
  )
  public interface InterpretDetailFragmentSubcomponent extends AndroidInjector<InterpretDetailFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<InterpretDetailFragment> {}
  }
}
