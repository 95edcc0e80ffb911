package unnamed

/** Whether the account may pay all its open invoices at once. */
interface PayAllUseCase {
    suspend fun getAvailabilityInformation(): PayAllResult
}
