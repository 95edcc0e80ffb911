/*
 * Groups ids, a display name, an order number and dynamic attributes, each nullable.
 */
package com.dranero.android.orderhistory.models.api.v3

data class Vendor(
    val accountId: String?,
    val displayName: String?,
    val dynamicAttributes: DynamicAttributes?,
    val id: String?,
    val orderNumber: String?,
)
