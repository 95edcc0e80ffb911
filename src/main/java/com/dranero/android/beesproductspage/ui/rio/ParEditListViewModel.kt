/*
 * Shows the repository config as LiveData and keeps a separate list of cell props. changeState
 * writes the flag through the repository, while updateItemsParEnabled rewrites only the local
 * list.
 */
package com.dranero.android.beesproductspage.ui.rio

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.ListProps
import unnamed.MutableStateLiveData
import unnamed.ParEditCellProps
import unnamed.PpConfig
import unnamed.PpConfigRepository

class ParEditListViewModel(
    private val ppConfigRepository: PpConfigRepository,
) : ViewModel() {

    /**
     * asLiveData collects the repository flow only while this LiveData has active observers.
     */
    val state: LiveData<PpConfig> = ppConfigRepository.getConfig().asLiveData()
    private val mutableItems = MutableStateLiveData<ListProps<ParEditCellProps>>()
    val items: LiveData<ListProps<ParEditCellProps>> = mutableItems

    fun changeState(isParEnabled: Boolean) {
        viewModelScope.launch {
            ppConfigRepository.setParEnabled(isParEnabled)
        }
    }

    fun updateItemsParEnabled(isParEnabled: Boolean) {
        // Before any list has been emitted, the map yields null and orEmpty emits an empty list.
        // Three items give three copies that share the new flag and keep their other fields.
        mutableItems.emit(
            ListProps(mutableItems.value?.items?.map { it.copy(isParEnabled = isParEnabled) }.orEmpty())
        )
    }
}
