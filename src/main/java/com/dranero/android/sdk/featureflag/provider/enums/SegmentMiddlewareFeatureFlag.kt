/*
 * Enumerates the segment middleware flags. Each entry fills the FeatureFlag2 properties under the
 * shared module key "segment_middleware_configuration". Any argument an entry leaves out takes the
 * constructor default.
 */
package com.dranero.android.sdk.featureflag.provider.enums

import unnamed.FeatureFlag2

enum class SegmentMiddlewareFeatureFlag(
    override val moduleKey: String = "segment_middleware_configuration",
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val key: String = "configs",
    override val isFeature: Boolean = true,
) : FeatureFlag2 {
    /**
     * Uses key "enabled" with an empty feature and isFeature set to false.
     */
    MODULE(explanation = "Enabled Segment Middleware", key = "enabled", isFeature = false),
    /**
     * Keeps the default key "configs" and isFeature true, so it resolves to configs plus
     * dropEventProperty.
     */
    DROP_EVENT_PROPERTY_ENABLED(feature = "dropEventProperty", explanation = "Enabled drop event property", defaultValue = false),
}
