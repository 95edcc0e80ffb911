package unnamed

/**
 * Every field has a default, so it can be built with no arguments.
 */
data class AccountInfoNormalizedAccount(
    val customerAccountId: String = "",
    val accountId: String = "",
    val displayName: String = "",
    val vendorAccountId: String = "",
    val liquorLicense: LiquorLicense = LiquorLicense(),
    val salesRepresentative: SalesRepresentative = SalesRepresentative()
)
