package com.dranero.android.beesdatasource.datasource.checkout.model

/**
 * The account a cart is checked out for, with the signed-in user.
 */
data class CheckoutAccount(
    val userId: String,
    val accountId: String,
    val accountName: String,
    val taxId: String = "",
    val hasWellsFargoPayments: Boolean = false,
    val hasPONumberRequired: Boolean = false,
    val partnerStore: String = ""
)
