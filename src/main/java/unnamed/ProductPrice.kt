package unnamed

/**
 * The vendor's reference of a deal item's price: the vendor's own id of the item.
 */
data class ProductPrice(
    val vendorItemId: String? = null
)
