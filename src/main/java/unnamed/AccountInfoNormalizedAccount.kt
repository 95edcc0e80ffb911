/*
 * Immutable value holding an account's identifiers, display name, liquor license and sales
 * representative. Every field has a default, so it can be built with no arguments.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.account.model.LiquorLicense
import com.dranero.android.beesdatasource.datasource.account.model.SalesRepresentative

data class AccountInfoNormalizedAccount(
    val customerAccountId: String = "",
    val accountId: String = "",
    val displayName: String = "",
    val vendorAccountId: String = "",
    val liquorLicense: LiquorLicense = LiquorLicense(),
    val salesRepresentative: SalesRepresentative = SalesRepresentative()
)
