package com.dranero.android.beesdatasource.dataprovider.providers.database.entities

import com.dranero.android.beesdatasource.datasource.cart.model.ProductType

/**
 * Only id, quantity and type are required; accountId and cartId default to empty strings and
 * analyticsData to null.
 */
data class CartItem(
    val id: String,
    val accountId: String = "",
    val cartId: String = "",
    val quantity: Int,
    val type: ProductType,
    val analyticsData: AnalyticsData? = null,
)
