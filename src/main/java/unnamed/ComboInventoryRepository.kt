package unnamed

import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.deals.model.DealsProjection
import com.dranero.android.browsedomain.deals.model.DealsType
import com.dranero.android.browsedomain.shopex.ShopexFacets
import com.dranero.android.browsedomain.shopex.ShopexFilters
import com.dranero.android.browsedomain.shopex.ShopexSortBy
import kotlinx.coroutines.flow.Flow

/**
 * The combos of the V3 promotions service: one page of them with its place and facets.
 */
interface ComboInventoryRepository {
    fun getItems(
        itemPlatformIds: List<String>,
        page: Int?,
        pageSize: Int?,
        projection: DealsProjection,
        type: DealsType?,
        shopexSortFilter: Pair<ShopexFilters?, ShopexSortBy?>
    ): Flow<Triple<List<Deals>, ItemMeta?, ShopexFacets>>

    /** All combos of the given items, of one combo type ([projection]), filtered and sorted ([sort]). */
    fun getItems(
        indexList: List<String>,
        projection: DealsType,
        sort: Pair<ShopexFilters?, ShopexSortBy?>
    ): Flow<Triple<List<Deals>, ItemMeta?, ShopexFacets>> = getItems(
        itemPlatformIds = indexList,
        page = null,
        pageSize = null,
        projection = DealsProjection.LIST,
        type = projection,
        shopexSortFilter = sort
    )

    /** One combo ([comboId]) of the given combo type, as the combo details show it. */
    fun fetchComboDeal(
        projection: DealsProjection = DealsProjection.LIST,
        comboId: String,
        type: DealsType?
    ): Flow<Deals>
}
