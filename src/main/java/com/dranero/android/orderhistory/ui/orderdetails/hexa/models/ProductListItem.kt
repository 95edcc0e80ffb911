package com.dranero.android.orderhistory.ui.orderdetails.hexa.models

/**
 * A product line of the details: its name, description and packaging, its values at placement
 * (only those that changed) and now, whether it is discounted, its expiration badge, whether it
 * comes in returnables, the ids the edit screen needs and whether its quantity may be edited.
 */
data class ProductListItem(
    val name: String,
    val description: ProductDescription,
    val packaging: String?,
    val originalValues: OriginalValues?,
    val currentValues: CurrentValues?,
    val discount: Boolean?,
    val fifo: FifoParams?,
    val returnable: Boolean,
    val containerId: String,
    val vendorItemId: String,
    val isEditEnabled: Boolean
)

/** The package's unit and item counts and the item's size and container. */
data class ProductDescription(
    val packageUnitCount: String,
    val packageItemCount: String,
    val itemSizeName: String
)

/** A line's unit price, total and quantity at placement; null where they did not change. */
data class OriginalValues(
    val price: String?,
    val total: String?,
    val quantity: String?
)

/**
 * A line's unit price, total and quantity now, the price per unit of measure with its unit, and
 * whether the line costs nothing.
 */
data class CurrentValues(
    val price: String?,
    val total: String?,
    val quantity: String?,
    val pricePerUnit: String?,
    val typeOfUnit: String?,
    val totalIsZero: Boolean
)
