package unnamed

import com.dranero.android.sdk.featureflag.provider.enums.RewardsFeatureFlag

/**
 * The rewards flags from the SDK's feature flags (`rewards_configuration`). The per-account
 * experiments (featured redemption, delivery centres, the improved empty points history, the hub's
 * redesign) are off: no
 * experiment service serves them.
 */
class RewardsModuleFeatureFlag(
    private val featureFlagProvider: FeatureFlagProvider
) : FeatureFlag {

    override fun getKey(): String = RewardsFeatureFlag.MODULE.moduleKey

    override fun isEnabled(): Boolean = featureFlagProvider.isEnabled(RewardsFeatureFlag.MODULE)

    override fun isRedeemableEnabled(deliveryCenterIds: String?): Boolean = false

    override fun isCartRedemptionEnabled(): Boolean =
        featureFlagProvider.isEnabled(RewardsFeatureFlag.IS_REDEEMABLE_ITEMS_ENABLED)

    override fun isDeliveryCenterEnabled(): Boolean = false

    override fun showImprovedEmptyExpiredPoints(): Boolean = false

    override fun isChallengesEnabled(): Boolean = featureFlagProvider.isEnabled(RewardsFeatureFlag.IS_CHALLENGES_ENABLED)

    override fun isHubRedesignEnabled(): Boolean = false

    override fun isSegmentationEnabled(): Boolean = featureFlagProvider.isEnabled(RewardsFeatureFlag.IS_SEGMENTATION_ENABLED)

    override fun isPointsToBeEarnedEnabled(): Boolean = featureFlagProvider.isEnabled(RewardsFeatureFlag.IS_POINTS_TO_BE_EARNED_ENABLED)
}
