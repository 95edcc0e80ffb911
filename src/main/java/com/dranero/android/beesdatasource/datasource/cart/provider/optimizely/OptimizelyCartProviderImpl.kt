package com.dranero.android.beesdatasource.datasource.cart.provider.optimizely

import com.dranero.android.beesdatasource.datasource.cart.model.optimizely.OptimizelyCartConfig
import com.dranero.android.beesdatasource.datasource.cart.repository.ExperimentResult
import unnamed.FeatureFlagClient

/**
 * Decides a cart flag for the shopper through the app's experiment client (Optimizely). No
 * decision, or Optimizely's "off" variation, leaves the feature off.
 */
class OptimizelyCartProviderImpl(private val experimentClient: FeatureFlagClient) : OptimizelyCartProvider {

    override fun activeExperiment(flagKey: String, optimizelyConfig: OptimizelyCartConfig): ExperimentResult {
        val variation = experimentClient.decideVariation(
            flagKey,
            optimizelyConfig.optimizelyKey,
            hashMapOf(USER_ID to optimizelyConfig.userId, VENDOR_ID to optimizelyConfig.vendorId)
        )
        return ExperimentResult(variation, isEnabled = variation != null && variation != OFF)
    }

    private companion object {
        const val OFF = "off"
        const val USER_ID = "userId"
        const val VENDOR_ID = "vendorId"
    }
}
