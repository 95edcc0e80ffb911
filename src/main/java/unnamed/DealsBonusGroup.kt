package unnamed

/**
 * One group of a deal's bonus steps.
 */
data class DealsBonusGroup(
    val bonusItems: List<BonusItem>? = null
)
