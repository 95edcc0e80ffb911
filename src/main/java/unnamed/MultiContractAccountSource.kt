/*
 * Declares a source that takes a multi-contract account and emits a flow of ApiResult values, each
 * holding a list of Account objects or a Throwable.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.sdk.commons.core.ApiResult
import kotlinx.coroutines.flow.Flow

interface MultiContractAccountSource {
    fun getContractAccounts(account: MultiContractAccount): Flow<ApiResult<List<Account>, Throwable>>
}
