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
    private val soldByUseCase: SoldByUseCase,
    private val quantifierPropsMapper: QuantifierPropsMapper,
    private val volumeInfo: VolumeInfo,
    private val suggestedPricePropsMapper: SuggestedPricePropsMapper
) {
    private fun toOutOfStockProps(
        itemQuantityAvailable: QuantityLimit,
    ): OutOfStockProps? {
        // Only the reported message is used; props are built even when they are then dropped.
        val oneSelectedListItem = hasOutOfStockMessage(itemQuantityAvailable)
        val outOfStockProps = OutOfStockProps(oneSelectedListItem.message)
        // Null unless hasOutOfStockMessage reports a message for this limit.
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
        // Each item price becomes a promotion step so the price can depend on the selected
        // quantity.
        val promotions: List<Promotion> = itemPrices.map {
            PriceStepMapper.map(it)
        }
        val price = priceUseCase.calculatePrice(
            promotions = promotions,
            baseQuantity = selectedQuantity,
            priceOptions = priceOptions
        )
        // Only the first price is used for the suggested price; an empty list passes null.
        val suggestedPrice = suggestedPricePropsMapper.toSuggestedPriceProps(
            itemPrices.firstOrNull(),
            item.suggestedRetailPrice
        )
        // The limit depends on the selected quantity and feeds both the out-of-stock message and
        // the quantifier.
        val quantityAvailable = item.getQuantityLimit(selectedQuantity)
        val outOfStockProps = toOutOfStockProps(quantityAvailable)
        // The item image is what goes into imageProps.
        val brandName = ImageProps(imageUrl = item.imageUrl)
        val productName = ComponentProps(title = item.name)
        val promotionLabel = promotionDescription?.let { ComponentProps(title = it) }
        val itemName = item.itemName
        val volume = volumeInfo.createVolumeProps(item)
        val quantityProps = QuantityProps.AddQuantifier(
            quantifierPropsMapper.createPropsForItem(
                itemQuantityAdded = cartQuantity,
                quantityAvailable = quantityAvailable,
                displayEstimatedMeasurementFormattedAccurately = false
            )
        )
        // A sold-by label is shown only when vendor information is given.
        val soldBy = if (vendor != null) {
            soldByUseCase.createSoldBy(
                variant = SoldByVariant.THUMBNAIL_URL,
                imageUrl = vendor.thumbnailUrl,
                text = vendor.name
            )
        } else {
            null
        }
        return ProductCellProps(
            imageProps = brandName,
            productName = productName,
            priceLabel = price,
            volume = volume,
            outOfStock = outOfStockProps,
            promotionLabel = promotionLabel,
            quantityProps = quantityProps,
            itemName = itemName,
            itemId = item,
            soldBy = soldBy,
            suggestedPrice = suggestedPrice,
        )
    }

    /**
     * Null when the deal has no first item; the item name falls back to fallbackItemName.
     */
    fun mapDealToProductCell(deals: Deals): ProductCellProps<CrossDiscountItem>? {
        val item = deals.firstItem
        return if (item != null) {
            val itemName = deals.itemName ?: deals.fallbackItemName
            ProductCellProps(
                imageProps = ImageProps(
                    imageUrl = deals.image,
                    placeholder = ImageDefaults.placeholder
                ),
                productName = ComponentProps(
                    title = deals.title
                ),
                itemId = item,
                itemName = itemName
            )
        } else {
            null
        }
    }
}
