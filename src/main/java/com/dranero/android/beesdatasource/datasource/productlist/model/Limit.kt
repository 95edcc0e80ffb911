package com.dranero.android.beesdatasource.datasource.productlist.model

/**
 * The per-account limit of a product: how many units the account may still order.
 */
data class Limit(val balance: Int? = null)
