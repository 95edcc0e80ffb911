/*
 * Immutable record of the account, vendor, user and tracking-user ids, all required, non-null
 * strings.
 */
package unnamed

data class AccountModel(
    val accountId: String,
    val vendorId: String,
    val userId: String,
    val trackingUserId: String,
) {
    override fun toString(): String {
        return "AccountModel(accountId=$accountId, vendorId=$vendorId, userId=$userId, trackingUserId=$trackingUserId)"
    }
}
