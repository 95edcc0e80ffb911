package com.dranero.android.sdk.featureflag.provider.enums

import unnamed.FeatureFlag2

/**
 * Flags of the customer support module, under moduleKey "customer_support_configuration". A feature entry sits under key
 * "configs" and is named by its feature string; MODULE is the module's own "enabled" key. Every
 * entry is off until the remote configuration turns it on.
 */
enum class CustomerSupportFeatureFlag(
    override val moduleKey: String = "customer_support_configuration",
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val key: String = "configs",
    override val isFeature: Boolean = true
) : FeatureFlag2 {
    IN_APP_RATING_ENABLED(
        feature = "inAppRatingEnabled",
        explanation = "Customer support: in app rating enabled"
    )
}
