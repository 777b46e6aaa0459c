/*
 * Declares what the news screens need: unread count, the news list, single items wrapped in a
 * nullable holder, seen flags, and refresh.
 */
package com.evlera.festee.data.repository

import androidx.lifecycle.LiveData

import com.evlera.festee.data.views.News

interface NewsRepository {

    val unreadCount: LiveData<Int>

    val news: LiveData<List<News>>

    fun setSeen(id: Long)

    fun getSpecificNews(id: Long): LiveData<NewsHolder>

    fun setAllSeen()

    fun triggerRefresh()

    data class NewsHolder(val news: News?)
}
