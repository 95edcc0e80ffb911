/*
 * Carries one combo line's price, quantity, title and total, each held as a String.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa.models

data class ComboItem(
    val price: String,
    val quantity: String,
    val title: String,
    val total: String
)
