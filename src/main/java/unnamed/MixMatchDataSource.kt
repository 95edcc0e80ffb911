/*
 * Search repository that serves a page of a combo's items by delegating to a combo facets
 * repository with a fixed endpoint. It returns a flow of results, each holding the items, metadata
 * and facets.
 */
package unnamed

import com.dranero.android.browsedomain.shopex.ShopexFacets
import com.dranero.android.browsedomain.shopex.ShopexFilters
import com.dranero.android.browsedomain.shopex.ShopexSortBy
import kotlinx.coroutines.flow.Flow
import kotlin.Result

class MixMatchDataSource(
    private val mixMatchProvider: ComboFacetsRepository,
    private val endpoint: String
) : ShopexSearchRepository {

    /**
     * The pair's first element supplies the filters and its second the sort. Page goes into from
     * and pageSize into size as given, null included.
     */
    override suspend fun searchPage(
        comboId: String,
        page: Int?,
        pageSize: Int?,
        shopexSortFilter: Pair<ShopexFilters, ShopexSortBy>
    ): Flow<Result<Triple<List<CartItem2>, ItemMeta?, ShopexFacets?>>> =
        mixMatchProvider.fetchComboWithFacets(
            comboId = comboId,
            endpoint = endpoint,
            query = ShopexQueryParams(sortBy = shopexSortFilter.second, from = page, size = pageSize, filters = shopexSortFilter.first).toMap()
        )
}
