/*
 * Immutable single-field holder; data class equality and copy work on screenName alone.
 */
package com.dranero.android.shoppinglist.data.models.tracking

data class ProductListViewedParams(
    val screenName: String
)
