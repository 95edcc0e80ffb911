package unnamed

/** The discount a top-deals chip shows: an amount, as a percentage or as a value. */
data class DiscountRateInfo(
    val discount: Double? = null,
    val isPercentage: Boolean = false
)
