package unnamed

/**
 * The discount a top-deals chip shows: an amount, as a percentage or as a value; for a deal cell,
 * the deal's highest discount rate ([discountRateCup]) and whether it is stepped.
 */
data class DiscountRateInfo(
    val discount: Double? = null,
    val isPercentage: Boolean = false,
    val isSteppedDiscount: Boolean = false,
    val discountRateCup: Double? = null
)
