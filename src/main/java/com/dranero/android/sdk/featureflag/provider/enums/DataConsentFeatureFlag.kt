/*
 * Declares the data consent flags as FeatureFlag2 entries, all sharing the moduleKey default
 * "data_consent_configuration" and all defaulting to false. Entries that set a feature name keep
 * key "configs" and isFeature true. The one module-level entry instead overrides key to "enabled",
 * sets isFeature false and leaves feature empty.
 */
package com.dranero.android.sdk.featureflag.provider.enums

import unnamed.FeatureFlag2

enum class DataConsentFeatureFlag(
    override val moduleKey: String = "data_consent_configuration",
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val key: String = "configs",
    override val isFeature: Boolean = true
) : FeatureFlag2 {
    /**
     * This is the only entry here with an empty feature, so only its moduleKey and key "enabled"
     * tell it apart from the others.
     */
    DATA_CONSENT_ENABLED(
        explanation = "Configuration to enabled the data consent configuration",
        defaultValue = false,
        key = "enabled",
        isFeature = false
    ),
    SETTINGS_DATA_CONSENT_ENABLED(
        feature = "settingsDataConsentEnabled",
        explanation = "Configuration to enabled dataConsent on Settings screen",
        defaultValue = false
    ),
    SETTINGS_NOTIFICATION_ENABLED(
        feature = "settingsNotificationConsentEnabled",
        explanation = "Configuration to enabled notification preferences on Settings screen",
        defaultValue = false
    ),
    DISABLE_PREFERENCE_CENTER_ON_SPLASH(
        feature = "disablePreferenceCenterOnSplash",
        explanation = "Disables cookie preferences appearing on app launch",
        defaultValue = false
    ),
    SHOW_MARKETING_USAGE_AGREEMENT(
        feature = "settingsShowMarketingUsageAgreement",
        explanation = "Shows a link to the marketing data usage agreement",
        defaultValue = false
    ),
    /**
     * The feature string "apiNotificationEnabled" has a different spelling from the constant name,
     * so renaming the constant leaves the stored identifier unchanged.
     */
    API_NOTIFICATION_ENABLED(
        feature = "apiNotificationEnabled",
        explanation = "Configuration to use Custom screen and OneTrust APIs rather than SDK for data consent",
        defaultValue = false
    )
}
