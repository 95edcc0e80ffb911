/*
 * Answers every key request by asking the datasource for a value looked up by the current zone and
 * an environment name. The zone is read from zoneProvider on each call rather than cached, so a
 * zone change takes effect on the next request. The two resolve methods take the environment as an
 * argument. Every other method uses the environment given at construction.
 */
package unnamed

class ApiKeyProviderImpl(
    private val zoneProvider: ZoneProvider,
    private val environment: String,
    private val keysDatasource: ApiKeysDatasource,
) : ApiKeyProvider {
    /**
     * The parameter shadows the constructor's environment, so the caller's value is used and the
     * stored one is ignored.
     */
    override fun resolveEnvironmentKey(environment: String): String {
        return keysDatasource.getApiBaseUrl(zoneProvider.getZone(), environment)
    }

    override fun resolveEnvironmentSecret(environment: String): String {
        return keysDatasource.getCdnUrl(zoneProvider.getZone(), environment)
    }

    /**
     * From here on, each method passes the environment fixed at construction.
     */
    override fun brazeApiKey(): String {
        return keysDatasource.getAuthUrl(zoneProvider.getZone(), environment)
    }

    override fun brazeFcmSenderId(): String {
        return keysDatasource.getCheckoutUrl(zoneProvider.getZone(), environment)
    }

    override fun dataConsentApiKey(): String {
        return keysDatasource.getPaymentUrl(zoneProvider.getZone(), environment)
    }

    override fun locationApiKey(): String {
        return keysDatasource.getSupportUrl(zoneProvider.getZone(), environment)
    }

    override fun newRelicToken(): String {
        return keysDatasource.getLoginUrl(zoneProvider.getZone(), environment)
    }

    override fun optimizelyToken(): String {
        return keysDatasource.getImageUrl(zoneProvider.getZone(), environment)
    }

    override fun segmentAnalyticsKey(): String {
        return keysDatasource.getSocketUrl(zoneProvider.getZone(), environment)
    }

    override fun sponsorshipApiKey(): String {
        return keysDatasource.getTrackingUrl(zoneProvider.getZone(), environment)
    }

    override fun zendeskMessageApiKey(): String {
        return keysDatasource.getWebBaseUrl(zoneProvider.getZone(), environment)
    }
}
