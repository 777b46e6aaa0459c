/*
 * Contributes an injector for NewsDetailFragment, keyed by that class in the injector-factory map,
 * whose subcomponent uses NewsFragmentModule, the same module the news list fragment's
 * subcomponent uses.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.ui.detail.news.NewsDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ContributeNewsDetailFragment.NewsDetailFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ContributeNewsDetailFragment {
  private FragmentBuilderModule_ContributeNewsDetailFragment() {}

  /**
   * Abstract and bodiless because Dagger resolves the binding itself, handing out the subcomponent
   * factory wherever the map entry for this key is requested.
   */
  @Binds
  @IntoMap
  @ClassKey(NewsDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewsDetailFragmentSubcomponent.Factory builder);

  @Subcomponent(
    modules = NewsFragmentModule.class
  )
  public interface NewsDetailFragmentSubcomponent extends AndroidInjector<NewsDetailFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<NewsDetailFragment> {}
  }
}
