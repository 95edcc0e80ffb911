/*
 * Turns a recommended item into the one PriceComponentProps variant the price component should
 * show, or null. invoke reads two feature flags from the repository configs. It then checks an
 * ordered list of item conditions and hands the item to the first matching private builder. Each
 * builder reads amounts through the item's extension functions and tags every amount with the
 * locale from Configuration. Once a branch is chosen, its builder's result is returned as is, so a
 * builder that finds a required amount missing yields null instead of falling back to a later
 * variant.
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
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponentProps
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PricePerComponentProps
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PricePerContainerUnitValues

/**
 * Holds only the repository; configs are read on every invoke call and are not cached here.
 */
class PriceComponentUseCase(private val recommenderRepository: RecommenderRepository) {

    /**
     * Needs both the original price and the post-off price. The original becomes the struck price,
     * getPriceValue becomes the promotional price, and priceValidUntil is passed as orderBy.
     */
    private fun setupPostOffPrice(
        recommendationItem: ASItemModel,
        isPricePerSellableEnabled: Boolean
    ): PriceComponentProps.PostOffPrice? {

        val getOriginalPrice = recommendationItem.getPrice.originalPrice
        val getPricePostOffPrice = recommendationItem.getPricePostOffPrice()
        return if (getOriginalPrice != null && getPricePostOffPrice != null) {
            // The unit line is attached only when price per sellable is enabled. It is priced with
            // the post-off amount and uses a lowercased unit label; otherwise uom is null and only
            // the promotion is passed on.
            PriceComponentProps.PostOffPrice(
                price = getOriginalPrice,
                promotionalPrice = recommendationItem.getPriceValue,
                locale = Configuration.instance.locale,
                orderBy = recommendationItem.getPrice.priceValidUntil,
                uom = if (isPricePerSellableEnabled) PricePerComponentProps.UOM(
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
     * Builds the container-unit variant; both the original price and getPricePerContainer must be
     * non-null.
     */
    private fun setupPricePerContainer(recommendationItem: ASItemModel): PriceComponentProps.PerContainerUnit? {

        val getOriginalPrice = recommendationItem.getPrice.originalPrice
        val getPricePerContainer = recommendationItem.getPricePerContainer()

        return if (getOriginalPrice != null && getPricePerContainer != null) {
            // Discounted prices take precedence; when getDiscountedPrices gives null, the item's
            // getPriceValue is used.
            val discountedPrice =
                recommendationItem.getDiscountedPrices() ?: recommendationItem.getPriceValue
            // Passes item count, unit count and the lowercased unit label alongside the
            // per-container amount.
            PriceComponentProps.PerContainerUnit(
                price = getOriginalPrice,
                discountPrice = discountedPrice,
                locale = Configuration.instance.locale,
                isSteppedDiscount = recommendationItem.isSteppedDiscountAndCurrentQtdEqualsZero(),
                containerUnit = PricePerComponentProps.ContainerUnit(
                    price = getPricePerContainer,
                    locale = Configuration.instance.locale,
                    pricePerContainerUnitValues = PricePerContainerUnitValues(
                        itemCount = recommendationItem.getItemCountValue,
                        unitCount = recommendationItem.getUnitCountValue,
                        unitOfMeasurement = recommendationItem.getUnitFormatted().toString()
                            .lowercase()
                    )
                )
            )
        } else {
            null
        }
    }

    /**
     * invoke selects this builder when getPricePerUnit is set, but its unit amount comes from
     * getPricePerContainer. A missing per-container value therefore makes this return null even
     * when a per-unit price exists.
     */
    private fun setupPricePerUom(recommendationItem: ASItemModel): PriceComponentProps.PerUOM? {
        val getOriginalPrice = recommendationItem.getPrice.originalPrice
        val getPricePerContainer = recommendationItem.getPricePerContainer()

        return if (getOriginalPrice != null && getPricePerContainer != null) {
            val discountedPrice =
                recommendationItem.getDiscountedPrices() ?: recommendationItem.getPriceValue
            PriceComponentProps.PerUOM(
                price = getOriginalPrice,
                discountPrice = discountedPrice,
                locale = Configuration.instance.locale,
                isSteppedDiscount = recommendationItem.isSteppedDiscountAndCurrentQtdEqualsZero(),
                uom = PricePerComponentProps.UOM(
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
     * Fallback variant that needs only the original price. Its discount comes from
     * getPriceWhenThereSteppedDiscount, not from the discounted-price chain the per-unit builders
     * use.
     */
    private fun setupSimplePrice(recommendationItem: ASItemModel): PriceComponentProps.SimplePrice? {
        val getOriginalPrice = recommendationItem.getPrice.originalPrice

        return if (getOriginalPrice != null) {
            PriceComponentProps.SimplePrice(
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
     * Builds a price range for stepped discounts. Both getOriginalPriceValue and
     * getPrice.originalPrice must be non-null, even though only one of them becomes the top of the
     * range.
     */
    private fun setupSteppedDiscount(recommendationItem: ASItemModel): PriceComponentProps.DiscountRanges? {
        val getOriginalPriceValue =
            recommendationItem.getOriginalPriceValue
        val getOriginalPrice = recommendationItem.getPrice.originalPrice

        return if (getOriginalPriceValue != null && getOriginalPrice != null) {
            // A missing lowest value becomes 0.0; for example, an original of 12.0 with no lowest
            // value gives a 0.0 to 12.0 range. The top is getOriginalPriceValue when
            // hasSteppedDiscountAndDiscount holds, otherwise getPrice.originalPrice.
            PriceComponentProps.DiscountRanges(
                lowestPrice = recommendationItem.getLowestPriceValue() ?: 0.0,
                highestPrice = if (recommendationItem.hasSteppedDiscountAndDiscount()) getOriginalPriceValue else getOriginalPrice,
                locale = Configuration.instance.locale
            )
        } else {
            null
        }
    }

    /**
     * Returns null for DTaaS items; otherwise returns the variant for the first matching rule.
     */
    operator fun invoke(recommendationItem: ASItemModel, isDTaaS: Boolean = false): PriceComponentProps? {

        // Comparing with true turns an absent config flag into false, so a null
        // isPostOffPriceEnabled disables the post-off branch.
        val getPostOffPrice = recommenderRepository.getConfigs().isPostOffPriceEnabled == true
        val getPricePerSellable = recommenderRepository.getConfigs().isPricePerSellableEnabled == true

        // Configs are read before this check, so getConfigs runs even for DTaaS items that get no
        // price.
        if (isDTaaS) return null

        // Order matters. A stepped discount at quantity zero beats every other rule, post-off
        // beats per-unit pricing, and per-UOM beats per-container when both apply.
        return when {
            recommendationItem.isSteppedDiscountAndCurrentQtdEqualsZero() -> setupSteppedDiscount(
                recommendationItem
            )

            recommendationItem.isPostOffPrice == true && getPostOffPrice -> setupPostOffPrice(
                recommendationItem,
                getPricePerSellable
            )

            // Both per-unit branches also require the price-per-sellable flag; with it off, such
            // items drop to the simple price.
            recommendationItem.getPricePerUnit != null && getPricePerSellable -> setupPricePerUom(
                recommendationItem
            )

            recommendationItem.hasValidPricePerContainer() && getPricePerSellable -> setupPricePerContainer(
                recommendationItem
            )

            else -> setupSimplePrice(recommendationItem)
        }
    }
}
