/*
 * An immutable user identity pair whose external id may be absent.
 */
package unnamed

data class ZendeskUser(
    val id: String,
    val externalId: String?
)
