package com.dranero.android.orderhistory.ui.orderdetails.hexa.models

/**
 * The order's totals, formatted: subtotal, discount (empty for none), each tax and charge, the
 * total and the returnables' deposit (empty for none).
 */
data class SummaryItem(
    val subtotal: String,
    val discount: String,
    val taxes: List<TaxesItem>?,
    val charges: List<TaxesItem>?,
    val total: String,
    val deposit: String
)

/** A tax or charge: its amount and its name. */
data class TaxesItem(
    val value: String,
    val name: String
)
