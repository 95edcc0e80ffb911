package com.dranero.account.orchestrator.core.usecase

import com.dranero.android.sdk.featureflag.provider.enums.GeneralFeatureFlag
import unnamed.FeatureFlagProvider

/** Whether the settings' delete-account option is the hexa DSM one. */
class GetMembershipHexaDsmDeleteUserAccountToggleUseCase(
    private val featureFlagProvider: FeatureFlagProvider,
) {
    fun isHexaDsmDeleteUserAccountEnabled(): Boolean = featureFlagProvider.isFeatureEnabled(GeneralFeatureFlag.HEXA_DSM_ENABLED)
}
