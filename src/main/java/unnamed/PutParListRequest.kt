/*
 * Carries account and store identifiers, a parLevel flag and PutParItem entries.
 */
package unnamed

data class PutParListRequest(
    val accountId: String,
    val storeId: String,
    val parLevel: Boolean,
    val list: List<PutParItem>
)
