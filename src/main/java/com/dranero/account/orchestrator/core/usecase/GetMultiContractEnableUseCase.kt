package com.dranero.account.orchestrator.core.usecase

import com.dranero.android.sdk.featureflag.provider.enums.MultiContractFeatureFlag
import unnamed.FeatureFlagProvider

/** Whether accounts are multi-contract ones (their stores and vendors). */
class GetMultiContractEnableUseCase(
    private val featureFlagProvider: FeatureFlagProvider,
) {
    operator fun invoke(): Boolean = featureFlagProvider.isFeatureEnabled(MultiContractFeatureFlag.MULTI_CONTRACT_ENABLED)
}
