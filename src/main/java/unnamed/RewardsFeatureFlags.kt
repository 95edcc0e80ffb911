/*
 * Answers rewards feature questions from the SDK flag provider, either as plain boolean flags or
 * as string variations that count as enabled only when they equal "on". The vendors-endpoint and
 * featured-redemption checks first require the development flag and return false without querying
 * the provider when it is off. Variations are evaluated for a key joining account and user ids, so
 * account "12" and user "34" give "12_34".
 */
package unnamed

import com.dranero.android.sdk.featureflag.provider.enums.RewardsFeatureFlag

class RewardsFeatureFlags(
    private val sdkFeatureFlags: FeatureFlagProvider,
    private val rewardsConfigs: RewardsConfigs,
    private val developmentFeatureFlag: DevelopmentFeatureFlag
) : FeatureFlag3 {
    override fun isRedeemMultipleQtyEnabled(): Boolean =
        sdkFeatureFlags.isEnabled(RewardsFeatureFlag.IS_REDEEM_MULTIPLE_QTY_ENABLED)

    override fun isChallengesEnabled(): Boolean =
        sdkFeatureFlags.isEnabled(RewardsFeatureFlag.IS_CHALLENGES_ENABLED)

    override fun isVendorsEndpointEnabled(): Boolean {
        if (!developmentFeatureFlag.isEnabled()) return false

        val isVendorsEndpointEnabled =
            sdkFeatureFlags.getVariation("rewards_vendors_endpoint", accountUserKey)
        return isOn(isVendorsEndpointEnabled)
    }

    override fun isFeaturedRedemptionEnabled(deliveryCenterIds: String?): Boolean {
        if (!developmentFeatureFlag.isEnabled()) return false
        // A null delivery center id is sent as an empty string, while the user entry always
        // carries the account-user key.
        val variationProperties = mapOf(
            "DeliveryCenterId" to (deliveryCenterIds ?: ""),
            "UserId" to accountUserKey
        )
        val isFlagOn = sdkFeatureFlags.getVariation(
            flagSlug = "flag_featured_redemption",
            accountUserKey = accountUserKey,
            properties = variationProperties
        )

        return isOn(isFlagOn)
    }

    override fun isModuleEnabled(): Boolean =
        sdkFeatureFlags.isEnabled(RewardsFeatureFlag.MODULE)

    override fun isRedeemableItemsEnabled(): Boolean =
        sdkFeatureFlags.isEnabled(RewardsFeatureFlag.IS_REDEEMABLE_ITEMS_ENABLED)

    /**
     * Unlike the vendors-endpoint and featured-redemption checks, this variation is not gated by
     * the development flag.
     */
    override fun isChallengeAsOfferEnabled(): Boolean =
        isOn(
            sdkFeatureFlags.getVariation(
                flagSlug = "rewards_challenge_as_offer",
                accountUserKey = accountUserKey,
                properties = mapOf("UserId" to accountUserKey)
            )
        )

    // Key used to evaluate flag variations for the current account and user.
    val accountUserKey: String
        get() = rewardsConfigs.accountId + "_" + rewardsConfigs.userId

    /**
     * Exact, case-sensitive match: "on" gives true, while "ON" or "off" gives false.
     */
    fun isOn(value: String): Boolean = value == "on"
}
