package unnamed

/**
 * An item taking part in a deal; label is the key its prices are listed under.
 */
data class CrossDiscountItem(
    val label: String? = null,
    val image: String? = null
)
