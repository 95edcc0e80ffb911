package unnamed

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.sdk.commons.core.ApiResult

class CategoriesFetcher(
    private val getCategoriesMultiContractUseCase: MultiContractUseCase,
    private val getCategoriesFromBFF: MultiContractUseCaseFromBff,
    private val browseFlags: BrowseFlags
) {

    operator fun invoke(
        account: MultiContractAccount,
        isDtaasOnly: Boolean
    ): Flow<ApiResult<List<CatalogItem>, Throwable>> {
        // The homepage BFF flag picks the source; isDtaasOnly only reaches the multi-contract use
        // case and is ignored on the BFF path.
        return if (browseFlags.homepageBffEnabled) {
            getCategoriesFromBFF(account)
        } else {
            getCategoriesMultiContractUseCase(account, isDtaasOnly)
        }
    }
}
