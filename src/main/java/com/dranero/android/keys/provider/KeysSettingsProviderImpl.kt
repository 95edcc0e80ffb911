package com.dranero.android.keys.provider

import unnamed.AppSecrets

/**
 * The app's service keys, read from this build's settings: the system properties "keys.<name>"
 * (keys.segmentAnalyticsKey, keys.newRelicToken, …). A key that is not set is empty, so the
 * service it belongs to stays off.
 */
class KeysSettingsProviderImpl(private val settings: (String) -> String? = System::getProperty) : AppSecrets {

    private fun key(name: String): String = settings("keys.$name").orEmpty()

    override fun cryptoKey(): String = key("cryptoKey")
    override fun cryptoIV(): String = key("cryptoIV")
    override fun newRelicToken(): String = key("newRelicToken")
    override fun segmentAnalyticsKey(): String = key("segmentAnalyticsKey")
    override fun zendeskMessageApiKey(): String = key("zendeskMessageApiKey")
    override fun brazeApiKey(): String = key("brazeApiKey")
    override fun brazeFcmSenderId(): String = key("brazeFcmSenderId")
    override fun dataConsentApiKey(): String = key("dataConsentApiKey")
    override fun locationApiKey(): String = key("locationApiKey")
    override fun optimizelyToken(): String = key("optimizelyToken")
    override fun sponsorshipApiKey(): String = key("sponsorshipApiKey")
}
