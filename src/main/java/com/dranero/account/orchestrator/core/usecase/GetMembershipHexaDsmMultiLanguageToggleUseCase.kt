package com.dranero.account.orchestrator.core.usecase

import com.dranero.android.sdk.featureflag.provider.enums.GeneralFeatureFlag
import unnamed.FeatureFlagProvider

/** Whether the settings' language option is the hexa DSM one. */
class GetMembershipHexaDsmMultiLanguageToggleUseCase(
    private val featureFlagProvider: FeatureFlagProvider,
) {
    fun isHexaDsmMultiLanguageEnabled(): Boolean = featureFlagProvider.isFeatureEnabled(GeneralFeatureFlag.HEXA_DSM_ENABLED)
}
