/*
 * Hands the fragment the repository's LiveData for one news id, keeping no state of its own.
 */
package com.evlera.festee.ui.detail.news

import androidx.lifecycle.LiveData

import com.evlera.festee.data.repository.NewsRepository
import com.evlera.festee.ui.base.BaseViewModel

import javax.inject.Inject

class NewsDetailViewModel @Inject constructor(val newsRepository: NewsRepository): BaseViewModel() {

    fun getSpecificNews(id: Long): LiveData<NewsRepository.NewsHolder> {
        return newsRepository.getSpecificNews(id)
    }
}
