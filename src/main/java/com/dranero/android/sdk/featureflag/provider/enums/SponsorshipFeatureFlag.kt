/*
 * Enumerates the one sponsorship flag under module key "sponsorship_configuration". Each argument
 * the entry omits takes the default shown.
 */
package com.dranero.android.sdk.featureflag.provider.enums

import unnamed.FeatureFlag2

enum class SponsorshipFeatureFlag(
    override val moduleKey: String = "sponsorship_configuration",
    override val key: String = "configs",
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val isFeature: Boolean = true,
) : FeatureFlag2 {
    /**
     * Uses key "enabled" with an empty feature and isFeature left true.
     */
    SPONSORSHIP_ENABLED(key = "enabled", explanation = "Sponsorship Enabled", defaultValue = false),
}
