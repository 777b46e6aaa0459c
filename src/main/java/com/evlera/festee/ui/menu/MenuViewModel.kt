/*
 * Gives the menu screen its data by handing on repository values without changing them.
 * canChangeEvent and unreadNews are the repositories' own LiveData. getMenuContent asks the menu
 * repository again on every call. removePairedEvent only clears the selected event.
 */
package com.evlera.festee.ui.menu

import androidx.lifecycle.LiveData
import com.evlera.festee.data.entities.MenuReference
import com.evlera.festee.data.repository.MenuRepository
import com.evlera.festee.data.repository.NewsRepository
import com.evlera.festee.data.repository.RootEventRepository
import com.evlera.festee.ui.base.BaseViewModel
import javax.inject.Inject

class MenuViewModel @Inject constructor(
  val rootEventRepository: RootEventRepository, val menuRepository: MenuRepository,
  newsRepository: NewsRepository
) : BaseViewModel() {
  val canChangeEvent: LiveData<Boolean> = rootEventRepository.hasMultipleEvents
  val unreadNews: LiveData<Int> = newsRepository.unreadCount

  fun getMenuContent(id: Long): LiveData<List<MenuReference>> = menuRepository.getMenu(id)

  fun removePairedEvent() {
    rootEventRepository.clearSelectedEvent()
  }
}
