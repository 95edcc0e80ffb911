package com.dranero.android.checkout.paymentselection.domain.model.account

/**
 * Who pays: the current account, its store's vendor, the user, and the person (account and user).
 */
data class AccountModel(
    val accountId: String,
    val vendorId: String,
    val userId: String,
    val personId: String
)
