/*
 * Reads the multi-language flag from the feature-flag provider.
 */
package com.dranero.account.orchestrator.core.usecase.settings

import com.dranero.android.sdk.featureflag.provider.enums.MultiLanguagesFeatureFlag
import unnamed.FeatureFlagProvider

/** Whether the settings offer a change of language. */
class GetMultiLanguageEnableUseCase(
    private val featureFlagProvider: FeatureFlagProvider,
) {
    /**
     * Each call asks the provider again with no runCatching, so a thrown error reaches the caller.
     */
    operator fun invoke(): Boolean = featureFlagProvider.isFeatureEnabled(MultiLanguagesFeatureFlag.MULTILANGUAGE_ENABLED)
}
