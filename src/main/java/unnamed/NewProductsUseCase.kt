package unnamed

import com.dranero.android.browsedomain.shopex.ShopexFilters
import com.dranero.android.browsedomain.shopex.ShopexSortBy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The products of the home's new-products carousel: the first page of the catalogue search in the
 * new-products category, in the current store.
 */
class NewProductsUseCase(private val searchRepository: SearchRepository) {

    /** Nothing without a signed-in account ([accountId]). */
    operator fun invoke(sortBy: ShopexSortBy, filters: ShopexFilters, categoryId: String, accountId: String?): Flow<List<Any>> =
        if (accountId == null) flowOf(emptyList())
        else searchRepository.searchProducts(
            query = "",
            page = 0,
            sortBy = sortBy,
            pageSize = PAGE_SIZE,
            shopexFilters = filters,
            categoryId = categoryId,
            storeId = null,
            includeNarcotic = null,
            showProductsFromAllStores = false
        )

    private companion object {
        const val PAGE_SIZE = 20
    }
}
