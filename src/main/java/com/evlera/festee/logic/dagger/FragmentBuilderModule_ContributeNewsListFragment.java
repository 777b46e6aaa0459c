/*
 * Registers the injector for NewsListFragment: a subcomponent built on NewsFragmentModule, whose
 * factory is stored under the fragment's class in the injector-factory map.
 */
package com.evlera.festee.logic.dagger;

import com.evlera.festee.ui.news.NewsListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ContributeNewsListFragment.NewsListFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ContributeNewsListFragment {
  /**
   * Private so the class cannot be subclassed; it only carries declarations for Dagger to read.
   */
  private FragmentBuilderModule_ContributeNewsListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NewsListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewsListFragmentSubcomponent.Factory builder);

  @Subcomponent(
    modules = NewsFragmentModule.class
  )
  public interface NewsListFragmentSubcomponent extends AndroidInjector<NewsListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<NewsListFragment> {}
  }
}
