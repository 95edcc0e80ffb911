/*
 * Holds one flag under moduleKey "multilanguage_configuration" that relies on the constructor
 * default of false.
 */
package com.dranero.android.sdk.featureflag.provider.enums

import unnamed.FeatureFlag2

enum class MultiLanguagesFeatureFlag(
    override val moduleKey: String = "multilanguage_configuration",
    override val key: String = "configs",
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val isFeature: Boolean = true
) : FeatureFlag2 {
    /**
     * Uses key "enabled", keeps the default isFeature true, and leaves defaultValue unset, so it
     * inherits false.
     */
    MULTILANGUAGE_ENABLED(
        key = "enabled",
        explanation = "Multi Language Enable"
    )
}
