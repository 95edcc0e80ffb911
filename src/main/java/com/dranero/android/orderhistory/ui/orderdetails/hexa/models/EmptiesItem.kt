/*
 * Carries the empties summary, a total amount and a total price, both as Strings.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa.models

data class EmptiesItem(
    val totalAmount: String,
    val totalPrice: String
)
