/*
 * Suspending lookup of a seller's name by id, plus clearCache and reset calls.
 */
package unnamed

interface SellerNameResolver {
    suspend fun resolveSellerName(sellerId: String): String

    fun clearCache()

    fun reset()
}
