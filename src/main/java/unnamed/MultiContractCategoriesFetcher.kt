/*
 * Chooses the category source for a multi-contract account from a feature flag and returns that
 * source's flow of results.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.sdk.commons.core.ApiResult
import kotlinx.coroutines.flow.Flow

class MultiContractCategoriesFetcher(
    private val getCategoriesMultiContractUseCase: MultiContractSource,
    private val getCategoriesFromBFF: MultiContractUseCaseFromBff,
    private val browseFlags: BrowseFlags
) {

    operator fun invoke(
        account: MultiContractAccount,
        isDtaasOnly: Boolean
    ): Flow<ApiResult<List<CatalogItem>, Throwable>> {
        // The flag is read on every call. isDtaasOnly is passed only to the non-BFF source.
        return if (browseFlags.homepageBffEnabled) {
            getCategoriesFromBFF(account)
        } else {
            getCategoriesMultiContractUseCase.fetchContracts(account, isDtaasOnly)
        }
    }
}
