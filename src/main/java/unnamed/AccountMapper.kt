package unnamed

import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount

/**
 * The signed-in user's current account as the account, vendor and store ids the PAR list is
 * asked for (a multi-contract account's are those of its current store).
 */
class AccountMapper {

    fun map(account: Account?): ParListAccountModel {
        val current = checkNotNull(account) { "No current account" }
        return ParListAccountModel(current.accountId, current.vendorId.orEmpty(), "")
    }

    fun map(account: MultiContractAccount?): ParListAccountModel {
        val current = checkNotNull(account) { "No current account" }
        val store = current.storeInfo?.currentStore
        return ParListAccountModel(current.accountId, store?.vendorId.orEmpty(), store?.id.orEmpty())
    }
}
