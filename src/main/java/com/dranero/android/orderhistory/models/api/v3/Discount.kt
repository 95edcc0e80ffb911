/*
 * Holds a discount's type label and numeric value, both nullable.
 */
package com.dranero.android.orderhistory.models.api.v3

data class Discount(
    val type: String?,
    val value: Double?,
)
