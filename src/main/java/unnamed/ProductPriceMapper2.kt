/*
 * Maps a shopping-list Product to a Price UI model. createPriceUiModel picks the first matching
 * case, and a builder then reads the product's price data and the locale from
 * ShoppingListConfigHolder. Every builder returns null when the product has no original price.
 */
package unnamed

import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.shopexcommons.components.PricePerUnit
import com.dranero.android.shoppinglist.data.models.product.Product

class ProductPriceMapper2() {

    fun createPriceUiModel(
        productItem: Product,
        isDTaaS: Boolean = false
    ): Price? {
        // Order matters, because the first true branch wins. A stepped-discount product that also
        // has a per-unit price gets a range price, not a per-unit price.
        return when {
            isDTaaS -> null
            isSteppedDiscount(productItem) -> createRangePrice(productItem)
            // Both values are compared to true, so a null from either check or from the flag falls
            // through to the next case.
            isPerContainerUnit(productItem) == true && ShoppingListConfigHolder.postOffPriceEnabled == true -> createDiscountedPrice(productItem)
            productItem.getPricePerUnit != null -> createPricePerUnit(productItem)
            isPerUom(productItem) -> createUnitPrice(productItem)
            else -> createSimplePrice(productItem)
        }
    }

    /**
     * Builds a post-off price: the original price is shown with the promotional price, and orderBy
     * is the date until which the price is valid.
     */
    fun createDiscountedPrice(productItem: Product): Price? =
        productItem.price?.originalPrice?.toDouble()?.let { original ->
            // The same locale is used for the price and its unit price
            val locale = ShoppingListConfigHolder.locale
            Price.PostOffPrice(
                price = original,
                uom = PricePerUnit.UomPrice(
                    price = unitPrice(productItem),
                    locale = locale,
                    uomValue = uomOf(productItem).toString().lowercase()
                ),
                promotionalPrice = productItem.price?.price,
                orderBy = productItem.price?.priceValidUntil,
                locale = locale
            )
        }

    /**
     * The discount price falls back to the product's current price when discountPrice returns
     * null.
     */
    fun createUnitPrice(productItem: Product): Price? =
        productItem.price?.originalPrice?.toDouble()?.let { original ->
            Price.PerContainerUnit(
                price = original,
                containerUnit = PricePerUnit.ContainerUnit(
                    price = unitPrice(productItem),
                    locale = ShoppingListConfigHolder.locale,
                    containerValues = ItemQuantity(
                        itemCountValue = productItem.getItemCountValue,
                        unitCountValue = productItem.getUnitCountValue,
                        pricePerUnit = uomOf(productItem).toString().lowercase()
                    )
                ),
                discountPrice = discountPrice(productItem) ?: productItem.price?.price,
                isSteppedDiscount = isSteppedDiscount(productItem),
                locale = ShoppingListConfigHolder.locale
            )
        }

    /**
     * Like createUnitPrice, but the unit data is a UomPrice label rather than item and unit
     * counts.
     */
    fun createPricePerUnit(productItem: Product): Price? =
        productItem.price?.originalPrice?.toDouble()?.let { original ->
            Price.PerUOM(
                price = original,
                uom = PricePerUnit.UomPrice(
                    price = unitPrice(productItem),
                    locale = ShoppingListConfigHolder.locale,
                    uomValue = uomOf(productItem).toString().lowercase()
                ),
                isSteppedDiscount = isSteppedDiscount(productItem),
                discountPrice = discountPrice(productItem) ?: productItem.price?.price,
                locale = ShoppingListConfigHolder.locale
            )
        }

    /**
     * Uses simpleDiscountPrice with no fallback, so the discount may be null.
     */
    fun createSimplePrice(productItem: Product): Price? =
        productItem.price?.originalPrice?.toDouble()?.let { original ->
            Price.SimplePrice(
                price = original,
                discountPrice = simpleDiscountPrice(productItem),
                isSteppedDiscount = isSteppedDiscount(productItem),
                locale = ShoppingListConfigHolder.locale,
            )
        }

    /**
     * The lowest price becomes 0.0 when lowestPrice returns null. The highest price is taken from
     * the original price.
     */
    fun createRangePrice(productItem: Product): Price? =
        productItem.price?.originalPrice?.toDouble()?.let {
            productItem.price?.originalPrice?.toDouble()?.let { priceOriginal ->
                Price.DiscountRanges(
                    lowestPrice = lowestPrice(productItem) ?: 0.0,
                    highestPrice = when {
                        hasOriginalRange(productItem) -> it
                        else -> priceOriginal
                    },
                    locale = ShoppingListConfigHolder.locale
                )
            }
        }
}
