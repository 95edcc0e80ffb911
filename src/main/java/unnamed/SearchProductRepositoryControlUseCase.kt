package unnamed

import com.dranero.android.beesdatasource.datasource.search.repository.SearchProductRepository

/**
 * The product search in use: the V2 repository when the browse flags turn search V2 on, the V1
 * one otherwise.
 */
class SearchProductRepositoryControlUseCase(
    private val browseFlags: BrowseFlags,
    private val searchProductRepositoryV1: SearchProductRepository,
    private val searchProductRepositoryV2: SearchProductRepository
) {

    val repository: SearchProductRepository
        get() = if (browseFlags.searchV2Enabled) searchProductRepositoryV2 else searchProductRepositoryV1

    fun getSearchProductRepository(): SearchProductRepository = repository
}
