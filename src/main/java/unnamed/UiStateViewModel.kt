/*
 * Holds the current UiState in LiveData. changeUiState uses setValue, so it must be called on the
 * main thread.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

open class UiStateViewModel : ViewModel() {

    private val _uiStateLiveData: MutableLiveData<UiState<*>> = MutableLiveData()

    fun changeUiState(uiState: UiState<*>) {
        _uiStateLiveData.setValue(uiState)
    }

    val uiStateLiveData: LiveData<UiState<*>> get() = _uiStateLiveData
}
