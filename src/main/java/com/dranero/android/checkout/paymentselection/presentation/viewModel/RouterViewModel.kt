package com.dranero.android.checkout.paymentselection.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.dranero.android.beesdatasource.datasource.paymentmethod.provider.PaymentMethodFirebaseRemoteConfigProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.DsmState

/**
 * The payment selection's route: idle until started, then whether the payment selection's
 * configuration turns its HexaDsm list on.
 */
class RouterViewModel(private val configProvider: PaymentMethodFirebaseRemoteConfigProvider) : ViewModel() {

    private val mutableUiState = MutableStateFlow<DsmState>(DsmState.Idle)

    val uiState: StateFlow<DsmState> = mutableUiState

    fun start() {
        mutableUiState.value = DsmState.Success(configProvider.getConfigs().hexaDsmEnabled)
    }
}
