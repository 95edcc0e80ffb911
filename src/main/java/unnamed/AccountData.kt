package unnamed

/**
 * The account (POC) a support request is about.
 */
class AccountData(
    val id: String?,
    val name: String?
)
