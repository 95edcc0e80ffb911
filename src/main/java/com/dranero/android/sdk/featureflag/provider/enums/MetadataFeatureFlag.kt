/*
 * Holds one flag under moduleKey "metadata_configuration" that overrides only key and explanation,
 * so it inherits the false default.
 */
package com.dranero.android.sdk.featureflag.provider.enums

import unnamed.FeatureFlag2

enum class MetadataFeatureFlag(
    override val moduleKey: String = "metadata_configuration",
    override val key: String = "configs",
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val isFeature: Boolean = true
) : FeatureFlag2 {
    /**
     * Leaves isFeature at its default true and feature empty, while still using key "enabled".
     */
    USE_METADATA_REMOTE_CONFIG(
        key = "enabled",
        explanation = "Use Metadata from Remote Config"
    )
}
