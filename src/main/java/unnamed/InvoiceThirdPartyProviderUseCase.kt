package unnamed

/** Where the account's invoices are kept outside the app: the BRF integration (by vendor) and the seven-app portal. */
interface InvoiceThirdPartyProviderUseCase {
    fun getBrfEndpointUrl(): String

    suspend fun currentUserHasBRFIntegration(): Boolean

    suspend fun getSevenApp(): String
}
