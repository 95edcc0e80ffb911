package unnamed

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import unnamed.PromotionPriceStep
import com.dranero.android.beesdatasource.datasource.productlist.model.Item

class PriceStepsResolver(
    private val itemDiscountMapper: ItemDiscountMapper,
    private val unitOfMeasurementUseCase: ItemContainerNameFormatter,
    private val checkSteppedDiscountPriceUseCase: CheckSteppedDiscountPriceUseCase
) {

    suspend fun resolvePriceSteps(
        item: Item,
        deals: Deals?
    ): Pair<Boolean, List<PromotionPriceStep>> {
        // Without deals, the steps come from the item's own discounts. With deals, the first
        // promotion item's prices are returned unchanged and only the Boolean flag is computed.
        return if (deals == null) {
            itemDiscountMapper.toPriceSteps(
                originalPrice = item.originalPrice,
                price = item.price,
                discounts = item.discounts,
                priceValidUntil = item.priceValidUntil,
                priceUnitOfMeasure = unitOfMeasurementUseCase.format(item),
                quantityInUnitOfMeasure = item.pricePerUoM
            )
        } else {
            // The stepped-discount check runs on the same prices returned as the second element.
            // They are converted to ItemPrice only for this check.
            checkSteppedDiscountPriceUseCase
                .hasSteppedDiscount(
                    prices = deals.pricesFromFirstPromotionItem.toItemPriceList(),
                    isSteppedDiscount = deals.isSteppedDiscount
                ) to deals.pricesFromFirstPromotionItem
        }
    }

    private fun List<PromotionPriceStep>.toItemPriceList(): List<ItemPrice> = map { priceStep ->
        PriceStepMapper.toItemPrice(priceStep)
    }
}
