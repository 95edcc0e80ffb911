/*
 * Maps a recommended item to one Price variant from the shared browse components, or to null. It
 * follows the same decision order as PriceComponentUseCase but builds Price, PricePerUnit and
 * ItemQuantity types. invoke fetches the post-off and price-per-sellable flags from the repository
 * configs, skips DTaaS items, and dispatches to exactly one private builder per call. Each builder
 * reads amounts through item extensions and formats them with Configuration.instance.locale. The
 * chosen builder's result is final, with no retry on a later rule.
 */
package com.dranero.android.beerrecommender.usecases.price

import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.beerrecommender.extensions.getDiscountedPrices
import com.dranero.android.beerrecommender.extensions.getLowestPriceValue
import com.dranero.android.beerrecommender.extensions.getPricePerContainer
import com.dranero.android.beerrecommender.extensions.getPricePostOffPrice
import com.dranero.android.beerrecommender.extensions.getPriceWhenThereSteppedDiscount
import com.dranero.android.beerrecommender.extensions.getUnitFormatted
import com.dranero.android.beerrecommender.extensions.hasSteppedDiscountAndDiscount
import com.dranero.android.beerrecommender.extensions.hasValidPricePerContainer
import com.dranero.android.beerrecommender.extensions.isPostOffPrice
import com.dranero.android.beerrecommender.extensions.isSteppedDiscountAndCurrentQtdEqualsZero
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.shopexcommons.components.PricePerUnit
import unnamed.ItemQuantity

/**
 * Builds the Price variant for a recommended item. A helper yields null instead of a partial
 * price when any amount it reads is missing.
 */
class PriceUseCase(private val recommenderRepository: RecommenderRepository) {

    /**
     * The original price becomes price and getPriceValue becomes promotionalPrice. The
     * getPricePostOffPrice result is only used as the unit amount, yet its absence still makes
     * this return null.
     */
    private fun setupPostOffPrice(
        recommendationItem: ASItemModel,
        isPricePerSellableEnabled: Boolean
    ): Price.PostOffPrice? {

        val getOriginalPrice = recommendationItem.getPrice.originalPrice
        val getPricePostOffPrice = recommendationItem.getPricePostOffPrice()
        return if (getOriginalPrice != null && getPricePostOffPrice != null) {
            // uom is attached only when invoke passes isPricePerSellableEnabled as true. The unit
            // label is lowercased, so a formatted unit of "L" becomes "l".
            Price.PostOffPrice(
                price = getOriginalPrice,
                promotionalPrice = recommendationItem.getPriceValue,
                locale = Configuration.instance.locale,
                orderBy = recommendationItem.getPrice.priceValidUntil,
                uom = if (isPricePerSellableEnabled) PricePerUnit.UOM(
                    price = getPricePostOffPrice,
                    locale = Configuration.instance.locale,
                    uomValue = recommendationItem.getUnitFormatted().toString().lowercase()
                ) else null
            )
        } else {
            null
        }
    }

    /**
     * Container variant: the original price is the list price, the discounted-price chain gives
     * discountPrice, and the per-container amount is added.
     */
    private fun setupPricePerContainer(recommendationItem: ASItemModel): Price.PerContainerUnit? {

        val getOriginalPrice = recommendationItem.getPrice.originalPrice
        val getPricePerContainer = recommendationItem.getPricePerContainer()

        return if (getOriginalPrice != null && getPricePerContainer != null) {
            // getDiscountedPrices takes precedence; getPriceValue is used only when it returns
            // null.
            val discountedPrice =
                recommendationItem.getDiscountedPrices() ?: recommendationItem.getPriceValue
            // ItemQuantity receives item count as quantity, unit count as size and the lowercased
            // unit as unit; any change to these fields must keep that mapping.
            Price.PerContainerUnit(
                price = getOriginalPrice,
                discountPrice = discountedPrice,
                locale = Configuration.instance.locale,
                isSteppedDiscount = recommendationItem.isSteppedDiscountAndCurrentQtdEqualsZero(),
                containerUnit = PricePerUnit.ContainerUnit(
                    price = getPricePerContainer,
                    locale = Configuration.instance.locale,
                    containerValues = ItemQuantity(
                        quantity = recommendationItem.getItemCountValue,
                        size = recommendationItem.getUnitCountValue,
                        unit = recommendationItem.getUnitFormatted().toString()
                            .lowercase()
                    )
                )
            )
        } else {
            null
        }
    }

    /**
     * The UOM amount is the getPricePerContainer value, not getPricePerUnit. This variant
     * therefore depends on per-container data, even though invoke picks it when a per-unit price
     * is present.
     */
    private fun setupPricePerUom(recommendationItem: ASItemModel): Price.PerUOM? {
        val getOriginalPrice = recommendationItem.getPrice.originalPrice
        val getPricePerContainer = recommendationItem.getPricePerContainer()

        return if (getOriginalPrice != null && getPricePerContainer != null) {
            val discountedPrice =
                recommendationItem.getDiscountedPrices() ?: recommendationItem.getPriceValue
            Price.PerUOM(
                price = getOriginalPrice,
                discountPrice = discountedPrice,
                locale = Configuration.instance.locale,
                isSteppedDiscount = recommendationItem.isSteppedDiscountAndCurrentQtdEqualsZero(),
                uom = PricePerUnit.UOM(
                    price = getPricePerContainer,
                    locale = Configuration.instance.locale,
                    uomValue = recommendationItem.getUnitFormatted().toString().lowercase()

                )
            )
        } else {
            null
        }
    }

    /**
     * The only builder that needs just one amount, which makes it the catch-all for items that
     * match no other rule.
     */
    private fun setupSimplePrice(recommendationItem: ASItemModel): Price.SimplePrice? {
        val getOriginalPrice = recommendationItem.getPrice.originalPrice

        return if (getOriginalPrice != null) {
            Price.SimplePrice(
                price = getOriginalPrice,
                discountPrice = recommendationItem.getPriceWhenThereSteppedDiscount(),
                locale = Configuration.instance.locale,
                isSteppedDiscount = recommendationItem.isSteppedDiscountAndCurrentQtdEqualsZero()
            )
        } else {
            null
        }
    }

    /**
     * The bottom of the range defaults to 0.0, and its top switches between the two original-price
     * sources.
     */
    private fun setupSteppedDiscount(recommendationItem: ASItemModel): Price.DiscountRanges? {
        val getOriginalPriceValue =
            recommendationItem.getOriginalPriceValue
        val getOriginalPrice = recommendationItem.getPrice.originalPrice

        return if (getOriginalPriceValue != null && getOriginalPrice != null) {
            // With hasSteppedDiscountAndDiscount true and getOriginalPriceValue at 10.0, the range
            // ends at 10.0; otherwise it ends at getPrice.originalPrice.
            Price.DiscountRanges(
                lowestPrice = recommendationItem.getLowestPriceValue() ?: 0.0,
                highestPrice = if (recommendationItem.hasSteppedDiscountAndDiscount()) getOriginalPriceValue else getOriginalPrice,
                locale = Configuration.instance.locale
            )
        } else {
            null
        }
    }

    /**
     * isDTaaS defaults to false, so callers that omit it always get a price attempt.
     */
    operator fun invoke(recommendationItem: ASItemModel, isDTaaS: Boolean = false): Price? {

        // Comparing with true treats a missing flag as disabled.
        val getPostOffPrice = recommenderRepository.getConfigs().isPostOffPriceEnabled == true
        val getPricePerSellable = recommenderRepository.getConfigs().isPricePerSellableEnabled == true

        // This early return comes after two getConfigs calls, so the configs are still fetched for
        // DTaaS items.
        if (isDTaaS) return null

        // Rules are checked top to bottom: stepped discount at current quantity zero, post-off
        // promotion, per-unit price, per-container price, then the simple price.
        return when {
            recommendationItem.isSteppedDiscountAndCurrentQtdEqualsZero() -> setupSteppedDiscount(
                recommendationItem
            )

            recommendationItem.isPostOffPrice == true && getPostOffPrice -> setupPostOffPrice(
                recommendationItem,
                getPricePerSellable
            )

            recommendationItem.getPricePerUnit != null && getPricePerSellable -> setupPricePerUom(
                recommendationItem
            )

            // Reached only when getPricePerUnit is null or the price-per-sellable flag is off.
            // Because this branch needs the same flag, in practice it applies only to items
            // without a per-unit price.
            recommendationItem.hasValidPricePerContainer() && getPricePerSellable -> setupPricePerContainer(
                recommendationItem
            )

            else -> setupSimplePrice(recommendationItem)
        }
    }
}
