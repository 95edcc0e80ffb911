package unnamed

/**
 * The cart overview use case: the account's carts, or the multi-seller overview.
 */
interface SuspendResultSource {
    suspend fun getMultipleCarts(): CartResult
    suspend fun getCartOverview(): CartResult
}
