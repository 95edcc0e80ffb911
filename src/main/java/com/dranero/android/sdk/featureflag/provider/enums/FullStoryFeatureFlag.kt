/*
 * Defines two flags under moduleKey "full_story_configuration", both defaulting to false. The
 * constructor lists key before feature, but every entry uses named arguments, so the parameter
 * order has no effect.
 */
package com.dranero.android.sdk.featureflag.provider.enums

import unnamed.FeatureFlag2

enum class FullStoryFeatureFlag(
    override val moduleKey: String = "full_story_configuration",
    override val key: String = "configs",
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val isFeature: Boolean = true
) : FeatureFlag2 {
    /**
     * Uses key "enabled" but keeps the default isFeature true and an empty feature, whereas Deals,
     * Insights and Invoices set isFeature false for their "enabled" entries.
     */
    FULLSTORY_ENABLE(
        key = "enabled",
        explanation = "FullStory Enable"
    ),
    IS_FULLSTORY_SEGMENT_INTEGRATION_ENABLED(
        feature = "fsSegmentIntegrationEnabled",
        explanation = "Enabled FullStory Segment Integration",
        defaultValue = false
    )
}
