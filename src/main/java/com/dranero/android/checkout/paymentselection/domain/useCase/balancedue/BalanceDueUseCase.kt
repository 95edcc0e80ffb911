package com.dranero.android.checkout.paymentselection.domain.useCase.balancedue

import com.dranero.android.checkout.paymentselection.presentation.model.balancedue.BalanceDueState

/** The current account's balance due, from its credit. */
interface BalanceDueUseCase {
    suspend fun getCreditInfo(): BalanceDueState
}
