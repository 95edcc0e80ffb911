package com.dranero.android.beesdatasource.datasource.productlist.model

/**
 * A discount on a product, with its price steps.
 */
data class Discounts(
    val discountId: String? = null,
    val discountType: String? = null,
    val title: String? = null,
    val description: String? = null,
    val itemIds: List<String>? = null,
    val promotionPrices: List<PromotionPrices>? = null,
    val lowestDiscountPrice: Double? = null,
    val highestDiscountPrice: Double? = null,
    val vendorPromotionId: String? = null,
    val suggestedRetailPrice: Double? = null,
    val profitMargin: ProfitMargin? = null
) {
    /** The deal's description, as the cart's and the products page's analytics name it. */
    val details: String? get() = description
}
