package unnamed

/**
 * Flag looked up by getKey; isEnabled reports whether it is on. The rewards flags also tell which
 * rewards endpoints and sections apply.
 */
interface FeatureFlag {

    fun getKey(): String

    fun isEnabled(): Boolean

    /** Whether the hub shows redeemables for these delivery centres (featured redemption). */
    fun isRedeemableEnabled(deliveryCenterIds: String?): Boolean

    /** Whether redeemables are served as cart items (the `redeemableItems` endpoints). */
    fun isCartRedemptionEnabled(): Boolean

    /** Whether the account's delivery centres are asked for (the `hubVendors` endpoint). */
    fun isDeliveryCenterEnabled(): Boolean

    /** Whether the empty points history tells of expired points (the improved empty state). */
    fun showImprovedEmptyExpiredPoints(): Boolean

    /** Whether the hub shows the challenges sections. */
    fun isChallengesEnabled(): Boolean

    /** Whether the hub shows its redesigned section titles (an experiment). */
    fun isHubRedesignEnabled(): Boolean

    /** Whether the hub's redeem section is on for the account's segment (an experiment). */
    fun isSegmentationEnabled(): Boolean

    /** Whether challenges show as offers (an experiment no experiment service serves here: off). */
    fun isChallengeAsOfferEnabled(): Boolean = false

    /** Whether a product page shows the points its purchase earns. */
    fun isPointsToBeEarnedEnabled(): Boolean = false
}
