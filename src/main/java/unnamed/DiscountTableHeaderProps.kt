/*
 * Header labels for a discount table, given as string resource ids; the price unit defaults to kg.
 */
package unnamed

data class DiscountTableHeaderProps(
    val quantityString: Int = R.string.quantity_header,
    val discountString: Int = R.string.discount_header,
    val priceString: Int = R.string.price_header,
    val pricePerUnitString: Int = R.string.price_per_unit_header,
    val priceUnit: String = "kg"
) : BaseProps()
