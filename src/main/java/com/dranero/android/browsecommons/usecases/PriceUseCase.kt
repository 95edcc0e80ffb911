/*
 * Works out the price to show for a product at a given quantity, or returns null when price hiding
 * is on. calculatePrice picks the promotion step for the quantity, adjusts it through the step
 * adjuster, and passes the result with the caller's options through the FIFO filter. It then gives
 * that result to the first creator in priorityList-order that reports itself applicable. The
 * hide-price flag is read remotely only until browseFlags holds a value, and later calls reuse it.
 */
package com.dranero.android.browsecommons.usecases

import unnamed.PromotionPriceStep
import com.dranero.android.browsecommons.model.PriceOptions
import com.dranero.android.browsecommons.shared_components.Price
import kotlinx.coroutines.runBlocking
import unnamed.BrowseFlags
import unnamed.OptimizelyFeatureFlag
import unnamed.PriceCreator
import unnamed.PricePerContainerUnitMapper
import unnamed.PriceStepAdjuster
import unnamed.PromotionPriceComponentMapper
import unnamed.PromotionPriceFilter
import unnamed.PromotionPriceStepSelector
import unnamed.PromotionalPriceCreator
import unnamed.SimplePriceCreator
import unnamed.SteppedDiscountRangeMapper
import java.util.Locale

class PriceUseCase(
    private val configUseCase: ConfigUseCase,
    private val removeDiscountPriceUseCase: PriceStepAdjuster,
    private val fifoPriceUseCase: PromotionPriceFilter,
    private val getPromotionPriceStepUseCase: PromotionPriceStepSelector,
    private val promotionalPriceCreator: PromotionalPriceCreator,
    private val discountRangesCreator: SteppedDiscountRangeMapper,
    private val pricePerContainerUnitCreator: PricePerContainerUnitMapper,
    private val pricePerUomCreator: PromotionPriceComponentMapper,
    private val simplePriceCreator: SimplePriceCreator,
    private val browseFlags: BrowseFlags,
    private val optimizelyFeatureFlag: OptimizelyFeatureFlag
) {
    companion object

    /**
     * Order matters because find stops at the first applicable creator, so the more specific
     * creators come before simplePriceCreator, which is last; the getter builds a new list on each
     * access.
     */
    private val priceCreators: List<PriceCreator<out Price>>
        get() = listOf(
            promotionalPriceCreator,
            discountRangesCreator,
            pricePerContainerUnitCreator,
            pricePerUomCreator,
            simplePriceCreator
        )

    /**
     * Read from configUseCase on every access, so a locale change is seen by the next default
     * price.
     */
    private val locale: Locale
        get() = configUseCase.getLocale()

    fun calculatePrice(
        prices: List<PromotionPriceStep>,
        quantity: Int,
        options: List<PriceOptions> = emptyList(),
        isSteppedDiscount: Boolean = false
    ): Price? {
        // A null result tells the caller to show no price at all.
        if (hidePriceEnabled()) return null

        // When no step matches and no fallback exists, a zero SimplePrice is returned instead of
        // null, so callers can still tell hidden apart from missing.
        val step = getPromotionPriceStepUseCase.findStepOrFallback(prices, quantity) ?: return defaultPrice()

        val promotionPriceStep = removeDiscountPriceUseCase.adjust(step)

        val bestOption = fifoPriceUseCase.applyFifoPriceStep(promotionPriceStep, options)

        // If no creator claims the option, simplePriceCreator is used anyway, so a non-hidden call
        // with a step always yields a price.
        val creator = priceCreators.find { priceCreator ->
            priceCreator.isApplicable(bestOption, quantity, options, isSteppedDiscount)
        } ?: simplePriceCreator

        return creator.create(bestOption)
    }

    private fun defaultPrice(): Price {
        return Price.SimplePrice(0.0, null, locale, false, false)
    }

    // Uses the cached flag when set, otherwise reads the remote flag and caches it.
    private fun hidePriceEnabled(): Boolean =
        browseFlags.isHidePriceEnabled ?: run {
            // runBlocking holds the calling thread until the remote flag call returns; this
            // happens only while the cached flag is null.
            val hidePriceEnabled = runBlocking { optimizelyFeatureFlag.isHidePriceEnabled() }
            browseFlags.isHidePriceEnabled = hidePriceEnabled
            hidePriceEnabled
        }
}
