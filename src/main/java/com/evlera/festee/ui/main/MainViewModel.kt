/*
 * Exposes to the main screen the selected root event and the bottom menu list as LiveData taken
 * straight from the repositories, plus a pass-through check of whether an event was ever chosen.
 */
package com.evlera.festee.ui.main

import androidx.lifecycle.LiveData
import com.evlera.festee.data.entities.MenuReference
import com.evlera.festee.data.repository.MenuRepository
import com.evlera.festee.data.repository.RootEventRepository
import com.evlera.festee.ui.base.BaseViewModel
import javax.inject.Inject

class MainViewModel @Inject constructor(
    val rootEventRepository: RootEventRepository,
    menuRepository: MenuRepository
) : BaseViewModel() {

    val rootEvent: LiveData<RootEventRepository.RootEventHolder> = rootEventRepository.selectedEvent
    val primaryMenu: LiveData<List<MenuReference>> = menuRepository.getBottomMenu()

    fun checkEventEverSet() = rootEventRepository.checkEventEverSet()

}
