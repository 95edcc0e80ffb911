package com.dranero.android.cart.entity

/**
 * One seller's cart in the overview.
 */
data class Seller(
    val id: String,
    val vendorId: String,
    val minimumOrderDisclaimerMessageEnabled: Boolean = false,
    val summaryDynamicEnabled: Boolean = false,
    val overview: SellerOverview = SellerOverview()
)
