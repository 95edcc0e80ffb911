/*
 * Turns a cart item into price steps and into the props for a product cell. createProductCell
 * hands promotionPriceSteps to the price use case along with the chosen quantity to get the unit
 * price. The item's max quantity and mapped stock control type go to the quantity editor use case.
 * Description, package info, image, page numbers and ids are copied or derived directly from the
 * item.
 */
package unnamed

import unnamed.PromotionPriceStep
import com.dranero.android.browsecommons.shared_components.ProductCellProps
import com.dranero.android.browsecommons.usecases.PriceUseCase

class PromotionPriceStepMapper(
    private val volumeInfo: VolumeInfo,
    private val priceUseCase: PriceUseCase,
    private val quantityEditorUseCase: QuantityEditorUseCase
) {
    fun promotionPriceSteps(item: CartItem2): List<PromotionPriceStep> {
        // Example: an item with two deal steps yields two steps, each sharing the item's original
        // price, promotional price and validUntil. An item with no deal steps yields exactly one
        // step, whose step bounds, rate and price keep their defaults.
        return item.takeIf { it.promotionPriceSteps.isNotEmpty() }
            ?.run { promotionPriceSteps.map { toPriceStep(item.originalPrice, item.promotionalPrice, item.validUntil, it) } }
            ?: listOf(
                PromotionPriceStep(
                    originalPrice = item.originalPrice,
                    promotionalPrice = item.promotionalPrice,
                    validUntil = item.validUntil
                )
            )
    }

    /**
     * Step bounds, discount rate and discount price come from the deal price; the other three
     * values are shared by every step of the item.
     */
    fun toPriceStep(
        originalPrice: Double,
        promotionalPrice: Double?,
        validUntil: String?,
        price: DealPrice
    ) = PromotionPriceStep(
        stepStart = price.stepStart,
        stepEnd = price.stepEnd,
        discountRate = price.discountRate,
        originalPrice = originalPrice,
        promotionalPrice = promotionalPrice,
        price = price.discountPrice,
        validUntil = validUntil
    )

    /**
     * A null description becomes an empty label, the image always uses the default placeholder,
     * and page and page item count pass through unchanged.
     */
    fun createProductCell(item: CartItem2, quantity: Int, page: Int, pageItemCount: Int) = ProductCellProps(
        quantitySelector = quantityEditorUseCase.createForNullableInventory(
            quantity = quantity,
            maxQuantity = item.maxQuantity,
            stockControlType = StockControlTypeMapper.toDataSourceType(item.stockControlType)
        ),
        productUnitPrice = priceUseCase.calculatePrice(
            priceSteps = promotionPriceSteps(item),
            quantity = quantity
        ),
        productDescription = LabelProps(label = item.description.orEmpty()),
        packageInfo = volumeInfo.toPackageInfoProps(item),
        productImageOptions = ImageContent(
            imageUrl = item.imageUrl,
            placeholder = ImageDefaults.PLACEHOLDER,
        ),
        pageDetailsNumber = page,
        pageItemCount = pageItemCount,
        productId = item.productId,
        product = item
    )
}
