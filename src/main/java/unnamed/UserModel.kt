package unnamed

/**
 * The signed-in user as the support feature knows them (handed over with its configuration): who
 * they are, their session token and the account (POC) they shop for.
 */
data class UserModel(
    val userId: String = "",
    val token: String = "",
    val accountId: String = "",
    val accountName: String? = null,
    val pocId: String = ""
)
