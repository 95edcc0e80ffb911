/*
 * Fetches the categories section for an account's current store and turns the stream into API
 * results. Each section becomes a success holding its items, and an error ends the stream with one
 * failure instead of an exception.
 */
package com.dranero.android.beeshome.usecases

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.sdk.commons.core.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import unnamed.BrowseFlags
import unnamed.CatalogItem
import unnamed.MultiContractUseCaseFromBff
import unnamed.StoreDataSource

/** The home BFF's categories section of a multi-contract account's current store. */
class GetCategoriesFromBffUseCaseImpl(
    private val sectionsRepository: StoreDataSource,
    private val browseFlags: BrowseFlags
) : MultiContractUseCaseFromBff {

    /**
     * A missing store yields an empty store id rather than null. The cast widens each success to
     * the shared result type so that catch can emit a failure into the same flow. catch sees
     * errors from the request and the map, not from downstream collectors.
     */
    override fun invoke(account: MultiContractAccount): Flow<ApiResult<List<CatalogItem>, Throwable>> =
        sectionsRepository.getCategoriesSection(
            accountId = account.accountId,
            storeId = account.storeInfo?.currentStore?.id.orEmpty(),
            multiContract = true,
            pricelessItems = browseFlags.showPricelessItems
        ).map { section -> ApiResult.Success(section.items) as ApiResult<List<CatalogItem>, Throwable> }
            .catch { emit(ApiResult.Failure(it)) }
}
