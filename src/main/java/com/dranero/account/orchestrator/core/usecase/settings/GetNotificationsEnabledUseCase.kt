/*
 * Reads one data-consent feature flag on each invoke to decide whether settings offers
 * notification preferences; SettingsViewModel receives it through Koin.
 */
package com.dranero.account.orchestrator.core.usecase.settings

import com.dranero.android.sdk.featureflag.provider.enums.DataConsentFeatureFlag
import unnamed.FeatureFlagProvider

/** Whether the settings offer the notification preferences. */
class GetNotificationsEnabledUseCase(
    private val featureFlagProvider: FeatureFlagProvider,
) {
    operator fun invoke(): Boolean = featureFlagProvider.isFeatureEnabled(DataConsentFeatureFlag.SETTINGS_NOTIFICATION_ENABLED)
}
