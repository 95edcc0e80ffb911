package com.dranero.android.beeshome.usecases

import unnamed.BrowseFlags
import unnamed.FeatureFlag

/**
 * The partner-store switch of the browse remote config (`isPartnerStoreEnabled`), as the home's
 * style reads it. It is no rewards flag: the rewards members are off.
 */
class PartnerStoreRemoteConfigUseCase(private val browseFlags: BrowseFlags) : FeatureFlag {

    override fun getKey(): String = KEY

    override fun isEnabled(): Boolean = browseFlags.isPartnerStoreEnable

    override fun isRedeemableEnabled(deliveryCenterIds: String?): Boolean = false

    override fun isCartRedemptionEnabled(): Boolean = false

    override fun isDeliveryCenterEnabled(): Boolean = false

    override fun showImprovedEmptyExpiredPoints(): Boolean = false

    override fun isChallengesEnabled(): Boolean = false

    override fun isHubRedesignEnabled(): Boolean = false

    override fun isSegmentationEnabled(): Boolean = false

    private companion object {
        const val KEY = "isPartnerStoreEnabled"
    }
}
