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
            parList.items.map { mapToCartItem(it, parList.isParEnabled) }
        )
    }

    /**
     * Prices always use Locale.US, whatever the device locale. The regular price doubles as the
     * pre-discount price, and the placeholder serves for loading and error alike.
     */
    fun mapToCartItem(productItem: ParItem, isParEnabled: Boolean): ParCellProps {
        return ParCellProps(
            skuImage = ImageProps4(
                imageUrl = productItem.imageUrl,
                placeholder = ImageResources.placeholder,
                loadImageResId = ImageResources.placeholder,
            ),
            name = ComponentProps(
                textInfo = productItem.name,
            ),
            parValueLabel = ComponentProps(
                textInfo = productItem.parValue.toString(),
            ),
            cartQuantity = ComponentProps(
                textInfo = productItem.cartQuantity.toString(),
            ),
            unitPrice = Price.SimplePrice(
                value = productItem.price,
                locale = Locale.US,
            ),
            postOffPrice = Price.PostOffPrice(
                postOffPrice = productItem.postOffPrice,
                prePostOffPrice = productItem.price,
                locale = Locale.US,
            ),
            sku = productItem,
            isParEnabled = isParEnabled,
        )
    }

    /**
     * Same shape as mapToCartItems: one result per item, order kept, shared isParEnabled.
     */
    fun mapToSearchResults(parList: ParList): ListProps<SearchResultProps> {
        return ListProps(
            parList.items.map { mapToSearchResult(it, parList.isParEnabled) }
        )
    }

    /**
     * The quantity selector starts at parValue and is bounded to 0..9999.
     */
    fun mapToSearchResult(productItem: ParItem, isParEnabled: Boolean): SearchResultProps {
        return SearchResultProps(
            sku = productItem.sku,
            thumbnail = ImageProps4(
                imageUrl = productItem.imageUrl,
                placeholder = ImageResources.placeholder,
                loadImageResId = ImageResources.placeholder,
            ),
            name = ComponentProps(
                textInfo = productItem.name,
            ),
            quantityChanger = QuantitySelectorProps(
                quantityInputProps = IntEditTextProps(
                    value = productItem.parValue,
                    minValue = 0,
                    maxValue = 9999,
                    true
                ),
                modifier = 1
            ),
            isParEnabled = isParEnabled,
            isAvailable = productItem.isAvailable,
            data = productItem,
        )
    }
}
