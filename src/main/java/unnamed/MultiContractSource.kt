/*
 * Fetches the catalog items of a multi-contract account as a flow of ApiResult values, each
 * holding either the list or a Throwable.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.sdk.commons.core.ApiResult
import kotlinx.coroutines.flow.Flow

interface MultiContractSource {

    /**
     * Callers may pass null for isDtaasOnly.
     */
    fun fetchContracts(
        multiContractAccount: MultiContractAccount,
        isDtaasOnly: Boolean?
    ): Flow<ApiResult<List<CatalogItem>, Throwable>>
}
