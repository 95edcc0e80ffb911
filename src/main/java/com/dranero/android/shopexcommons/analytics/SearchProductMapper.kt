/*
 * Turns a list of search results into generated analytics product items, one per result and in the
 * same order. Each item gets a 1-based position, a currency looked up from the configured locale,
 * and an adjusted base price only when the price differs from the original one. Variant types list
 * the product's own package first, followed by one entry per variant. Deal fields come from the
 * first discount only, and many other fields are sent as explicit nulls.
 */
package com.dranero.android.shopexcommons.analytics

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.search.model.SearchProduct
import com.segment.generated.ProductsItem8
import com.segment.generated.VariantsTypesItem11

class SearchProductMapper(
    private val beesConfiguration: BeesConfigurationRepository
) {
    companion object {
        /**
         * Offset that turns the zero-based list index into a 1-based position: index 0 becomes
         * position 1 and index 4 becomes position 5.
         */
        private const val REAL_POSITION = 1
    }

    /**
     * The entry is built even when the product has no package; its variant type is then null.
     */
    private fun SearchProduct.getVariantsTypes() =
        VariantsTypesItem11.Builder()
            .variantType(searchPackage?.packageId)
            .build()

    /**
     * Keeps the price only when it is non-null and differs from originalPrice: 8.0 against 10.0
     * gives 8.0, 10.0 against 10.0 gives null, and a null price gives null.
     */
    private fun Double?.toAdjBasePrice(originalPrice: Double?): Double? = this.takeIf { this != originalPrice && this != null }

    /**
     * The currency is fetched from the configuration again for every item. The variantsTypes list
     * always has at least one entry, for the product itself, plus one for each variant.
     */
    fun toProductsItem7(searchProducts: List<SearchProduct>) = searchProducts.mapIndexed { index, item ->
        ProductsItem8.Builder()
            .itemId(item.id)
            .sku(item.sku)
            .name(item.itemName)
            .imageUrl(item.itemImage)
            .inventoryCount(item.inventoryCount?.toLong())
            .packaging(item.searchPackage?.fullPackageDescription)
            .basePrice(item.originalPrice)
            .price(item.price)
            .currency(beesConfiguration.getCurrencyCode(beesConfiguration.getLocale()))
            .vendorItemId(item.vendorId)
            .promotionType(null)
            .position((index + REAL_POSITION).toLong())
            .maxQuantity(null)
            .expirationDate(null)
            .isMandatoryDeal(null)
            .category(null)
            .isDefaultRecommendation(null)
            .isRedemption(null)
            .isSuggested(null)
            .originalQuantity(null)
            .page_(null)
            .pageItemCount(null)
            .pointsEarned(null)
            .pointsRedeemed(null)
            .quantity(null)
            .recommendationId(null)
            .recommendationType(null)
            .recommendedQuantity(null)
            .relevanceScore(null)
            .vendorDealId(null)
            .brand(item.brandName)
            .adjBasePrice(item.price.toAdjBasePrice(item.originalPrice))
            .vendorId(item.vendorId ?: "")
            .isVariantAvailable(item.variant)
            .variantsTypes(listOf(item.getVariantsTypes()) + (item.variants.map { it.getVariantsTypes() }))
            .let { product ->
                item.discounts?.firstOrNull().let { deal ->
                    product.dealName(deal?.title)
                    // Only the first discount feeds the deal title, id and description; a null or
                    // empty discount list leaves all three null.
                    product.dealId(deal?.discountId)
                    product.dealDescription(deal?.description)
                    // Building inside let makes the built item the lambda's result, and so the
                    // element mapIndexed puts in the list.
                    product.build()
                }
            }
    }
}
