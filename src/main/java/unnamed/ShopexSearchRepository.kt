package unnamed

import com.dranero.android.browsedomain.shopex.ShopexFacets
import com.dranero.android.browsedomain.shopex.ShopexFilters
import com.dranero.android.browsedomain.shopex.ShopexSortBy
import kotlinx.coroutines.flow.Flow
import kotlin.Result

interface ShopexSearchRepository {
    /**
     * Emits Result-wrapped triples of items, page metadata and facets; page and size may be null.
     */
    suspend fun searchPage(
        comboId: String,
        page: Int?,
        pageSize: Int?,
        shopexSortFilter: Pair<ShopexFilters, ShopexSortBy>
    ): Flow<Result<Triple<List<CartItem2>, ItemMeta?, ShopexFacets?>>>
}
