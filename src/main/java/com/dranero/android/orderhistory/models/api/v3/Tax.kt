/*
 * Pairs a tax id with a Double value; either may be null.
 */
package com.dranero.android.orderhistory.models.api.v3

data class Tax(
    val id: String?,
    val value: Double?,
)
