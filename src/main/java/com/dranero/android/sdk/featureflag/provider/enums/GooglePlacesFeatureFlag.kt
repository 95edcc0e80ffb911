/*
 * Declares three flags under moduleKey "places_configuration", all defaulting to false. One entry
 * uses key "enabled" with an empty feature. The two search entries keep key "configs" and each
 * names its own feature.
 */
package com.dranero.android.sdk.featureflag.provider.enums

import unnamed.FeatureFlag2

enum class GooglePlacesFeatureFlag(
    override val moduleKey: String = "places_configuration",
    override val key: String = "configs",
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val isFeature: Boolean = true
) : FeatureFlag2 {
    /**
     * Overrides only key, so isFeature stays true even though feature is empty, unlike the
     * "enabled" entries that pass isFeature false.
     */
    GOOGLE_PLACES_ENABLED(
        key = "enabled",
        explanation = "Google Places Enable",
        defaultValue = false
    ),
    /**
     * Repeats the false default explicitly, so this value stays false even if the constructor
     * default changes.
     */
    SEARCH_BY_ADDRESS_ENABLED(
        feature = "searchByAddressEnabled",
        explanation = "Enabled Search By Address",
        defaultValue = false
    ),
    SEARCH_BY_ZIP_CODE_ENABLED(
        feature = "searchByZipCodeEnabled",
        explanation = "Enabled Search By Zip Code",
        defaultValue = false
    )
}
