/*
 * Turns either an Account or a MultiContractAccount into one shared account shape. The companion
 * factories replace missing ids and names with empty strings and always start currentAccountId as
 * an empty string. Account-based models keep the vendor and are not marked multi-contract;
 * multi-contract models carry no vendor and are marked multi-contract.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.account.model.Vendor
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount

data class NormalizedAccountModel(
    val accountId: String,
    val name: String,
    val nickname: String,
    var customerAccountId: String?,
    val vendor: Vendor?,
    var currentAccountId: String?,
    var isMultiContractAccount: Boolean
) {
    /**
     * True only when partnerStore exists and is empty. A null vendor, participation or
     * partnerStore gives false, whereas isAbiPoc treats null as empty.
     */
    fun isPartnerStoreEmpty() = vendor?.vendorParticipation?.partnerStore?.isEmpty() == true

    /** A POC of the brewer itself, not of a partner store. */
    val isAbiPoc: Boolean get() = vendor?.vendorParticipation?.partnerStore.isNullOrEmpty()

    fun isCustomerAccountIdEmpty() = customerAccountId.isNullOrEmpty()

    companion object {
        // A null account still yields a model, with an empty id and name.
        fun fromAccount(account: Account?): NormalizedAccountModel {
            return NormalizedAccountModel(
                accountId = account?.accountId ?: "",
                name = account?.name ?: "",
                nickname = resolveDisplayName(account),
                customerAccountId = account?.customerAccountId,
                vendor = account?.vendor,
                currentAccountId = "",
                isMultiContractAccount = false
            )
        }

        // The default vendor's customerAccountId is copied only when the flag is true; otherwise
        // it stays null.
        fun fromMultiContractAccount(mcAccount: MultiContractAccount?, isDsmAccountSelectionEnabled: Boolean = false): NormalizedAccountModel {
            return NormalizedAccountModel(
                accountId = mcAccount?.accountId ?: "",
                name = mcAccount?.displayName ?: "",
                nickname = mcAccount?.nickname ?: "",
                customerAccountId = if (isDsmAccountSelectionEnabled) mcAccount?.defaultVendor?.customerAccountId else null,
                vendor = null,
                currentAccountId = "",
                isMultiContractAccount = true
            )
        }

        // Shows the name alone when there is no partner store. Otherwise the partner store is
        // appended in parentheses, so name "Bar" with partner store "X" gives "Bar (X)".
        private fun resolveDisplayName(account: Account?): String {
            val isPartnerStoreEmpty = account?.vendor?.vendorParticipation?.partnerStore.isNullOrEmpty()
            return if (isPartnerStoreEmpty) {
                account?.name ?: ""
            } else {
                "${account?.name} (${account?.vendor?.vendorParticipation?.partnerStore})"
            }
        }
    }
}
