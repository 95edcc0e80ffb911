package com.dranero.android.shoppinglist.data.models.product

import com.dranero.android.shoppinglist.data.enum_.ProductType

/**
 * One element of the shopping list. [suggestedQuantity] is what the list proposes; the cart state
 * ([addedToCart], [cartQuantity], [currentQuantity]) is filled from the cart.
 */
data class Product(
    val platformId: String?,
    val type: ProductType?,
    val sku: String?,
    val name: String?,
    val brandName: String?,
    val imageUrl: String?,
    val vendorId: String?,
    val vendorName: String?,
    val suggestedQuantity: Int?,
    val price: Price?,
    val container: Container?,
    val itemPackage: Package?,
    val promotion: Promotion?,
    val hasMultiplePromotions: Boolean?,
    val availability: Availability?,
    val comboLimit: ComboLimit?,
    val enforcement: Enforcement?,
    var addedToCart: Boolean = false,
    var cartQuantity: Int? = 0,
    var currentQuantity: Int? = suggestedQuantity,
    /** The quantity before the last change of the product's quantifier. */
    var originalQuantity: Int? = null
) {
    /** The product's stock count, none while its availability is unknown. */
    val getInventoryCountValue: Int? get() = availability?.count
}

data class Price(val price: Double?, val originalPrice: Double?)

data class Container(
    val name: String?,
    val size: Double?,
    val unitOfMeasurement: String?,
    val returnable: Boolean,
    val fullContainerDescription: String?
)

data class Package(val name: String?, val itemCount: Int?, val fullPackageDescription: String?)

data class Promotion(val title: String?, val ranges: List<PromotionRange>)

data class PromotionRange(val initialQuantity: Int?, val finalQuantity: Int?, val price: Double?)

data class Availability(val count: Int?, val inventoryTracked: Boolean)

data class ComboLimit(val maxQuantity: Int?)

data class Enforcement(val maxQuantity: Int?)
