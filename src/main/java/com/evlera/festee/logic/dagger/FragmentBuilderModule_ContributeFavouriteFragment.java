/*
 * Registers an injector for HtmlFragment, keyed by that class, whose subcomponent draws on
 * MainFragmentModule, so injection requests from an HtmlFragment resolve to this factory.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.ui.html.HtmlFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ContributeFavouriteFragment.HtmlFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ContributeFavouriteFragment {
  private FragmentBuilderModule_ContributeFavouriteFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HtmlFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HtmlFragmentSubcomponent.Factory builder);

  /**
   * As a subcomponent it is a child of whichever component installs this module, so it can also
   * use that parent's bindings.
   */
  @Subcomponent(
    modules = MainFragmentModule.class
  )
  public interface HtmlFragmentSubcomponent extends AndroidInjector<HtmlFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<HtmlFragment> {}
  }
}
