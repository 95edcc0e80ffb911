package unnamed

/**
 * The rewards features still in development, on only in a debug build.
 */
class DevelopmentFeatureFlag(private val isDebug: Boolean) {

    fun isEnabled(): Boolean = isDebug

    fun isChallengesFlowEnabled(): Boolean = isDebug

    fun isRedemptionFlowEnabled(): Boolean = isDebug

    fun isExecutionMethodsEnabled(): Boolean = isDebug

    fun isReskinEnabled(): Boolean = isDebug

    fun isReskinV2Enabled(): Boolean = isDebug

    fun isMultiplePackagesEnabled(): Boolean = isDebug

    /** The hub (ClubBHubComposeFragment) is the rewards' home in every build: the entry opens it. */
    val isClubBHubEnabled: Boolean get() = true

    /** The Compose filter sheet is no destination of this build's graph: the View sheet opens. */
    val isFilterComposeEnabled: Boolean get() = false
}
