/*
 * Declares read access to menu entries as LiveData, both for the bottom menu and for a given id.
 */
package com.evlera.festee.data.repository

import androidx.lifecycle.LiveData

import com.evlera.festee.data.base.RootDependentRepository
import com.evlera.festee.data.entities.MenuReference

interface MenuRepository : RootDependentRepository {
    fun getBottomMenu(): LiveData<List<MenuReference>>
    fun getMenu(id: Long): LiveData<List<MenuReference>>
}
