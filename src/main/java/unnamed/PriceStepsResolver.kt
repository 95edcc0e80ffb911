/*
 * Resolves the price steps for a product list item and returns them paired with a flag. Without
 * deals it hands the work entirely to the item price mapper, using the item's own price fields.
 * With deals it takes the first promotion item's prices, converts them to item prices and passes
 * them to the stepped-discount check.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import unnamed.PromotionPriceStep
import unnamed.DealsMapper.Companion.toItemPrice
import com.dranero.android.beesdatasource.datasource.productlist.model.Item

class PriceStepsResolver(
    private val itemDiscountMapper: ItemPriceMapper,
    private val unitOfMeasurementUseCase: ItemContainerNameFormatter,
    private val checkSteppedDiscountPriceUseCase: CheckSteppedDiscountPriceUseCase
) {

    suspend fun resolvePriceSteps(
        item: Item,
        deals: Deals?
    ): Pair<Boolean, List<PromotionPriceStep>> {
        // A null deals value selects the item-only path, where the mapper supplies both parts of
        // the pair.
        return if (deals == null) {
            itemDiscountMapper.buildPriceSteps(
                originalPrice = item.originalPrice,
                price = item.price,
                discounts = item.discounts,
                validUntil = item.priceValidUntil,
                containerValues = unitOfMeasurementUseCase.createItemSummary(item),
                pricePerUoM = item.pricePerUoM
            )
        } else {
            // The check's result becomes the flag, while the returned steps are the promotion
            // prices before conversion.
            checkSteppedDiscountPriceUseCase
                .invoke(
                    promotionPriceSteps = deals.pricesFromFirstPromotionItem.toItemPriceList(),
                    isSteppedDiscount = deals.isSteppedDiscount
                ) to deals.pricesFromFirstPromotionItem
        }
    }

    private fun List<PromotionPriceStep>.toItemPriceList(): List<ItemPrice> = map { priceStep ->
        priceStep.toItemPrice()
    }
}
