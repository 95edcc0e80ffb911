/*
 * Wraps a single nullable integration vendor identifier string.
 */
package com.dranero.android.orderhistory.models.api.v3

data class DynamicAttributes(
    val integrationVendorId: String?,
)
