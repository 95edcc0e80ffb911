package unnamed

import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount

/**
 * The signed-in user's current account as the account, vendor and store ids the PAR list is
 * asked for (a multi-contract account's are those of its current store).
 */
class AccountMapper {

    fun map(account: Account?): AccountModel3 {
        val current = checkNotNull(account) { "No current account" }
        return AccountModel3(current.accountId, current.vendorId.orEmpty(), "")
    }

    fun map(account: MultiContractAccount?): AccountModel3 {
        val current = checkNotNull(account) { "No current account" }
        val store = current.storeInfo?.currentStore
        return AccountModel3(current.accountId, store?.vendorId.orEmpty(), store?.id.orEmpty())
    }
}
