/*
 * Every getter ignores its zone and environment arguments and returns one AppSecrets value, a
 * different accessor per getter, so all zones and environments get the same values.
 */
package unnamed

/** ApiKeyProviderImpl's keys by zone and environment: the settings' keys (AppSecrets) for all. */
class ApiKeysDatasource(private val appSecrets: AppSecrets) {
    /**
     * Each line's result is exactly its AppSecrets accessor's; for example, getApiBaseUrl returns
     * cryptoKey() for any zone.
     */
    fun getApiBaseUrl(zone: String, environment: String) = appSecrets.cryptoKey()
    fun getCdnUrl(zone: String, environment: String) = appSecrets.cryptoIV()
    fun getAuthUrl(zone: String, environment: String) = appSecrets.brazeApiKey()
    fun getCheckoutUrl(zone: String, environment: String) = appSecrets.brazeFcmSenderId()
    fun getPaymentUrl(zone: String, environment: String) = appSecrets.dataConsentApiKey()
    fun getSupportUrl(zone: String, environment: String) = appSecrets.locationApiKey()
    fun getLoginUrl(zone: String, environment: String) = appSecrets.newRelicToken()
    fun getImageUrl(zone: String, environment: String) = appSecrets.optimizelyToken()
    fun getSocketUrl(zone: String, environment: String) = appSecrets.segmentAnalyticsKey()
    fun getTrackingUrl(zone: String, environment: String) = appSecrets.sponsorshipApiKey()
    fun getWebBaseUrl(zone: String, environment: String) = appSecrets.zendeskMessageApiKey()
}
