/*
 * Enumerates the app update flags under module key "update_app_configuration". One entry is keyed
 * "enabled", and two entries share the default key "configs" with their own feature names.
 */
package com.dranero.android.sdk.featureflag.provider.enums

import unnamed.FeatureFlag2

enum class UpdateAppFeatureFlag(
    override val moduleKey: String = "update_app_configuration",
    override val key: String = "configs",
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val isFeature: Boolean = true,
) : FeatureFlag2 {

    /**
     * Gives no defaultValue, so it takes false. Feature stays empty while isFeature remains true.
     */
    UPDATE_APP_ENABLE(key = "enabled", explanation = "Update App Enable"),
    /**
     * Resolves to configs plus forcedUpdateEnabledAndroid, with a default of false.
     */
    FORCED_UPDATE_ENABLED(feature = "forcedUpdateEnabledAndroid", explanation = "Configuration to enable forced update", defaultValue = false),
    SUGGESTED_UPDATE_ENABLED(feature = "suggestedUpdateEnabledAndroid", explanation = "Configuration to enable suggested update", defaultValue = false)
}
