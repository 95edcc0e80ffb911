/*
 * Reads the delete-account account-info flag from the feature-flag provider.
 */
package com.dranero.account.orchestrator.core.usecase.settings

import com.dranero.android.sdk.featureflag.provider.enums.AccountInfoFeatureFlag
import unnamed.FeatureFlagProvider

/** Whether the settings offer deleting the user's account. */
class GetDeleteAccountEnabledUseCase(
    private val featureFlagProvider: FeatureFlagProvider,
) {
    /**
     * Unlike the hub's repository checks, there is no runCatching here, so anything the provider
     * throws reaches the caller.
     */
    operator fun invoke(): Boolean = featureFlagProvider.isFeatureEnabled(AccountInfoFeatureFlag.DELETE_ACCOUNT)
}
