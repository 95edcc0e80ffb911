package unnamed

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.sdk.commons.core.ApiResult
import kotlinx.coroutines.flow.Flow

/** The home's category tiles of a multi-contract account from the home BFF. */
interface MultiContractUseCaseFromBff {
    operator fun invoke(account: MultiContractAccount): Flow<ApiResult<List<CatalogItem>, Throwable>>
}
