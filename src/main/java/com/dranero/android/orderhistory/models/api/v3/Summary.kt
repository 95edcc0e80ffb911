/*
 * Holds price totals, a discount, charge and tax lists and dynamic values; every field is
 * nullable.
 */
package com.dranero.android.orderhistory.models.api.v3

data class Summary(
    val charges: List<Charge>?,
    val discount: Double?,
    val originalTotal: Double?,
    val subtotal: Double?,
    val taxes: List<Tax>?,
    val total: Double?,
    val dynamicValues: DynamicValues?
)
