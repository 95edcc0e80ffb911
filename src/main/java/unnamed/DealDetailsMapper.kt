/*
 * Turns one cart item and the quantity held of it into the cell props a details list shows.
 * toProductCellProps builds the cell: it asks priceSteps for the item's price steps and hands them
 * with cartQuantity to PriceUseCase, and hands the stock count and type to the quantity editor
 * factory. Nothing is kept between calls beyond the three injected collaborators.
 */
package unnamed

import com.dranero.android.browsecommons.shared_components.ProductCellProps
import com.dranero.android.browsecommons.usecases.PriceUseCase

/**
 * A mix & match item as its cell: name, volume, image, its price at the quantity in the cart (a
 * step a price of the item, else its own price) and the quantity editor its stock allows.
 */
class DealDetailsMapper(
    private val volumeInfo: VolumeInfo,
    private val priceUseCase: PriceUseCase,
    private val quantityEditorUseCase: StockQuantityFactory
) {
    /**
     * A null returnable shows as not returnable and a null id as an empty one. The stock count
     * takes availability.quantity whenever it is set, so an availability quantity of 0 wins over
     * any inventoryCount.
     */
    fun toProductCellProps(
        item: CartItem,
        cartQuantity: Int,
        page: Int,
        pageItemCount: Int
    ): ProductCellProps<CartItem> = ProductCellProps(
        productNameInfo = ComponentProps(item.name),
        volumetryInfo = VolumeProps(volumeInfo.formatLabel(item), item.returnable ?: false),
        priceInfo = priceUseCase.calculatePrice(priceSteps(item), cartQuantity),
        imageInfo = ImageProps(item.image),
        quantityEditorInfo = quantityEditorUseCase.createForNullableInventory(
            quantity = cartQuantity,
            inventoryCount = item.availability?.quantity ?: item.inventoryCount,
            stockType = item.stockControl.toDataSourceType()
        ),
        id = item.id.orEmpty(),
        item = item,
        cartQuantity = cartQuantity,
        page = page,
        pageItemCount = pageItemCount
    )

    /**
     * One step per entry of item.prices, each with that entry's range, rate and discount price.
     */
    private fun priceSteps(item: CartItem): List<PromotionPriceStep> =
        item.prices.map {
            // Every step shares the item-level prices and validity; a null originalPrice becomes
            // 0.0.
            PromotionPriceStep(
                stepStart = it.stepStart,
                stepEnd = it.stepEnd,
                discountRate = it.discountRate,
                originalPrice = item.originalPrice ?: 0.0,
                price = it.discountPrice,
                promotionalPrice = item.promotionalPrice,
                validUntil = item.validUntil
            )
        }.ifEmpty {
            // With no prices, one step keeps its range and rate at their defaults; e.g.
            // originalPrice null and discountedPrice 8.0 give a single step of originalPrice 0.0
            // and price 8.0.
            listOf(
                PromotionPriceStep(
                    originalPrice = item.originalPrice ?: 0.0,
                    price = item.discountedPrice,
                    promotionalPrice = item.promotionalPrice,
                    validUntil = item.validUntil
                )
            )
        }
}
