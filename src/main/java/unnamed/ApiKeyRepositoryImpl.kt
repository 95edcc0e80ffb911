package unnamed

/**
 * The service keys of the app from its secrets; the environment key and secret are the crypto key
 * and IV.
 */
class ApiKeyRepositoryImpl(private val appSecrets: AppSecrets) : ApiKeyProvider {
    override fun resolveEnvironmentKey(environment: String): String = appSecrets.cryptoKey()
    override fun resolveEnvironmentSecret(environment: String): String = appSecrets.cryptoIV()
    override fun brazeApiKey(): String = appSecrets.brazeApiKey()
    override fun brazeFcmSenderId(): String = appSecrets.brazeFcmSenderId()
    override fun dataConsentApiKey(): String = appSecrets.dataConsentApiKey()
    override fun locationApiKey(): String = appSecrets.locationApiKey()
    override fun newRelicToken(): String = appSecrets.newRelicToken()
    override fun optimizelyToken(): String = appSecrets.optimizelyToken()
    override fun segmentAnalyticsKey(): String = appSecrets.segmentAnalyticsKey()
    override fun sponsorshipApiKey(): String = appSecrets.sponsorshipApiKey()
    override fun zendeskMessageApiKey(): String = appSecrets.zendeskMessageApiKey()
}
