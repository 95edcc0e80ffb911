package unnamed

/**
 * A priced line of the cart service as the cart shows it: prices, quantity, free units of a
 * free-item promotion, the line's messages and its analytics.
 */
class ProductMapper(
    private val analyticsDataMapper: AnalyticsDataMapper
) : ListMapper<ProductMapperParameters, ProductCommons>() {

    override fun mapItem(data: ProductMapperParameters): ProductCommons = with(data.product) {
        ProductCommons(
            productId = id,
            sku = sku,
            quantity = quantity,
            productType = type,
            title = name,
            imageUrl = image,
            unitPrice = originalPrice,
            unitPriceInclDiscount = price,
            total = total,
            originalPrice = originalPrice,
            available = true,
            inventoryCount = inventoryCount,
            freeItemQuantity = data.freeItemPromotion?.freeQuantity ?: 0,
            productAnalytics = analyticsDataMapper.mapItem(data.analyticsData),
            outPutMessages = messages.map { OutputMessage(it.text, it.type, it.module) },
            pickupAllowed = data.pickupAllowed
        )
    }
}
