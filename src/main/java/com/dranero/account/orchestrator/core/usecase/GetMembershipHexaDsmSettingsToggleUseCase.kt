package com.dranero.account.orchestrator.core.usecase

import com.dranero.android.sdk.featureflag.provider.enums.GeneralFeatureFlag
import unnamed.FeatureFlagProvider

/** Whether the settings page is the hexa DSM one (the app's hexa DSM switch). */
class GetMembershipHexaDsmSettingsToggleUseCase(
    private val featureFlagProvider: FeatureFlagProvider,
) {
    fun isHexaDsmSettingsEnabled(): Boolean = featureFlagProvider.isFeatureEnabled(GeneralFeatureFlag.HEXA_DSM_ENABLED)
}
