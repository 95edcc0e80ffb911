package unnamed

import com.dranero.android.browsecommons.shared_components.Price
import java.util.Locale

internal object ProductItemMapper {

    /**
     * One cell per item in list order, each given the list-level isParEnabled; no items gives an
     * empty list.
     */
    fun mapToCartItems(parList: ParList): ListProps<ParCellProps> {
        return ListProps(
            parList.items.map { mapToCartItem(it, parList.parEnabled) }
        )
    }

    /**
     * Prices always use Locale.US, whatever the device locale. The post-off price starts from the
     * original price (the price itself when there is none).
     */
    fun mapToCartItem(productItem: ParItem, isParEnabled: Boolean): ParCellProps {
        return ParCellProps(
            imageInfo = ImageProps(
                imageUrl = productItem.imageUrl,
            ),
            productNameInfo = ComponentProps(
                value = productItem.name,
            ),
            parValue = ComponentProps(
                value = productItem.parValue.toString(),
            ),
            quantityCart = ComponentProps(
                value = productItem.cartQuantity.toString(),
            ),
            priceInfo = Price.SimplePrice(
                price = productItem.price,
                locale = Locale.US,
            ),
            postOffPriceInfo = Price.PostOffPrice(
                price = productItem.originalPrice ?: productItem.price,
                promotionalPrice = productItem.price,
                locale = Locale.US,
            ),
            parItem = productItem,
            isParEnabled = isParEnabled,
        )
    }

    /**
     * Same shape as mapToCartItems: one edit cell per item, order kept, shared PAR switch (each
     * cell selected while it is on).
     */
    fun mapToSearchResults(parList: ParList): ListProps<ParEditCell> {
        return ListProps(
            parList.items.map { mapToSearchResult(it, parList.parEnabled) }
        )
    }

    fun mapToSearchResult(productItem: ParItem, isParEnabled: Boolean): ParEditCell {
        return ParEditCell(
            parItem = productItem,
            parEnabled = isParEnabled,
            isSelected = isParEnabled,
        )
    }
}
