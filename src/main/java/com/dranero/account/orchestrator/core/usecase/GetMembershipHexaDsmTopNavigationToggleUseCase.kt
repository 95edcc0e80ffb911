package com.dranero.account.orchestrator.core.usecase

import com.dranero.android.sdk.featureflag.provider.enums.GeneralFeatureFlag
import unnamed.FeatureFlagProvider

/** Whether the hub's top navigation (greeting and settings) is the hexa DSM one. */
class GetMembershipHexaDsmTopNavigationToggleUseCase(
    private val featureFlagProvider: FeatureFlagProvider,
) {
    fun isHexaDsmTopNavigationEnabled(): Boolean = featureFlagProvider.isFeatureEnabled(GeneralFeatureFlag.HEXA_DSM_ENABLED)
}
