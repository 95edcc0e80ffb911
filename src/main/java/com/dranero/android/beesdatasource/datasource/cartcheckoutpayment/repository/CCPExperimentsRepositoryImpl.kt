package com.dranero.android.beesdatasource.datasource.cartcheckoutpayment.repository

import unnamed.FeatureFlagClient

/**
 * Decides the cart, checkout and payment experiments for an account through the app's experiment
 * client (Optimizely). No decision, or Optimizely's "off" variation, leaves the feature off.
 */
class CCPExperimentsRepositoryImpl(private val experimentClient: FeatureFlagClient) : CCPExperimentsRepository {
    override fun isPayWithPointsEnabled(accountId: String): Boolean =
        experimentClient.decideVariation(PAY_WITH_POINTS, accountId, hashMapOf(ACCOUNT_ID to accountId))
            .let { it != null && it != OFF }

    private companion object {
        const val PAY_WITH_POINTS = "flag_feature_pay_with_points"
        const val ACCOUNT_ID = "accountId"
        const val OFF = "off"
    }
}
