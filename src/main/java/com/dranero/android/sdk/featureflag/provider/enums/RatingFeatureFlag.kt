package com.dranero.android.sdk.featureflag.provider.enums

import unnamed.FeatureFlag2

/**
 * Flags of the rating module, under moduleKey "rating_configuration". A feature entry sits under key
 * "configs" and is named by its feature string; MODULE is the module's own "enabled" key. Every
 * entry is off until the remote configuration turns it on.
 */
enum class RatingFeatureFlag(
    override val moduleKey: String = "rating_configuration",
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val key: String = "configs",
    override val isFeature: Boolean = true
) : FeatureFlag2 {
    ANDROID_DYNAMIC_RATING_ENABLED(
        feature = "androidDynamicRatingEnabled",
        explanation = "Rating: android dynamic rating enabled"
    ),
    MULTIPLE_RATING_IN_HOME_ENABLED(
        feature = "multipleRatingInHomeEnabled",
        explanation = "Rating: multiple rating in home enabled"
    ),
    RATING_NEW_DESIGN_ENABLED(
        feature = "ratingNewDesignEnabled",
        explanation = "Rating: rating new design enabled"
    ),
    RATING_PREVIEW_CARD_ENABLED(
        feature = "ratingPreviewCardEnabled",
        explanation = "Rating: rating preview card enabled"
    )
}
