package unnamed

/**
 * Each key and token is returned as a plain String.
 */
interface AppSecrets {

    fun brazeApiKey(): String

    fun brazeFcmSenderId(): String

    fun newRelicToken(): String

    fun zendeskMessageApiKey(): String

    fun locationApiKey(): String

    fun dataConsentApiKey(): String

    fun sponsorshipApiKey(): String

    fun segmentAnalyticsKey(): String

    fun optimizelyToken(): String

    fun cryptoKey(): String

    fun cryptoIV(): String
}
