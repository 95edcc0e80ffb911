package com.dranero.android.beesdatasource.datasource.account.model

/**
 * How the vendor takes part in the account: partner store, stock enforcement, up-sell, replacements
 * offered for its out-of-stock products.
 */
data class VendorParticipation(
    val partnerStore: String? = null,
    val enforcementEnabled: Boolean? = null,
    val hasUpSellEnabled: Boolean? = null,
    val inventorySolutionType: String? = null,
    val hasOOSReplacement: Boolean? = null
)
