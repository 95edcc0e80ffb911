/*
 * Turns a page of cart items into a product section. Each item becomes a cell with an image,
 * title, volume label, price, out-of-stock label and quantity control. The section's header,
 * description and sold-by badge come from the first item. Cart and selected quantities are looked
 * up by product id, and missing ids count as zero. One QuantityLimit is built per item and feeds
 * both the out-of-stock check and the quantifier props, so both work from the same limit.
 */
package unnamed

import unnamed.PromotionPriceStep
import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStockProps
import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldByVariant
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import com.dranero.android.browsecommons.usecases.PriceUseCase
import com.dranero.android.browsedomain.availability.model.AvailabilitySource

class ProductCellPropsMapper(
    private val volumeInfo: VolumeInfo,
    private val priceUseCase: PriceUseCase,
    private val soldByUseCase: SoldByBadgeUseCase,
    private val hasOutOfStockMessage: HasOutOfStockMessage,
    private val quantifierPropsMapper: AddQuantifierMapper
) {
    fun buildCells(
        items: List<CartItem>,
        cartQuantities: Map<String, Int>,
        selectedQuantities: Map<String, Int>,
        page: Int,
        pageItemCount: Int
    ): ProductSectionProps {
        val cells = items.map { item ->
                val cartQuantity = cartQuantities.getQuantityOrZero(item.productId)
                val selectedQuantity = selectedQuantities.getQuantityOrZero(item.productId)
                val stockManagement = item.stockControl
                // When the item has no availability data, the quantity available falls back to
                // 9999 and the source to NONE.
                val productQuantityAvailable =
                    QuantityLimit(
                        selectedQuantity = selectedQuantity,
                        stockManagement = stockManagement,
                        quantityAvailable = item.availability?.quantity ?: 9999,
                        source = item.availability?.availability ?: AvailabilitySource.NONE
                    )

                val outOfStockProps: OutOfStockProps? = createOutOfStockProps(
                    productQuantityAvailable
                )

                // The price is calculated for the quantity already in the cart, while the selected
                // quantity only shapes the stock limit; a null product id becomes an empty cell
                // id.
                ProductCellProps(
                    image = ImageProps(
                        imageUrl = item.image
                    ),
                    title = ComponentProps(
                        value = item.name.orEmpty()
                    ),
                    volumeInfo = VolumeProps(volumeInfo.formatLabel(item), item.returnable ?: false),
                    priceInfo = priceUseCase.calculatePrice(
                        prices = getPromotionPriceSteps(item),
                        quantity = cartQuantity
                    ),
                    outOfStockLabel = outOfStockProps,
                    quantityProps = QuantityProps.AddQuantifier(
                        quantifierPropsMapper.createPropsForItem(
                            cartQuantity = cartQuantity,
                            itemQuantityAvailable = productQuantityAvailable,
                            shouldShowLimitMessage = false
                        )
                    ),
                    page = page,
                    pageItemCount = pageItemCount,
                    id = item.productId.orEmpty(),
                    item = item
                )
            }

        // Section text and vendor come from the first item only; with an empty list they are null
        // and the section has no cells.
        val section = items.firstOrNull()
        return ProductSectionProps(
            header = ComponentProps(value = section?.promotionTitle),
            description = ComponentProps(value = section?.promotionDescription),
            soldByProps = section?.vendorInfo?.let {
                // A sold-by badge is built only when the first item carries vendor info.
                soldByUseCase.getSoldByProps(
                    variant = SoldByVariant.THUMBNAIL_URL,
                    name = it.displayName,
                    iconUrl = it.thumbnailUrl
                )
            },
            items = cells
        )
    }

    /**
     * Returns props only when the check reports a message, so items without one get no label.
     */
    private fun createOutOfStockProps(itemQuantityAvailable: QuantityLimit): OutOfStockProps? {
        val result = hasOutOfStockMessage(itemQuantityAvailable)
        val outOfStockProps = OutOfStockProps(result.message)

        return if (result.hasMessage) outOfStockProps else null
    }

    /**
     * Maps each tier in item.prices to a step that also carries the item's original price (0.0
     * when null), promotional price and validity. With no tiers it yields one step holding only
     * those item-level values; for example, two tiers give two steps sharing the same
     * originalPrice.
     */
    private fun getPromotionPriceSteps(item: CartItem): List<PromotionPriceStep> =
        item.prices.takeIf(List<Price>::isNotEmpty)?.map {
            toPriceStep(item.originalPrice ?: 0.0, item.promotionalPrice, item.validUntil, it)
        } ?: listOf(
            PromotionPriceStep(
                originalPrice = item.originalPrice ?: 0.0,
                promotionalPrice = item.promotionalPrice,
                validUntil = item.validUntil
            )
        )

    /**
     * Copies the tier's discount price, rate, start and end, and adds the item-level values passed
     * in.
     */
    private fun toPriceStep(
        originalPrice: Double,
        promotionalPrice: Double?,
        validUntil: String?,
        price: Price
    ) = PromotionPriceStep(
        price = price.discountPrice,
        discountRate = price.discountRate,
        originalPrice = originalPrice,
        stepEnd = price.stepEnd,
        stepStart = price.stepStart,
        promotionalPrice = promotionalPrice,
        validUntil = validUntil
    )
}
