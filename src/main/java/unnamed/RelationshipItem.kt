package unnamed

/**
 * A vendor relationship of the current account.
 */
data class RelationshipItem(
    val id: String,
    val type: String,
    val showPrices: Boolean,
    val isNewContractRegistrationEnabled: Boolean
)
