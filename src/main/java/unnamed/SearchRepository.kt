package unnamed

import com.dranero.android.browsedomain.shopex.ShopexFilters
import com.dranero.android.browsedomain.shopex.ShopexSortBy
import kotlinx.coroutines.flow.Flow

interface SearchRepository {

    /**
     * Emits untyped result lists for the given page, size, sort and filters. includeNarcotic may
     * be null; a null storeId is the account's current store.
     */
    fun searchProducts(
        query: String,
        page: Int,
        sortBy: ShopexSortBy,
        pageSize: Int,
        shopexFilters: ShopexFilters,
        categoryId: String,
        storeId: String?,
        includeNarcotic: String?,
        showProductsFromAllStores: Boolean
    ): Flow<List<Any>>
}
