package unnamed

/**
 * A promoted item's price per selling unit: per unit of measure and per package with their
 * discounts, under the unit's name, and the package's counts of the selection it is shown for.
 */
data class SellingUnitPrice(
    val pricePerUoM: Double? = null,
    val pricePerPackage: Double? = null,
    val discountPerUoM: Double? = null,
    val discountPerPackage: Double? = null,
    val containerName: String? = null,
    val packageItemCount: Int? = null,
    val packageUnitCount: Int? = null
)
