/*
 * Loads an account's assets one page at a time, keeping a zero-based page cursor as state inside
 * the use case. Each listAssets call asks the repository for the current page of ten and maps the
 * response to Assets. The cursor moves on only after a mapped page has been delivered, and
 * resetPage returns it to zero to start over. An empty first page is reported to onError as an
 * EMPTY code instead of an empty list.
 */
package com.dranero.android.crs.domain.usecase.dynamicforms.asset

import com.dranero.android.crs.common.coroutines.ProviderContext
import com.dranero.android.crs.common.extensions.handleResult
import com.dranero.android.crs.model.dynamicforms.Assets
import com.dranero.android.crs.model.type.ErrorStatusCode
import com.dranero.android.crs.network.exception.ResponseError
import com.dranero.android.crs.repository.dynamicforms.asset.DynamicFormsAssetRepository
import unnamed.AssetsMapper
import unnamed.AssetsResponse
import unnamed.PocIdProvider

class DynamicFormsGetAssetsUseCase(
    private val repository: DynamicFormsAssetRepository,
    private val providerContext: ProviderContext
) {
    private var page = 0
    private val pageSize = 10

    fun incrementPage() {
        page++
    }
    fun isFirstPage(): Boolean = page == 0

    fun resetPage() {
        page = 0
    }

    suspend fun listAssets(
        accountId: String = PocIdProvider.get(),
        onSuccess: (List<Assets>) -> Unit,
        onError: (ResponseError) -> Unit
    ) {
        repository.getAssets(accountId, page, pageSize).handleResult(
            onSuccess = { handleAssetsResponse(it, onError, onSuccess) },
            onError = { onError(it) }
        )
    }

    private fun handleAssetsResponse(
        assetsResponse: AssetsResponse,
        onError: (ResponseError) -> Unit,
        onSuccess: (List<Assets>) -> Unit
    ) {
        when {
            assetsResponse.content.isEmpty() && isFirstPage() -> onError(ResponseError(code = ErrorStatusCode.EMPTY.code))
            // With totalPages 3, a cursor of 0 to 3 or 5 and above maps and delivers the page and
            // then advances. A cursor of 4 delivers an empty list and leaves the cursor unchanged,
            // so later calls keep getting empty lists until resetPage is called.
            page != assetsResponse.pagination.totalPages + 1 -> {
                val contentAssets = AssetsMapper.toAssets(assetsResponse)
                onSuccess(contentAssets)
                incrementPage()
            }
            else -> onSuccess(emptyList())
        }
    }

}
