/*
 * Declares two feature flags under moduleKey "general_configuration". Both keep key "configs",
 * isFeature true and defaultValue false, so this enum has no module-level "enabled" entry.
 */
package com.dranero.android.sdk.featureflag.provider.enums

import unnamed.FeatureFlag2

enum class GeneralFeatureFlag(
    override val moduleKey: String = "general_configuration",
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val key: String = "configs",
    override val isFeature: Boolean = true
) : FeatureFlag2 {
    /**
     * The feature string, not the constant name, carries the identifier, so each new entry needs
     * its own distinct feature value.
     */
    HEXA_DSM_ENABLED(
        feature = "hexaDsmEnabled",
        explanation = "Enable new DSM for next gen",
        defaultValue = false
    ),
    IS_DSM_POST_MVP_BROWSE_ENABLED(
        feature = "isDsmPostMvpBrowseEnabled",
        explanation = "Enabled Pos MVP Features",
        defaultValue = false
    ),
}
