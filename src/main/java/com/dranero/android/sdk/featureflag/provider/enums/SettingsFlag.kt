/*
 * Enumerates the settings flags under module key "settings_feature_flag". Key, feature and
 * explanation have no defaults, so every entry must pass all three.
 */
package com.dranero.android.sdk.featureflag.provider.enums

import unnamed.FeatureFlag2

enum class SettingsFlag (
    override val moduleKey: String = "settings_feature_flag",
    override val key: String,
    override val feature: String,
    override val explanation: String,
    override val defaultValue: Boolean = false,
    override val isFeature: Boolean = true,
) : FeatureFlag2 {
    /**
     * Both entries set defaultValue to true, unlike the constructor's default of false.
     */
    USE_REMOTE_CONFIG(key = "keyUseRemoteConfig", feature = "useRemoteConfig", explanation = "Use Firebase Remote Config", defaultValue = true),
    USE_OPTIMIZELY_CONFIG(key = "keyUseOptimizelyConfig", feature = "useOptimizelyConfig", explanation = "Use Optimizely Config", defaultValue = true)
}
