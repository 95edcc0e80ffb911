/*
 * Reads the accessibility-statement account-info flag from the feature-flag provider.
 */
package com.dranero.account.orchestrator.core.usecase.settings

import com.dranero.android.sdk.featureflag.provider.enums.AccountInfoFeatureFlag
import unnamed.FeatureFlagProvider

/** Whether the settings list the accessibility statement. */
class GetAccessibilityStatementEnabledUseCase(
    private val featureFlagProvider: FeatureFlagProvider,
) {
    /**
     * Nothing is stored here, so every call asks the provider anew.
     */
    operator fun invoke(): Boolean = featureFlagProvider.isFeatureEnabled(AccountInfoFeatureFlag.ACCESSIBILITY_STATEMENT)
}
