package unnamed

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.sdk.commons.core.ApiResult

interface MultiContractAccountSource {
    /**
     * Failures are reported through the Throwable type parameter of ApiResult.
     */
    fun getContractAccounts(account: MultiContractAccount): og4<ApiResult<List<Account>, Throwable>>
}
