package unnamed

/**
 * The user a support request is sent by.
 */
class UserData(
    val id: String?,
    val name: String?,
    val email: String?
)
