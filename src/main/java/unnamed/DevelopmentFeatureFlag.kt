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
}
