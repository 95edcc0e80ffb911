package unnamed

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.sdk.commons.core.ApiResult

interface MultiContractSource {

    /**
     * isDtaasOnly may be null; errors travel as ApiResult values.
     */
    fun fetchContracts(
        multiContractAccount: MultiContractAccount,
        isDtaasOnly: Boolean?
    ): og4<ApiResult<List<CatalogItem>, Throwable>>
}
