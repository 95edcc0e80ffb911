package com.dranero.android.checkout.paymentselection.presentation.model.balancedue

/** The account's balance due with its seller, formatted for display ("-" when unknown). */
sealed class BalanceDueState {
    abstract val balance: String

    data class Success(override val balance: String) : BalanceDueState()

    data class Error(override val balance: String) : BalanceDueState()
}
