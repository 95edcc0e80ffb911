/*
 * Immutable value holder grouping a button label, currency, screen name, a Double total and a Long
 * count.
 */
package com.dranero.android.shoppinglist.data.models.tracking

data class AddAllProductsParams(
    val buttonLabel: String,
    val currency: String,
    val screenName: String,
    val totalPriceAdded: Double,
    val uniqueSkusAdded: Long
)
