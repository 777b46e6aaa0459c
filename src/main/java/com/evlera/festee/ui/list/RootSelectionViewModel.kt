/*
 * Exposes the repository's event list and current selection as LiveData for the selection screen.
 * It forwards a chosen id to the repository, whose selectedEvent update is what the screen reacts
 * to.
 */
package com.evlera.festee.ui.list

import androidx.lifecycle.LiveData
import com.evlera.festee.data.entities.RootEvent
import com.evlera.festee.data.repository.RootEventRepository
import com.evlera.festee.data.utils.Resource
import com.evlera.festee.ui.base.BaseViewModel
import javax.inject.Inject

class RootSelectionViewModel @Inject constructor(
    val rootEventRepository: RootEventRepository
) : BaseViewModel() {
    val rootEvents: LiveData<Resource<List<RootEvent>>> = rootEventRepository.allEvents
    val selectedEvent: LiveData<RootEventRepository.RootEventHolder> = rootEventRepository.selectedEvent

    fun selectRootEvent(id: Long) {
        rootEventRepository.selectEvent(id)
    }
}
