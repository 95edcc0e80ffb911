package com.dranero.android.beesdatasource.datasource.cart.model

/**
 * Returnable empties (crates, bottles) that the shopper hands back with an order, within the
 * vendor's bounds.
 */
data class EmptiesItem(
    val id: String,
    val name: String,
    val minimumQuantity: Int,
    val maximumQuantity: Int,
    val quantity: Int
)
