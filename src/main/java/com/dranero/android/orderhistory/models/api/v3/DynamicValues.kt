/*
 * Wraps a single nullable deposit amount as a Double.
 */
package com.dranero.android.orderhistory.models.api.v3

data class DynamicValues(
    val deposit: Double?,
)
