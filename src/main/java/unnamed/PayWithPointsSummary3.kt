package unnamed

/**
 * Summary of the points available to pay with.
 *
 * @param availablePoints amount of points available
 *
 */
@ExposedCopyVisibility
data class PayWithPointsSummary3 internal constructor(
    val availablePoints: Int? = null,
) {
    /**
     * Replaces the data class toString. ExposedCopyVisibility keeps copy public despite the
     * internal constructor.
     */
    override fun toString(): String {
        return "PayWithPointsSummary(availablePoints=$availablePoints)"
    }
}
