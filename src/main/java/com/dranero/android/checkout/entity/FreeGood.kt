package com.dranero.android.checkout.entity

/**
 * A free-good offer of a priced cart: the items the shopper may take, up to [maxQuantity].
 */
data class FreeGood(
    val hashcode: String = "",
    val dealId: String = "",
    val maxQuantity: Int? = null,
    val pricingReason: String = "",
    val freeGoodExpirationDate: String? = null,
    val freeGoodItems: List<FreeGoodItem> = listOf(),
    val type: String = ""
) {
    /** The items the shopper took (a quantity above zero). */
    val onlySelected: List<FreeGoodItem>
        get() = freeGoodItems.filter { it.quantity > 0 }
}

data class FreeGoodItem(
    val id: String = "",
    val sku: String = "",
    val vendorItemId: String = "",
    val image: String = "",
    val name: String = "",
    val containerDescription: String = "",
    val quantity: Int = 0
)
