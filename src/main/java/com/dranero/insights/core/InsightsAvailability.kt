package com.dranero.insights.core

import com.dranero.android.sdk.featureflag.provider.enums.InsightsFeatureFlag
import org.koin.java.KoinJavaComponent
import unnamed.FeatureFlagProvider

/**
 * Whether the POC insights module is open to an account: the module must be on, and a POC that
 * is known not to be the brewer's own gets no insights.
 */
fun isInsightsEnabled(deliveryCenterId: String?, vendorId: String?, isAbiPoc: Boolean?, segmentId: String?): Boolean =
    KoinJavaComponent.get<FeatureFlagProvider>(FeatureFlagProvider::class.java).isFeatureEnabled(InsightsFeatureFlag.MODULE) &&
        isAbiPoc != false
