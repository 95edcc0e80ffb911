/*
 * Answers whether the functional, performance, targeting and social-media consent categories are
 * granted, each method first checking the data-consent feature flag and then the optional consent
 * SDK. With the flag off, every check returns true; with it on, only an SDK value of false refuses
 * consent.
 */
package com.dranero.serverdriven.orchestrator.commons

import com.dranero.android.sdk.featureflag.provider.enums.DataConsentFeatureFlag
import unnamed.DataConsentApi
import unnamed.FeatureFlagProvider

class DataConsentCommon(
    private val sdkFeatureFlagsDI: FeatureFlagProvider,
    private val dataConsentSDK: DataConsentApi?,
) {

    private fun isDataConsentFeatureEnabled(): Boolean {
        return sdkFeatureFlagsDI.isFeatureEnabled(DataConsentFeatureFlag.DATA_CONSENT_ENABLED)
    }

    // Without the SDK, consent counts as given
    fun hasConsentGivenForFunctional(): Boolean {
        return if (isDataConsentFeatureEnabled()) {
            // The safe call yields null without an SDK, and null != false is true, so consent
            // holds.
            dataConsentSDK?.isFunctionalConsented != false
        } else true
    }

    fun hasConsentGivenForPerformance(): Boolean {
        return if (isDataConsentFeatureEnabled()) {
            dataConsentSDK?.isPerformanceConsented != false
        } else true
    }

    fun hasConsentGivenForTargeting(): Boolean {
        return if (isDataConsentFeatureEnabled()) {
            dataConsentSDK?.isTargetingConsented != false
        } else true
    }

    fun hasConsentGivenSocialMedia(): Boolean {
        return if (isDataConsentFeatureEnabled()) {
            dataConsentSDK?.isSocialMediaConsented != false
        } else true
    }
}
