package unnamed

/**
 * Header labels are string resource IDs; priceUnit is literal text, defaulting to kg.
 */
data class DiscountTableHeaderProps(
    val quantityString: Int = StringResources.quantity_header,
    val discountString: Int = StringResources.discount_header,
    val priceString: Int = StringResources.price_header,
    val pricePerUnitString: Int = StringResources.price_per_unit_header,
    val priceUnit: String = "kg"
) : BaseProps()
