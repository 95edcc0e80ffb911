package unnamed

/**
 * The signed-in user as the support feature knows them (handed over with its configuration): who
 * they are (id and name), their session token and the account (POC) they shop for, with the account's location
 * (coordinates and address, when known) that a product exchange sends.
 */
data class UserModel(
    val userId: String = "",
    val token: String = "",
    val accountId: String = "",
    val accountName: String? = null,
    val pocId: String = "",
    val latitude: String? = null,
    val longitude: String? = null,
    val address: String? = null,
    val name: String? = null
)
