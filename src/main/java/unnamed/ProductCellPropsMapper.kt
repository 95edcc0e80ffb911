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
    private val soldByUseCase: SoldByUseCase,
    private val hasOutOfStockMessage: HasOutOfStockMessage,
    private val quantifierPropsMapper: AddQuantifierMapper
) {
    /**
     * Builds one cell per item, in the same order; page and pageItemCount are copied into every
     * cell.
     */
    fun buildCells(
        items: List<CartItem>,
        cartQuantities: Map<String, Int>,
        selectedQuantities: Map<String, Int>,
        page: Int,
        pageItemCount: Int
    ): ProductSectionProps {
        val cells = items.map { item ->
                val cartQuantity = cartQuantities.quantityForKey(item.productId)
                val selectedQuantity = selectedQuantities.quantityForKey(item.productId)
                val stockManagement = item.stockManagement
                val productQuantityAvailable =
                    QuantityLimit(
                        selectedQuantity = selectedQuantity,
                        stockManagement = stockManagement,
                        quantityAvailable = item.availability?.quantityAvailable ?: 9999,
                        source = item.availability?.source ?: AvailabilitySource.NONE
                    )

                // Null unless the out-of-stock check returns a message.
                val outOfStockProps: OutOfStockProps? = createOutOfStockProps(
                    productQuantityAvailable
                )

                ProductCellProps(
                    imageProps = ImageProps4(
                        imageUrl = item.imageUrl,
                        placeholderImage = ImageDefaults.placeholder,
                    ),
                    comp = ComponentProps(
                        text = item.name.orEmpty()
                    ),
                    volumeInfo = volumeInfo(item),
                    priceInfo = priceUseCase.getPrice(
                        discountSteps = getPromotionPriceSteps(item),
                        quantity = cartQuantity
                    ),
                    outOfStockInfo = outOfStockProps,
                    quantity = QuantityProps.AddQuantifier(
                        quantifierProps = quantifierPropsMapper.createPropsForItem(
                            quantity = cartQuantity,
                            quantityProps = productQuantityAvailable,
                            loading = false
                        )
                    ),
                    page = page,
                    totalItems = pageItemCount,
                    identifier = item.productId,
                    extraPayload = item
                )
            }

        // The header, counter and seller come only from the first item. With no items they are
        // null and soldBy is absent.
        val section = items.firstOrNull()
        return ProductSectionProps(
            headerProps = ComponentProps(text = section?.categoryName),
            counterProps = ComponentProps(text = section?.categoryCounterText, border = true),
            soldBy = section?.seller?.let {
                soldByUseCase(
                    variant = SoldByVariant.THUMBNAIL_URL,
                    sellerName = it.name,
                    imageUrl = it.image
                )
            },
            cells = cells
        )
    }

    /**
     * The props are always built, but they are returned only when hasMessage is true.
     */
    private fun createOutOfStockProps(itemQuantityAvailable: QuantityLimit): OutOfStockProps? {
        val result = hasOutOfStockMessage(itemQuantityAvailable)
        val outOfStockProps = OutOfStockProps(result.message)

        return if (result.hasMessage) outOfStockProps else null
    }

    /**
     * Gives one step per Price when prices exist. Otherwise it gives a single step with the item
     * prices and validity, but no start or finish quantities.
     */
    private fun getPromotionPriceSteps(item: CartItem): List<PromotionPriceStep> =
        item.prices.takeIf(List<Price>::isNotEmpty)?.map {
            toPriceStep(item.recommendedRetailPrice, item.promotionalPrice, item.validUntil, it)
        } ?: listOf(
            PromotionPriceStep(
                recommendedPrice = item.recommendedRetailPrice,
                promotionalPrice = item.promotionalPrice,
                validUntil = item.validUntil
            )
        )

    /**
     * The item-level prices and validity are repeated in every step; stepStart and stepEnd become
     * discountStart and discountFinish.
     */
    private fun toPriceStep(
        originalPrice: Double,
        promotionalPrice: Double?,
        validUntil: String?,
        price: Price
    ) = PromotionPriceStep(
        discountPrice = price.discountPrice,
        discountRate = price.discountRate,
        recommendedPrice = originalPrice,
        discountFinish = price.stepEnd,
        discountStart = price.stepStart,
        promotionalPrice = promotionalPrice,
        validUntil = validUntil
    )
}
