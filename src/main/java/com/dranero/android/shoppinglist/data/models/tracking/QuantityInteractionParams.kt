/*
 * Immutable holder pairing originalQuantity with quantity as Long values, alongside three strings.
 */
package com.dranero.android.shoppinglist.data.models.tracking

data class QuantityInteractionParams(
    val cartId: String,
    val originalQuantity: Long,
    val quantity: Long,
    val screenName: String,
    val vendorId: String
)
