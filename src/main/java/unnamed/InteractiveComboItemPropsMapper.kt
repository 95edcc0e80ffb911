package unnamed

import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsecommons.usecases.ConfigUseCase

/**
 * An interactive combo's item as a cell: its image, name and volume, its price at the step picked
 * and a quantifier at the quantity picked, whose minus and plus stop at the item's minimum and
 * maximum.
 */
class InteractiveComboItemPropsMapper(
    private val configUseCase: ConfigUseCase,
    private val volumeInfo: VolumeInfo,
) {

    fun map(item: CrossDiscountItem, quantity: Int, price: ItemPrice?): ProductCellProps<CrossDiscountItem> =
        ProductCellProps(
            image = ImageProps(item.image),
            title = ComponentProps(value = item.name),
            volumeInfo = VolumeProps(volumeFormatted = volumeInfo.formatLabel(item.toDealsItem()), returnable = item.returnable ?: false),
            priceInfo = price?.let { Price.SimplePrice(it.originalPrice, it.discountPrice, configUseCase.getLocale()) },
            quantityProps = QuantityProps.TapQuantifier(
                TapQuantifierProps(
                    quantity = quantity,
                    isMinusEnabled = quantity > (item.minimumQuantity ?: 0),
                    isPlusEnabled = quantity < (item.maxQuantity ?: QuantityLimit.MAX_QUANTITY),
                )
            ),
            id = item.id(),
            item = item,
        )
}
