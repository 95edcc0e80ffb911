/*
 * Holds one flag whose key is a named setting, "isOrderCarouselEnabled", rather than "configs" or
 * "enabled". It sits under moduleKey "my_account_configuration_optimizely" and defaults to false.
 */
package com.dranero.android.sdk.featureflag.provider.enums

import unnamed.FeatureFlag2

enum class MyAccountConfiguration (
    override val moduleKey: String = "my_account_configuration_optimizely",
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val key: String = "configs",
    override val isFeature: Boolean = true
) : FeatureFlag2 {
    /**
     * Sets isFeature false and leaves feature empty, so only its moduleKey and its own key
     * identify it.
     */
    IS_ORDER_CAROUSEL_ENABLED(
        explanation = "Is Order Carousel Enabled",
        defaultValue = false,
        key = "isOrderCarouselEnabled",
        isFeature = false,
    ),
}
