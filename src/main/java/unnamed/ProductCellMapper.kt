/*
 * Builds product cell props for cross-discount items and for deals. buildProductCell turns the
 * item prices into promotion steps and computes the price for the selected quantity. It combines
 * that price with the suggested price, the stock limit, the volume label, the quantity control and
 * an optional sold-by badge. mapDealToProductCell builds a reduced cell from the deal's title and
 * image. The injected use cases and mappers do the calculation and formatting, and this class puts
 * their results into ProductCellProps.
 */
package unnamed

import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStockProps
import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldByVariant
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import com.dranero.android.browsecommons.model.PriceOptions
import com.dranero.android.browsecommons.usecases.PriceUseCase
import com.dranero.android.browsedomain.deals.model.Deals

class ProductCellMapper(
    private val priceUseCase: PriceUseCase,
    private val hasOutOfStockMessage: HasOutOfStockMessage,
    private val soldByUseCase: SoldByBadgeUseCase,
    private val quantifierPropsMapper: AddQuantifierMapper,
    private val volumeInfo: VolumeInfo,
    private val suggestedPricePropsMapper: SuggestedPricePropsMapper
) {
    private fun toOutOfStockProps(
        itemQuantityAvailable: QuantityLimit,
    ): OutOfStockProps? {
        // The out-of-stock props are built on every call but returned only when the check reports
        // a message; otherwise the cell gets no out-of-stock label.
        val oneSelectedListItem = hasOutOfStockMessage(itemQuantityAvailable)
        val outOfStockProps = OutOfStockProps(oneSelectedListItem.message)
        return if (oneSelectedListItem.hasMessage) outOfStockProps else null
    }

    fun buildProductCell(
        item: CrossDiscountItem,
        itemPrices: List<ItemPrice>,
        selectedQuantity: Int,
        cartQuantity: Int,
        priceOptions: List<PriceOptions>,
        promotionDescription: String? = null,
        vendor: VendorInfo? = null
    ): ProductCellProps<CrossDiscountItem> {
        // Every item price becomes a promotion step, and the price use case computes the shown
        // price from these steps, the selected quantity and the price options.
        val promotions: List<PromotionPriceStep> = itemPrices.map { it.toPromotionPriceStep() }
        val price = priceUseCase.calculatePrice(
            prices = promotions,
            quantity = selectedQuantity,
            options = priceOptions
        )
        // Only the first item price feeds the suggested price; with an empty price list the mapper
        // receives null.
        val suggestedPrice = suggestedPricePropsMapper.createPromotionPrice(
            itemPrices.firstOrNull(),
            item.packageUnitOfMeasurement
        )
        // One quantity limit, taken at the selected quantity, feeds both the out-of-stock label
        // and the quantifier.
        val quantityAvailable = item.quantityLimit(selectedQuantity)
        val outOfStockProps = toOutOfStockProps(quantityAvailable)
        val brandName = ImageProps(imageUrl = item.image)
        val productName = ComponentProps(value = item.name)
        // Without a promotion description the cell has no promotion title.
        val promotionLabel = promotionDescription?.let { ComponentProps(value = it) }
        val volume = VolumeProps(
            volumeFormatted = volumeInfo.formatLabel(item.toDealsItem()),
            returnable = item.returnable ?: false
        )
        // The quantifier is built from the cart quantity, not the selected quantity, and never
        // shows the limit message.
        val quantityProps = QuantityProps.AddQuantifier(
            quantifierPropsMapper.createPropsForItem(
                cartQuantity = cartQuantity,
                itemQuantityAvailable = quantityAvailable,
                shouldShowLimitMessage = false
            )
        )
        // The sold-by badge uses the thumbnail variant with the vendor's display name and
        // thumbnail URL; without a vendor the cell has no badge.
        val soldBy = if (vendor != null) {
            soldByUseCase.getSoldByProps(
                variant = SoldByVariant.THUMBNAIL_URL,
                name = vendor.displayName,
                iconUrl = vendor.thumbnailUrl
            )
        } else {
            null
        }
        return ProductCellProps(
            image = brandName,
            title = productName,
            priceInfo = price,
            volumeInfo = volume,
            outOfStockLabel = outOfStockProps,
            promotionTitle = promotionLabel,
            quantityProps = quantityProps,
            id = item.id(),
            item = item,
            soldByProps = soldBy,
            suggestedPriceProps = suggestedPrice,
        )
    }

    /**
     * Null when the deal has no first item; the cell shows the deal's own title and image.
     */
    fun mapDealToProductCell(deals: Deals): ProductCellProps<CrossDiscountItem>? {
        val item = deals.firstItem
        return if (item != null) {
            // Only image, title, id and item are set here; every other cell prop keeps the default
            // of ProductCellProps, and the image uses ImageDefaults.placeholder as its
            // placeholder.
            ProductCellProps(
                image = ImageProps(
                    imageUrl = deals.image,
                    placeholder = ImageDefaults.placeholder
                ),
                title = ComponentProps(
                    value = deals.title
                ),
                id = item.id(),
                item = item
            )
        } else {
            null
        }
    }
}
