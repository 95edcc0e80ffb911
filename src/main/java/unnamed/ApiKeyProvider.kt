/*
 * Contract for supplying credentials as plain strings: a key and a secret resolved by environment
 * name, plus fixed keys for individual services.
 */
package unnamed

interface ApiKeyProvider {
    fun resolveEnvironmentKey(environment: String): String
    fun resolveEnvironmentSecret(environment: String): String
    fun brazeApiKey(): String
    fun brazeFcmSenderId(): String
    fun dataConsentApiKey(): String
    fun locationApiKey(): String
    fun newRelicToken(): String
    fun optimizelyToken(): String
    fun segmentAnalyticsKey(): String
    fun sponsorshipApiKey(): String
    fun zendeskMessageApiKey(): String
}
