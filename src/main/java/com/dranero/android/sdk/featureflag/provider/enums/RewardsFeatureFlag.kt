package com.dranero.android.sdk.featureflag.provider.enums

import unnamed.FeatureFlag2

/**
 * Flags of the rewards module, under moduleKey "rewards_configuration". A feature entry sits under key
 * "configs" and is named by its feature string; MODULE is the module's own "enabled" key. Every
 * entry is off until the remote configuration turns it on.
 */
enum class RewardsFeatureFlag(
    override val moduleKey: String = "rewards_configuration",
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val key: String = "configs",
    override val isFeature: Boolean = true
) : FeatureFlag2 {
    IS_CHALLENGES_ENABLED(
        feature = "isChallengesEnabled",
        explanation = "Rewards: is challenges enabled"
    ),
    IS_REDEEMABLE_ITEMS_ENABLED(
        feature = "isRedeemableItemsEnabled",
        explanation = "Rewards: is redeemable items enabled"
    ),
    IS_REDEEM_MULTIPLE_QTY_ENABLED(
        feature = "isRedeemMultipleQtyEnabled",
        explanation = "Rewards: is redeem multiple qty enabled"
    ),
    IS_SEGMENTATION_ENABLED(
        feature = "isSegmentationEnabled",
        explanation = "Rewards: is the hub's redeem section on"
    ),
    IS_POINTS_TO_BE_EARNED_ENABLED(
        feature = "isPointsToBeEarnedEnabled",
        explanation = "Rewards: does a product page show the points it earns"
    ),
    MODULE(
        explanation = "Rewards module enabled",
        key = "enabled",
        isFeature = false
    )
}
