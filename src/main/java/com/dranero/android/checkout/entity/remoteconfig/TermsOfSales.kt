package com.dranero.android.checkout.entity.remoteconfig

/**
 * Whether the shopper must accept the terms of sale, and the page that holds them.
 */
data class TermsOfSales(
    val enabled: Boolean = false,
    val url: String = ""
)
