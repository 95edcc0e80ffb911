/*
 * Enumerates the sub client flag under module key "sub_client_configuration".
 */
package com.dranero.android.sdk.featureflag.provider.enums

import unnamed.FeatureFlag2

enum class SubClientFeatureFlag(
    override val moduleKey: String = "sub_client_configuration",
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val key: String = "configs",
    override val isFeature: Boolean = true,
) : FeatureFlag2 {
    /**
     * Sets key "enabled", an empty feature and isFeature false. Named arguments keep it
     * independent of this constructor's order, where key comes after defaultValue.
     */
    SUB_CLIENT_ENABLED(
        explanation = "Configuration to enabled the sub client configuration",
        defaultValue = false,
        key = "enabled",
        isFeature = false
    )
}
