package unnamed

/**
 * A deal's limits in the primary and secondary units.
 */
data class LimitCounts(
    val primaryLimit: Int? = null,
    val secondaryLimit: Int? = null
)
