package com.dranero.android.sdk.featureflag.provider.enums

import unnamed.FeatureFlag2

/**
 * Flags of the network dns popup module, under moduleKey "network_dns_popup_configuration". A feature entry sits under key
 * "configs" and is named by its feature string; MODULE is the module's own "enabled" key. Every
 * entry is off until the remote configuration turns it on.
 */
enum class NetworkDNSPopupFeatureFlag(
    override val moduleKey: String = "network_dns_popup_configuration",
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val key: String = "configs",
    override val isFeature: Boolean = true
) : FeatureFlag2 {
    NETWORK_DNS_POPUP_ENABLE(
        feature = "networkDnsPopupEnable",
        explanation = "Network DNS popup: network dns popup enable"
    )
}
