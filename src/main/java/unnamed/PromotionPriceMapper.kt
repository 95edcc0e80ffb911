package unnamed

import unnamed.PromotionPriceStep
import com.dranero.android.browsedomain.outofstock.model.StockControlType

class PromotionPriceMapper {

    fun mapItems(items: List<CartItem>): List<Pair<CrossDiscountItem, List<PromotionPriceStep>>> {
        return items.map { item -> mapItem(item) }
    }

    /**
     * Each cart item gives one product and at least one price step.
     */
    fun mapItem(item: CartItem): Pair<CrossDiscountItem, List<PromotionPriceStep>> {
        return Pair(toProduct(item, item.stockControlType), buildPromotionPriceSteps(item))
    }

    /**
     * itemId and externalId both take item.id. A non-numeric sortOrder maps to null, and a null
     * isFeatured maps to false.
     */
    private fun toProduct(item: CartItem, inventorySolutionType: StockControlType) = CrossDiscountItem(
        id = item.id,
        productPrice = item.productPrice,
        name = item.name,
        vendorId = item.vendorId,
        description = item.description,
        unitQuantity = item.unitQuantity,
        uomCode = item.uomCode,
        uomName = item.uomName,
        imageUrl = item.imageUrl,
        imageThumbnailUrl = item.imageThumbnailUrl,
        isAvailable = item.isAvailable,
        maxQuantity = item.maxQuantity,
        minQuantity = item.minQuantity,
        brand = item.brand,
        cartLimit = item.cartLimit,
        sortOrder = item.sortOrder?.toIntOrNull(),
        isFeatured = item.isFeatured ?: false,
        position = item.position,
        isStockControlled = item.isStockControlled,
        itemId = item.id,
        externalId = item.id,
        stockControlType = inventorySolutionType,
        stock = item.stock,
        stockLimit = item.stockLimit,
        sellLimit = item.sellLimit,
    )

    /**
     * Each tier price becomes one step that carries the item-level original price, promotional
     * price and expiry. An empty prices list is handled as having no tiers.
     */
    private fun buildPromotionPriceSteps(item: CartItem) =
        item.prices.ifEmpty { null }?.map { price ->
            toPromotionPriceStep(
                originalPrice = item.originalPrice,
                promotionalPrice = item.promotionalPrice,
                validUntil = item.promotionValidUntil,
                price = price,
            )
        } ?: run {
            // With no tiers, a single step with only item-level prices is returned, so the list is
            // never empty.
            listOf(
                PromotionPriceStep(
                    originalPrice = item.originalPrice,
                    promotionalPrice = item.promotionalPrice,
                    promotionValidUntil = item.promotionValidUntil,
                )
            )
        }

    /**
     * Range and discount come from the tier price, and the remaining fields repeat the item's
     * values.
     */
    private fun toPromotionPriceStep(
        originalPrice: Double,
        promotionalPrice: Double?,
        validUntil: String,
        price: Price
    ) =
        PromotionPriceStep(
            discountPrice = price.discountPrice,
            stepStart = price.stepStart,
            stepEnd = price.stepEnd,
            discountRate = price.discountRate,
            originalPrice = originalPrice,
            promotionalPrice = promotionalPrice,
            promotionValidUntil = validUntil,
        )
}
