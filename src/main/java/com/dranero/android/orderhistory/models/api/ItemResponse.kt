package com.dranero.android.orderhistory.models.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A line of an order as the order rules read it: the product (sku, name), the quantity and total
 * ordered now and at placement, the unit price at placement and the line's discount.
 */
@Parcelize
data class ItemResponse(
    val sku: String?,
    val name: String?,
    val quantity: Int?,
    val originalQuantity: Int?,
    val total: Double?,
    val originalTotal: Double?,
    val originalPrice: Double?,
    val discount: Double?
) : Parcelable
