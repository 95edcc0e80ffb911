package unnamed

/**
 * Quantities of a deal already taken, in the primary and secondary limit units.
 */
data class DisplayQuantity(
    val primaryCount: Int? = null,
    val secondaryCount: Int? = null
)
