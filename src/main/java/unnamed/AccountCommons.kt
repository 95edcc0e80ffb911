/*
 * Holds a user's account identifiers, name, two feature flags and a partner store.
 */
package unnamed

data class AccountCommons(
    val userId: String,
    val accountId: String,
    val accountName: String,
    val hasWellsFargoPayments: Boolean,
    val hasPoNumberRequired: Boolean,
    val partnerStore: String
)
