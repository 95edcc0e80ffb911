/*
 * Turns a Deals model into DiscountDetailsProps for a product cell, or null when the deal has no
 * first item or no prices. mapToProps builds, in order, the price steps, the volume label, the
 * stepped-pricing result, the formatted price, the suggested price, the quantity limit and an
 * optional cross-discount state. Each piece comes from an injected use case or mapper. The pieces
 * are then assembled into ProductCellProps, plus shared prices that reuse the same price steps.
 * The mapper keeps no state between calls.
 */
package unnamed

import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStockProps
import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldByVariant
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import com.dranero.android.beesdatasource.datasource.deals.model.DealsSharedPrices
import com.dranero.android.browsecommons.model.PriceOptions
import com.dranero.android.browsecommons.usecases.PriceUseCase
import com.dranero.android.browsedomain.deals.model.Deals

class DealsCellMapper(
    private val checkSteppedDiscountPriceUseCase: CheckSteppedDiscountPriceUseCase,
    private val discountCuesUseCase: DiscountCueProvider,
    private val promotionDescriptionUseCase: PromotionDescriptionUseCase,
    private val priceUseCase: PriceUseCase,
    private val soldByUseCase: SoldByBadgeUseCase,
    private val hasOutOfStockMessage: HasOutOfStockMessage,
    private val crossDiscountPropsMapper: CrossDiscountProgressMapper,
    private val quantifierPropsMapper: AddQuantifierMapper,
    private val suggestedPricePropsMapper: SuggestedPricePropsMapper,
    private val volumeInfo: VolumeInfo
) {
    private fun buildOutOfStockProps(itemQuantityAvailable: QuantityLimit): OutOfStockProps? {
        val outOfStockState = hasOutOfStockMessage(itemQuantityAvailable)
        // takeIf yields null when there is no message, so the cell gets no out-of-stock label.
        return OutOfStockProps(outOfStockState.message).takeIf { outOfStockState.hasMessage }
    }
    
    /**
     * Ascending by step start, so the first element after sorting has the lowest step.
     */
    private class StepNumberComparator : Comparator<ItemPrice> {
        /**
         * Orders by stepStart through compareValues, which places a null before any value.
         */
        override fun compare(
            lastPrice: ItemPrice,
            beforeLastPrice: ItemPrice
        ): Int = compareValues(lastPrice.stepStart, beforeLastPrice.stepStart)
    }
    fun mapToProps(
        deals: Deals,
        selectedQuantity: Int,
        cartQuantity: Int,
        pricesOptions: ArrayList<PriceOptions>
    ): DiscountDetailsProps? {
        // Both a first item and a non-empty price list are needed; otherwise the else branch
        // returns null.
        val item = deals.firstItem
        val prices = deals.pricesForUniqueId
        
        return if (item != null && prices.isNotEmpty()) {
            /** List<PromotionPriceStep> **/
            val promotionPriceSteps = prices.map { it.toPromotionPriceStep() }
            
            val volumeTpl = volumeInfo.formatLabel(item.toDealsItem())
            
            
            // Computed once and passed to both calculatePrice and createPromotionPrice, so the two
            // prices agree on stepped pricing.
            val stepPricing = checkSteppedDiscountPriceUseCase(prices, deals.isSteppedDiscount)
            
            val priceInfoFormatted =
                priceUseCase.calculatePrice(promotionPriceSteps, selectedQuantity, pricesOptions, stepPricing)
            
            // Only the first price entry feeds the suggested price; it is never null here because
            // prices is non-empty.
            val suggestedPrice = suggestedPricePropsMapper.createPromotionPrice(prices.firstOrNull(), item.packageUnitOfMeasurement, stepPricing)
            
            // The same limit supplies maxQuantity to the quantifier and the out-of-stock label.
            val quantityLimit = item.quantityLimit(selectedQuantity)
            val maxQuantity = quantityLimit.maxQuantity
            
            val crossDiscountProps = when {
                deals.isCrossDiscount -> {
                    val firstItemPrices = deals.pricesForFirstItemId
                    // Uses the first item's prices, and the discount start is their lowest
                    // stepStart: steps starting at 5, 1 and 10 give 1. An empty list gives null.
                    crossDiscountPropsMapper.buildCrossDiscountStateFromItem(
                        crossDiscountItem = deals.secondItem,
                        itemPrices = firstItemPrices,
                        conditionSelectedQuantity = selectedQuantity,
                        conditionCartQuantity = cartQuantity,
                        conditionDiscountStart = firstItemPrices.sortedWith(StepNumberComparator()).firstOrNull()?.stepStart
                    )
                }
                
                else -> null
            }
            
            // sharedPrices carries the same promotionPriceSteps used for the price and the
            // discount cues.
            DiscountDetailsProps(
                pdpProps = ProductCellProps(
                    id = item.id(),
                    /* Sold by props */
                    soldByProps = deals.vendor?.let { vendor ->
                        soldByUseCase.getSoldByProps(
                            variant = SoldByVariant.THUMBNAIL_URL,
                            name = vendor.displayName,
                            iconUrl = vendor.thumbnailUrl
                        )
                    },
                    /* Image props */
                    image = ImageProps(deals.image),
                    /* Title props  */
                    title = ComponentProps(value = item.name.orEmpty()),
                    promotionTitle = promotionDescriptionUseCase.map(deals.description),
                    /* Volume props */
                    volumeInfo = VolumeProps(volumeTpl, item.returnable ?: false),
                    /* Discount cues  */
                    discountCues = discountCuesUseCase.buildCue(
                        selectedQuantity,
                        promotionPriceSteps,
                        deals.isSteppedDiscount,
                        deals.isDiscount
                    ),
                    /* Quantity Props */
                    quantityProps = QuantityProps.AddQuantifier(
                        quantifierPropsMapper.createPropsWithDeals(
                            cartQuantity,
                            selectedQuantity,
                            maxQuantity,
                            deals
                        )
                    ),
                    /* OutOfStock props */
                    outOfStockLabel = buildOutOfStockProps(quantityLimit),
                    /*Price props */
                    priceInfo = priceInfoFormatted,
                    crossDiscountProps = crossDiscountProps,
                    suggestedPriceProps = suggestedPrice,
                    item = deals
                ),
                sharedPrices = DealsSharedPrices(
                    prices = promotionPriceSteps,
                    promotionType = deals.type
                ),
                isCrossDiscount = deals.isCrossDiscount
            )
        } else {
            // No first item or no prices.
            null
        }
        
    }
}
