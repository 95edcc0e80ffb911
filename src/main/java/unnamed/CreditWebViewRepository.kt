package unnamed

interface CreditWebViewRepository {
    /**
     * Fetching the sign-on data suspends; the other members are synchronous.
     */
    suspend fun fetchCreditWebViewConfig(): SSOState
    fun getCreditWebViewUrl(accountId: String, appVersion: String): String
    fun isCreditWebViewEnabled(): Boolean
    fun isCreditWebViewSSOEnabled(): Boolean
}
