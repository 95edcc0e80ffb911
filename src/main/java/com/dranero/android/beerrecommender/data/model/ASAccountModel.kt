package com.dranero.android.beerrecommender.data.model

/** The account recommendations are asked for, with its current store and that store's vendor. */
data class ASAccountModel(
    val accountId: String,
    val storeId: String,
    val vendorId: String
)
