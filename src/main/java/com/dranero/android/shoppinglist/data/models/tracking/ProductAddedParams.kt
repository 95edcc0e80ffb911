/*
 * Immutable value holder of three required strings: screenName, sku and vendorId.
 */
package com.dranero.android.shoppinglist.data.models.tracking

data class ProductAddedParams(
    val screenName: String,
    val sku: String,
    val vendorId: String
)
