/*
 * Pages through the subcategories of one parent category for Paging and publishes side results on
 * a shared flow as it goes. Each load picks the V3 or legacy repository query from remote config
 * and takes the first emission. It then emits the category name and, when subcategories exist, the
 * category with its list. Keys are zero-based page numbers that only move forward. An empty list
 * becomes an error rather than an empty page.
 */
package com.dranero.android.beesproductspage.usecases.category

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.category.models.Category
import com.dranero.android.beesdatasource.datasource.productlist.model.PaginationInfoV3
import com.dranero.android.beesdatasource.datasource.productlist.providers.category.CategoryHeader
import com.dranero.android.beesdatasource.datasource.productlist.providers.category.CategoryHeaderV3
import com.dranero.android.beesdatasource.datasource.productlist.providers.category.CategoryProjection
import com.dranero.android.beesdatasource.datasource.productlist.providers.category.CategoryQuery
import com.dranero.android.beesdatasource.datasource.productlist.providers.category.CategoryQueryV3
import com.dranero.android.beesdatasource.datasource.productlist.providers.category.CategoryRepository
import com.dranero.android.beesproductspage.ui.category.CategoryException
import com.dranero.android.beesproductspage.ui.category.CategoryLoadResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableSharedFlow

class SubcategoriesPagingSource(
    private val categoryRepository: CategoryRepository,
    private val categoryId: String,
    private val browseFirebase: BrowseFirebaseRemoteConfigProvider,
    private val webExclusivesEnabled: String?,
    private val storeId: String?,
    private val pagingSourceFlow: MutableSharedFlow<CategoryLoadResult>
) : PagingSource<Int, Category>() {

    /**
     * Refresh always restarts from page 0 and ignores the scroll position held in state.
     */
    override fun getRefreshKey(state: PagingState<Int, Category>): Int? {
        return 0
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Category> = try {
        // A null key means the initial load, which starts at page 0.
        val page = params.key ?: 0
        val result = if (browseFirebase.getConfigs().categoriesV3Enabled) {
            // Only the V3 query carries the store id and loyalty toggle; both queries ask for the
            // tree projection, with loadSize as the limit.
            categoryRepository.getCategoryAsync(
                parentId = categoryId,
                categoryHeader = CategoryHeaderV3(null),
                query = CategoryQueryV3(
                    null,
                    storeId = storeId,
                    projection = CategoryProjection.TREE.name,
                    limit = params.loadSize.toString(),
                    page = page.toString(),
                    null,
                    loyaltyProgramToggle = webExclusivesEnabled,
                )
            )
        } else {
            categoryRepository.getCategoryAsync(
                parentId = categoryId,
                categoryHeader = CategoryHeader(null, null, null),
                query = CategoryQuery(
                    projection = CategoryProjection.TREE.name,
                    limit = params.loadSize.toString(),
                    page = page.toString()
                )
            )
        }.first()

        val category = result.first
        val pagination = result.second
        // Keys only move forward, so no earlier page is offered.
        val prevPage = null
        val nextPage = nextPage(pagination, page)
        val categories = category?.categories

        // The name is emitted before the empty check, so observers get it even when the load ends
        // in an error.
        pagingSourceFlow.emit(CategoryLoadResult.CategoryNameLoaded(category?.name))

        if (categories.isNullOrEmpty()) {
            // Null or empty subcategories fail the load with a dedicated exception instead of
            // returning an empty page.
            LoadResult.Error(CategoryException.EmptySubcategoriesException)
        } else {
            pagingSourceFlow.emit(CategoryLoadResult.CategoriesLoaded(category, categories))
            LoadResult.Page(
                data = categories,
                prevKey = prevPage,
                nextKey = nextPage
            )
        }
    } catch (e: Exception) {
        // Failures from the repository or from emitting become an error result instead of
        // propagating.
        LoadResult.Error(e)
    }

    private fun nextPage(
        pagination: PaginationInfoV3?,
        nextPageNumber: Int
    ) = when {
        pagination == null -> null
        // Without hasNext, the last page is inferred. With totalPages 3 and page 2, page equals 3
        // minus 1, so paging stops. With page 1, the next key is the requested key plus 1, not the
        // server's page plus 1. totalPages 0 also stops paging.
        pagination.hasNext == null -> if (pagination.totalPages == 0 || pagination.page == pagination.totalPages?.minus(1)) null else nextPageNumber + 1
        pagination.hasNext == true -> nextPageNumber + 1
        else -> null
    }
}
