/*
 * Wraps a nullable list of weekday strings, where null and an empty list are distinct values.
 */
package com.dranero.android.orderhistory.models.api.v3

data class ShippingDays(
    val weekDays: List<String>?,
)
