/*
 * Enumerates the one social media flag under module key "social_media_configuration".
 */
package com.dranero.android.sdk.featureflag.provider.enums

import unnamed.FeatureFlag2

enum class SocialMediaFeatureFlag(
    override val moduleKey: String = "social_media_configuration",
    override val key: String = "configs",
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val isFeature: Boolean = true,
) : FeatureFlag2 {
    /**
     * Passes no defaultValue, so it takes false. Feature stays empty and isFeature stays true.
     */
    SOCIALMEDIA_ENABLE(key = "enabled", explanation = "SocialMedia Enable")
}
