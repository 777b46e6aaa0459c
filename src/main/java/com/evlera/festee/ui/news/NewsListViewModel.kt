package com.evlera.festee.ui.news

import androidx.lifecycle.LiveData
import com.evlera.festee.data.repository.NewsRepository
import com.evlera.festee.data.views.News
import com.evlera.festee.ui.base.BaseViewModel
import javax.inject.Inject

class NewsListViewModel @Inject constructor(
    val newsRepository: NewsRepository
) : BaseViewModel() {

    val news: LiveData<List<News>>

    val unreadCount: LiveData<Int>

    /**
     * Both streams are fetched once, when the view model is created, and outlive recreated
     * fragment views.
     */
    init {
        news = newsRepository.news
        unreadCount = newsRepository.unreadCount
    }

    /**
     * This only writes to the repository. news and unreadCount change when the repository's
     * LiveData emits.
     */
    fun setSeen(id: Long) {
        newsRepository.setSeen(id)
    }

    fun setAllRead() {
        newsRepository.setAllSeen()
    }
}
