/*
 * Immutable value holder for one item's strings plus its previous and new positions as Long
 * values; data class equality compares every field.
 */
package com.dranero.android.shoppinglist.data.models.tracking

data class DragAndDropParams(
    val brand: String,
    val itemId: String,
    val productName: String,
    val newPosition: Long,
    val previousPosition: Long,
    val screenName: String,
    val sku: String,
    val vendorId: String
)
