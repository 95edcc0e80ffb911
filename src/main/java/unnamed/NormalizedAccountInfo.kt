package unnamed

/**
 * The current account as the account info reads it (single- or multi-contract): its ids, name,
 * liquor license and sales representative; the account id is unset for a multi-contract account.
 */
data class NormalizedAccountInfo(
    val customerAccountId: String? = null,
    val accountId: String? = null,
    val name: String? = null,
    val vendorAccountId: String = "",
    val liquorLicense: NormalizedLiquorLicense = NormalizedLiquorLicense(),
    val salesRepresentative: NormalizedRepresentative = NormalizedRepresentative()
)

/** The current account with its sales representatives and their supervisors. */
data class NormalizedAccountWithSalesReps(
    val customerAccountId: String? = null,
    val accountId: String? = null,
    val name: String? = null,
    val vendorAccountId: String = "",
    val liquorLicense: NormalizedLiquorLicense = NormalizedLiquorLicense(),
    val salesReps: List<NormalizedSalesRepAndSupervisor> = emptyList()
)

data class NormalizedRepresentative(val name: String? = null, val email: String? = null, val phone: String? = null)
