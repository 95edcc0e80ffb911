/*
 * Works out a Price for a product and quantity. When the stepped-price flag is on it takes the
 * promotion path. Otherwise it takes the plain item path, which goes through itemDiscountMapper
 * with a summary built from the item. The promotion path turns the first promotion item's prices
 * into steps and checks whether a stepped discount applies. It then passes the prices, the
 * quantity and the aging-group discount to PriceUseCase.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsecommons.usecases.PriceUseCase

class ItemPriceCalculator(
    private val itemDiscountMapper: ItemDiscountMapper,
    private val priceUseCase: PriceUseCase,
    private val checkSteppedDiscountPriceUseCase: CheckSteppedDiscountPriceUseCase,
    private val browseFlags: BrowseFlags,
    private val unitOfMeasurementUseCase: ItemContainerNameFormatter,
) {
    suspend fun calculateItemPrice(
        product: Item,
        quantity: Int,
        isOldBRFPoc: Boolean
    ): Price =
        itemDiscountMapper.toPrice(
            product,
            quantity,
            isOldBRFPoc,
            itemContainerNameUseCase = unitOfMeasurementUseCase.createItemSummary(product),
        )


    suspend fun calculatePriceWithPromotion(
        product: Item?,
        quantity: Int,
        promotions: Deals?,
        isOldBRFPoc: Boolean,
    ): Price? = when {
        // A null product yields null before the flag is read.
        product == null -> null
        shouldShowPromotion() -> calculatePromotionPrice(promotions, quantity, product, isOldBRFPoc)
        else -> calculateItemPrice(product, quantity, isOldBRFPoc)
    }

    private fun shouldShowPromotion(): Boolean = browseFlags.isSteppedPriceEnabled

    private suspend fun calculatePromotionPrice(
        promotion: Deals?,
        quantity: Int,
        item: Item,
        isOldBRFPoc: Boolean
    ): Price {
        // With no promotion, or no prices on it, this falls back to the plain item price, so the
        // flag alone never produces a promotion price without data.
        val pricesFromPromotion = promotion?.pricesFromFirstPromotionItem
            ?: return calculateItemPrice(item, quantity, isOldBRFPoc)

        // The steps only decide hasAppliedDiscount; the raw promotion prices still go to
        // calculatePrice.
        val itemPriceStep = pricesFromPromotion.map { PriceStepMapper.toItemPriceStep(it) }
        val isSteppedDiscountPrice =
            checkSteppedDiscountPriceUseCase.hasSteppedDiscount(itemPriceStep, promotion.isSteppedDiscount)
        val itemDiscount =
            itemDiscountMapper.toItemDiscount(isOldBRFPoc = isOldBRFPoc, item.agingGroup)

        return priceUseCase.calculatePrice(
            prices = pricesFromPromotion,
            quantity = quantity,
            itemDiscount = itemDiscount,
            hasAppliedDiscount = isSteppedDiscountPrice
        )
    }
}
