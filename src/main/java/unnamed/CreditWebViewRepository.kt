package unnamed

interface CreditWebViewRepository {
    /**
     * Fetching the config suspends and may give null; the other members are synchronous.
     */
    suspend fun fetchCreditWebViewConfig(): CreditWebViewConfig?
    fun getCreditWebViewUrl(accountId: String, appVersion: String): String
    fun isCreditWebViewEnabled(): Boolean
    fun isCreditWebViewSSOEnabled(): Boolean
}
