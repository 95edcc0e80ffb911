/*
 * Chooses the next cart screen from remote feature flags: a Start intent launches a coroutine that
 * emits Loading, then ProceedToNextScreen, on state. The flags are read from the repository on
 * each access, so every Start uses their current values.
 */
package com.dranero.android.cart.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.cart.entity.remoteconfig.FeatureFlags
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import unnamed.CartRepository

class RouterViewModel constructor(
    private val configurationUseCase: CartRepository,
) : ViewModel() {
    sealed class RouterIntent {
        object Start : RouterIntent()
    }

    sealed class RouterState {
        data class ProceedToNextScreen(
            val isHexaDsmEnabled: Boolean,
            val isComposeEnabled: Boolean
        ) : RouterState()
        object Loading : RouterState()
    }

    /**
     * With no replay, values emitted while nothing collects are dropped, so the screen must
     * collect state before sending Start.
     */
    private val mutableState = MutableSharedFlow<RouterState>()
    val state: SharedFlow<RouterState> = mutableState

    val featureFlags: FeatureFlags get() = configurationUseCase.featureFlags

    private suspend fun chooseDestination() {
        mutableState.emit(RouterState.Loading)
        // HexaDsm is on only when both the global and the cart flags are set.
        val hexaDsmEnabled: Boolean =
            featureFlags.globalHexaDsmEnabled && featureFlags.cartHexaDsmEnabled
        mutableState.emit(
            RouterState.ProceedToNextScreen(
                isHexaDsmEnabled = hexaDsmEnabled,
                isComposeEnabled = featureFlags.composeEnabled
            )
        )
    }

    fun handleIntent(intent: RouterIntent) {
        viewModelScope.launch {
            when (intent) {
                RouterIntent.Start -> chooseDestination()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
