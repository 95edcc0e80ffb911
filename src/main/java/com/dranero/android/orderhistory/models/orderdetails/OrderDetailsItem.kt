package com.dranero.android.orderhistory.models.orderdetails

import com.dranero.android.orderhistory.models.api.v3.ContainerV3

/**
 * A product line of the legacy order details, as its cell shows it: the product and container, the
 * quantity, prices and totals (formatted) now and at placement, whether they changed, its discount,
 * package counts, price per unit of measure and expiration badge.
 */
data class OrderDetailsItem(
    val sku: String?,
    val name: String?,
    val container: ContainerV3?,
    val quantity: Int,
    val formattedPrice: String?,
    val formattedTotal: String?,
    val formattedBrowsePriceInclDiscounts: String?,
    val typeOfUnit: String?,
    val packageUnitCount: Int?,
    val hasPackageUnitCount: Boolean,
    val packageItemCount: Int?,
    val hasPackageItemCount: Boolean,
    val itemHasDiscount: Boolean,
    val itemHasOriginalPrice: Boolean,
    val formattedOriginalPrice: String?,
    val hasDiscountPercentage: Boolean,
    val formattedDiscountPercentage: String?,
    val originalQuantityHasChanged: Boolean,
    val originalQuantity: Int?,
    val originalTotalHasChanged: Boolean,
    val originalTotal: String?,
    val formattedExpirationDate: String?,
    val itemClassification: String?
)
