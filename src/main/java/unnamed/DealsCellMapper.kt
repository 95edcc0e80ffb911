package unnamed

import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStockProps
import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldByVariant
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellQuantifier
import com.dranero.android.browsecommons.model.PriceOptions
import com.dranero.android.browsecommons.usecases.PriceUseCase
import com.dranero.android.browsedomain.deals.model.Deals

class DealsCellMapper(
    private val checkSteppedDiscountPriceUseCase: CheckSteppedDiscountPriceUseCase,
    private val discountCuesUseCase: DiscountCueProvider,
    private val promotionDescriptionUseCase: PromotionDescriptionUseCase,
    private val priceUseCase: PriceUseCase,
    private val soldByUseCase: SoldByUseCase,
    private val hasOutOfStockMessage: HasOutOfStockMessage,
    private val crossDiscountPropsMapper: CrossDiscountProgressMapper,
    private val quantifierPropsMapper: AddQuantifierMapper,
    private val suggestedPricePropsMapper: PromotionPriceMapper,
    private val volumeInfo: VolumeInfo
) {
    /**
     * Returns null when the limit check reports no message, so no out-of-stock label is shown.
     */
    private fun buildOutOfStockProps(itemQuantityAvailable: QuantityLimit): OutOfStockProps? {
        val outOfStockState = hasOutOfStockMessage.check(itemQuantityAvailable)
        return OutOfStockProps(outOfStockState.message).takeIf { outOfStockState.hasMessage }
    }
    
    /**
     * Ascending by step number, so the first element after sorting has the lowest step.
     */
    private class StepNumberComparator : Comparator<ItemPrice> {
        override fun compare(
            lastPrice: ItemPrice,
            beforeLastPrice: ItemPrice
        ): Int = compareValues(lastPrice.stepNumber, beforeLastPrice.stepNumber)
    }
    /**
     * Builds the cell props for one deal. Returns null when the deal has no first item or no
     * prices for its unique id.
     */
    fun mapDeal(
        deals: Deals,
        selectedQuantity: Int,
        cartQuantity: Int,
        pricesOptions: ArrayList<PriceOptions>
    ): DiscountDetailsProps? {
        val item = deals.firstItem
        val prices = deals.pricesForUniqueId
        
        return if (item != null && prices.isNotEmpty()) {
            /** List<PromotionPriceStep> **/
            val promotionPriceSteps = prices.map { PromotionMapper.reverseMap(it) }
            
            val volumeTpl = volumeInfo.formatVolume(ComboItemKeys.keyOf(item))
            
            
            // The stepped pricing result feeds both the price calculation and the suggested price,
            // so it is computed before either.
            val stepPricing = checkSteppedDiscountPriceUseCase.check(prices, deals.isSteppedDiscount)
            
            val priceInfoFormatted =
                priceUseCase.calculatePrice(promotionPriceSteps, selectedQuantity, pricesOptions, stepPricing)
            
            // Only the first price entry drives the suggested price. A single-price deal therefore
            // uses its only entry.
            val suggestedPrice = suggestedPricePropsMapper.map(prices.firstOrNull(), item.sku, stepPricing)
            
            // The same limit supplies the quantifier maximum and the out-of-stock label, so both
            // stay in agreement.
            val quantityLimit = item.quantityLimit(selectedQuantity)
            val maxQuantity = quantityLimit.maxCount
            
            // Cross-discount progress is built only for cross-discount deals. It uses the second
            // item with the first item's prices.
            val crossDiscountProps = when {
                deals.isCrossDiscount -> {
                    val firstItemPrices = deals.pricesForFirstItemId
                    crossDiscountPropsMapper.buildCrossDiscountStateFromItem(
                        item = deals.secondItem,
                        prices = firstItemPrices,
                        currentQuantity = selectedQuantity,
                        cartQuantity = cartQuantity,
                        stepNumber = firstItemPrices.sortedWith(StepNumberComparator()).firstOrNull()?.stepNumber
                    )
                }
                
                else -> null
            }
            
            DiscountDetailsProps(
                pdpProps = ProductCellProps(
                    id = item.id,
                    /* Sold by props */
                    soldByProps = deals.vendor?.let { vendor ->
                        soldByUseCase.create(
                            thumbnailUrl = SoldByVariant.THUMBNAIL_URL,
                            vendorId = vendor.id,
                            vendorName = vendor.name
                        )
                    },
                    /* Image props */
                    imageProps = ImageProps(deals.image),
                    /* Title props  */
                    title = TextProps(item.title.orEmpty()),
                    promotionTitle = promotionDescriptionUseCase.map(deals.description),
                    /* Volume props */
                    volumeProps = VolumeProps(volumeTpl, item.isSoldOut ?: false),
                    /* Discount cues  */
                    discountCuesProps = discountCuesUseCase.buildDiscountProps(
                        selectedQuantity,
                        promotionPriceSteps,
                        deals.isSteppedDiscount,
                        deals.isDiscount
                    ),
                    /* Quantity Props */
                    quantifier = ProductCellQuantifier.QuantityProps(
                        quantifierPropsMapper.createPropsWithDeals(
                            cartQuantity,
                            selectedQuantity,
                            maxQuantity,
                            deals
                        )
                    ),
                    /* OutOfStock props */
                    outOfStockLabelProps = buildOutOfStockProps(quantityLimit),
                    /*Price props */
                    priceInfo = priceInfoFormatted,
                    crossDiscountProps = crossDiscountProps,
                    suggestedPriceProps = suggestedPrice,
                    data = deals
                ),
                sharedPrices = DiscountTableInput(
                    resources = prices,
                    type = deals.type
                ),
                isCrossDiscount = deals.isCrossDiscount
            )
        } else {
            null
        }
        
    }
}
