package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.dranero.android.beesdsm.beescustomerdsm.components.paywithpoints.PayWithPointsUiState

/**
 * Item block lambda for PaymentMethodItemList - Pay With Points component
 *
 * @param payWithPointsUiState Pay with points UI state
 */
internal class PaymentMethodItemListPoints(
    private val payWithPointsUiState: PayWithPointsUiState
) {
    /**
     * Renders from the state captured at construction, so a different state needs a new instance
     * of this class.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The modifier keeps its default value
        PayWithPointsPaymentMethodComponent(
            payWithPointsUiState = payWithPointsUiState
        )
    }
}
