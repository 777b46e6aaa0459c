/*
 * Registers the news list and news detail ViewModels in the provider map. Both news fragments
 * install this module, so each can obtain either one through the factory.
 */
package com.evlera.festee.logic.dagger

import androidx.lifecycle.ViewModel
import com.evlera.festee.ui.detail.news.NewsDetailViewModel
import com.evlera.festee.ui.news.NewsListViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class NewsFragmentModule{

    @Binds
    @IntoMap
    @ViewModelKey(NewsListViewModel::class)
    abstract fun bindsNewsListViewModel(viewModel: NewsListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NewsDetailViewModel::class)
    abstract fun bindsNewsDetailModel(viewModel: NewsDetailViewModel): ViewModel

}
