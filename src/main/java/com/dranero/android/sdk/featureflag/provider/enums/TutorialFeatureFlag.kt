/*
 * Enumerates the tutorial flag under module key "tutorial_configuration". Every omitted argument
 * takes the constructor default.
 */
package com.dranero.android.sdk.featureflag.provider.enums

import unnamed.FeatureFlag2

enum class TutorialFeatureFlag(
    override val moduleKey: String = "tutorial_configuration",
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val key: String = "configs",
    override val isFeature: Boolean = true,
) : FeatureFlag2 {
    /**
     * Sets key "enabled", isFeature false and a default of false.
     */
    TUTORIAL_ENABLED(explanation = "Tutorial Enable", defaultValue = false, key = "enabled", isFeature = false),
}
