/*
 * Chooses and renders the price display for one recommendation cell. The invoke operator stores
 * the context, binding and item, reads a hide-price feature flag, then setupPrice picks a branch
 * by item type and discount kind: combo, stepped discount, post-off price, regular discount or
 * plain price. Every branch ends in a render call on the binding's price component with
 * SimplePrice or Sellable props, or renders nothing when a needed price is null. The item and
 * binding are lateinit fields set by invoke, so invoke must run before verifyDiscountedPrices,
 * which re-renders from that stored item.
 */
package com.dranero.android.beerrecommender.ui.components

import android.content.Context
import com.dranero.android.beerrecommender.components.prices.PriceProps
import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.data.enums.ASItemEnum
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.databinding.RecommenderCellBinding
import com.dranero.android.beerrecommender.extensions.getDiscountedPrices
import com.dranero.android.beerrecommender.extensions.getLowestPriceValue
import com.dranero.android.beerrecommender.extensions.getPriceRangeDisplay
import com.dranero.android.beerrecommender.extensions.getPriceWhenThereSteppedDiscount
import com.dranero.android.beerrecommender.extensions.getUnitFormatted
import com.dranero.android.beerrecommender.extensions.isPostOffPrice
import com.dranero.android.beerrecommender.extensions.isRegularDiscountType
import com.dranero.android.beerrecommender.extensions.isSteppedDiscountType
import unnamed.OptimizelyFeatureFlag
import unnamed.ItemQuantity as PackageUnitInfo
import com.dranero.android.crs.common.extensions.show
import kotlinx.coroutines.runBlocking

/**
 * Holds per-call state in fields, so an instance reused across cells keeps only the most recent
 * item and binding.
 */
class PriceViewComponent(
    private val optimizelyFeatureFlag: OptimizelyFeatureFlag
) {
    private lateinit var recommendationItem: ASItemModel
    private lateinit var layout: RecommenderCellBinding
    private lateinit var context: Context
    /**
     * Passed unchanged into every props object built below; invoke resets it on each call.
     */
    private var hidePrice: Boolean = false

    /**
     * Renders nothing when the original price is null; otherwise shows the original against
     * getPriceValue, with the price's valid-until date.
     */
    private fun applyPostOfPrice() {
        recommendationItem.getOriginalPriceValue?.let { originalPrice ->
            layout.priceComponent.render(
                PriceProps.SimplePrice(
                    price = originalPrice,
                    discountPrice = recommendationItem.getPriceValue,
                    orderBy = recommendationItem.getPrice.priceValidUntil,
                    locale = Configuration.instance.locale,
                    isPostOffPrice = Configuration.instance.isPostOffPriceEnabled,
                    false,
                    false,
                    hidePrice = hidePrice,
                )
            )
        }
    }

    /**
     * Reached only from setAfterGetLowestPriceDeterminedByQuantity, when the quantity is zero or
     * less and a range string exists.
     */
    private fun applyPriceRangeDisplay(
        originalPrice: Double,
        discountPrice: Double,
        priceRange: String
    ) {
        // Item and unit counts become null when itemInfo or packageInfo is missing.
        val packageInfo = recommendationItem.itemInfo?.packageInfo

        layout.priceComponent.render(
            PriceProps.Sellable(
                price = originalPrice,
                discountPrice = discountPrice,
                null,
                locale = Configuration.instance.locale,
                false,
                isSteppedDiscount = recommendationItem.isSteppedDiscountType(),
                sellableValues = PackageUnitInfo(
                    packageInfo?.itemCount,
                    packageInfo?.unitCount,
                    recommendationItem.getUnitFormatted()
                ),
                isPriceOnlyWithUnit = false,
                priceRangeDisplay = priceRange,
                pricePerUnit = recommendationItem.getPrice.pricePerUnit,
                hidePrice = hidePrice
            )
        )
    }

    private fun applyPriceWithDiscount(originalPrice: Double) {
        val packageInfo = recommendationItem.itemInfo?.packageInfo
        // The discount comes from the stepped-discount helper even when this is called from
        // applyRegularDiscount.
        val discountPrice = recommendationItem.getPriceWhenThereSteppedDiscount()

        layout.priceComponent.render(
            PriceProps.Sellable(
                price = originalPrice,
                discountPrice = discountPrice,
                null,
                locale = Configuration.instance.locale,
                false,
                isSteppedDiscount = recommendationItem.isSteppedDiscountType(),
                sellableValues = PackageUnitInfo(
                    packageInfo?.itemCount,
                    packageInfo?.unitCount,
                    recommendationItem.getUnitFormatted()
                ),
                isPriceOnlyWithUnit = false,
                pricePerUnit = recommendationItem.getPricePerUnit,
                hidePrice = hidePrice
            )
        )
    }

    /**
     * Renders nothing when the original price is null. Counts of 6 items and 1 unit give the
     * per-sellable view; 1 and 1 with no pricePerUnit give the simple view; 1 and 1 with a
     * pricePerUnit also give the per-sellable view.
     */
    private fun applyRegularPrice() {
        recommendationItem.getOriginalPriceValue?.let { originalPrice ->
            when {
                recommendationItem.getItemCountValue > 1 || recommendationItem.getUnitCountValue > 1 -> {
                    renderPricePerSellable(originalPrice)
                }

                recommendationItem.getPrice.pricePerUnit == null -> {
                    setupSimplePrice(originalPrice)
                }

                else -> renderPricePerSellable(originalPrice)
            }
        }
    }

    /**
     * A null discounted price falls back to the regular price; a positive quantity compares
     * prices; zero or negative quantity uses the lowest-price path.
     */
    private fun applySteppedDiscount() {
        val discountedPrice = recommendationItem.getDiscountedPrices()

        if (discountedPrice == null) applyRegularPrice()
        else if (recommendationItem.currentQuantity > 0) {
            recommendationItem.getOriginalPriceValue?.let { originalPrice ->
                when {
                    // With original 10.0, a discounted 8.0 shows the discount, while 10.0, 12.0 or
                    // 0.0 fall to the regular price.
                    discountedPrice > 0.0 && discountedPrice < originalPrice -> applyPriceWithDiscount(
                        originalPrice
                    )

                    else -> {
                        applyRegularPrice()
                    }
                }
            }
        } else setAfterGetLowestPriceDeterminedByQuantity()
    }

    private fun applyRegularDiscount() {
        // Both prices must be non-null, or nothing is rendered.
        recommendationItem.getPriceValue?.let { discountedPrice ->
            recommendationItem.getOriginalPriceValue?.let { originalPrice ->
                when {
                    (discountedPrice > 0.0 && discountedPrice < originalPrice) -> {
                        applyPriceWithDiscount(originalPrice)
                    }

                    else -> applyRegularPrice()
                }
            }
        }
    }

    /**
     * True only when the cart quantity is zero or negative and a price range string is available.
     */
    private fun hasPriceRangeAndQuantityZero(): Boolean =
        with(recommendationItem) { currentQuantity <= 0 && getPriceRangeDisplay() != null }

    private fun setAfterGetLowestPriceDeterminedByQuantity() {
        // A null getPriceValue or original price renders nothing at all.
        recommendationItem.getPriceValue?.let { previousPrice ->
            recommendationItem.getOriginalPriceValue?.let { originalPrice ->
                // Falls back to the regular price only when no lowest price is known
                recommendationItem.getLowestPriceValue()?.let { discountPrice ->
                    when {
                        hasPriceRangeAndQuantityZero() -> {
                            applyPriceRangeDisplay(
                                originalPrice,
                                discountPrice,
                                recommendationItem.getPriceRangeDisplay()!!
                            )
                        }

                        // The current price, not the original, becomes the base: current 10.0 and
                        // lowest 7.5 render 10.0 against the discount. A lowest price equal to the
                        // current one, or zero, renders nothing and leaves the component as it
                        // was.
                        discountPrice > 0.0 && discountPrice != previousPrice -> {
                            applyPriceWithDiscount(previousPrice)
                        }

                        else -> {}
                    }
                } ?: applyRegularPrice()
            }
        }
    }

    /**
     * Stepped-discount flag is fixed to false here, though the discount value still comes from the
     * stepped-discount helper.
     */
    private fun renderPricePerSellable(originalPrice: Double) {
        val packageInfo = recommendationItem.itemInfo?.packageInfo
        layout.priceComponent.render(
            PriceProps.Sellable(
                price = originalPrice,
                discountPrice = recommendationItem.getPriceWhenThereSteppedDiscount(),
                null,
                locale = Configuration.instance.locale,
                false,
                isSteppedDiscount = false,
                sellableValues = PackageUnitInfo(
                    packageInfo?.itemCount,
                    packageInfo?.unitCount,
                    recommendationItem.getUnitFormatted()
                ),
                isPriceOnlyWithUnit = false,
                pricePerUnit = recommendationItem.getPrice.pricePerUnit,
                hidePrice = hidePrice
            )
        )
    }

    /**
     * No discount and no package counts; isPriceOnlyWithUnit asks for the price with its unit
     * only.
     */
    private fun setupSimplePrice(originalPrice: Double) {
        layout.priceComponent.render(
            PriceProps.Sellable(
                price = originalPrice,
                discountPrice = null,
                null,
                locale = Configuration.instance.locale,
                false,
                isSteppedDiscount = false,
                sellableValues = PackageUnitInfo(null, null, recommendationItem.getUnitFormatted()),
                isPriceOnlyWithUnit = true,
                pricePerUnit = recommendationItem.getPrice.pricePerUnit,
                hidePrice = hidePrice
            )
        )
    }

    private fun setupPrice() {
        // Post-off pricing counts only when enabled in the configuration, and a null flag on the
        // item counts as false.
        val isPostOfPriceItem = if (Configuration.instance.isPostOffPriceEnabled) {
            recommendationItem.isPostOffPrice == true
        } else false

        with(layout.priceComponent) {
            // Shown before branching, so it stays visible even when a branch renders nothing
            // because of null prices.
            this.show()
            val isSteppedDiscountType = recommendationItem.isSteppedDiscountType()
            val isRegularDiscountType = recommendationItem.isRegularDiscountType()
            // Combo items take the per-sellable view whatever their discount type, and nothing
            // renders if their original price is null.
            if (recommendationItem.type == ASItemEnum.COMBO) {
                recommendationItem.getOriginalPriceValue?.let(::renderPricePerSellable)
            } else if (isSteppedDiscountType && !isPostOfPriceItem) {
                applySteppedDiscount()
            } else if (isPostOfPriceItem && !isSteppedDiscountType) {
                applyPostOfPrice()
            } else if (isRegularDiscountType) {
                applyRegularDiscount()
            } else {
                applyRegularPrice()
            }
        }
    }

    operator fun invoke(
        context: Context,
        layout: RecommenderCellBinding,
        recommendationItem: ASItemModel
    ) {
        this.context = context
        this.layout = layout
        this.recommendationItem = recommendationItem
        // Blocks the calling thread until the flag check returns; an exception or a null result
        // both leave prices visible.
        this.hidePrice = runCatching { runBlocking { optimizelyFeatureFlag.isHidePriceEnabled() } }.getOrNull() ?: false
        this.setupPrice()
    }

    /**
     * Must follow invoke, since reading the lateinit item earlier throws. Re-renders only stepped
     * items that have discounted prices, going straight to the lowest-price path without checking
     * the current quantity.
     */
    fun verifyDiscountedPrices() {
        if (recommendationItem.isSteppedDiscountType()) {
            if (recommendationItem.getDiscountedPrices() != null) {
                setAfterGetLowestPriceDeterminedByQuantity()
            }
        }
    }
}
