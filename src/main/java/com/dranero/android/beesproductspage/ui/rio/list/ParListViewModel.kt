/*
 * Exposes a par list screen's state: the repository config as LiveData, and a mutable list-props
 * holder published read-only through state. Toggling par only writes through the repository; the
 * shown code sets no LiveData itself.
 */
package com.dranero.android.beesproductspage.ui.rio.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.dranero.android.browsecommons.shared_components.ParCellProps
import kotlinx.coroutines.launch
import unnamed.ListProps
import unnamed.MutableStateLiveData
import unnamed.PpConfigRepository

class ParListViewModel(
    private val ppConfigRepository: PpConfigRepository,
) : ViewModel() {

    /**
     * asLiveData collects the config flow only while the LiveData has active observers.
     */
    val ppConfig = ppConfigRepository.getConfig().asLiveData()
    val mutableState: MutableStateLiveData<ListProps<ParCellProps>> = MutableStateLiveData<ListProps<ParCellProps>>()
    val state: LiveData<ListProps<ParCellProps>> = mutableState

    fun changeState(isParEnabled: Boolean){
        // Runs on viewModelScope, so the write is cancelled if the view model is cleared first.
        viewModelScope.launch {
            ppConfigRepository.setParEnabled(isParEnabled)
        }
    }


}
