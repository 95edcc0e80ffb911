package unnamed

/**
 * Both methods suspend and return the same model, so callers pick either.
 */
interface SuspendResultSource {
    suspend fun fetchPrimary(): CheckoutTermsCommerceApiModel
    suspend fun fetchSecondary(): CheckoutTermsCommerceApiModel
}
