package com.dranero.android.beerrecommender.model

/**
 * When (epoch milliseconds) the cross-sell popup was last opened for an account and vendor.
 */
data class CSUSOpened(
    val accountId: String,
    val vendorId: String,
    val date: Long
)
