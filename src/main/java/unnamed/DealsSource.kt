/*
 * Contract for getting deals as flows: one deal addressed by promotion and item, or a list of
 * deals with optional item metadata and facets. Paging arguments and the deal type are optional in
 * both calls.
 */
package unnamed

import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.deals.model.DealsProjection
import com.dranero.android.browsedomain.deals.model.DealsType
import com.dranero.android.browsedomain.shopex.ShopexFacets
import com.dranero.android.browsedomain.shopex.ShopexFilters
import com.dranero.android.browsedomain.shopex.ShopexSortBy
import kotlinx.coroutines.flow.Flow

interface DealsSource {
    /**
     * Needs both promotionId and itemId. The projection defaults to LIST, and page, pageSize and
     * type default to null.
     */
    fun getItem(
        page: Int? = null,
        pageSize: Int? = null,
        projection: DealsProjection = DealsProjection.LIST,
        promotionId: String,
        itemId: String,
        type: DealsType? = null
    ): Flow<Deals>

    /**
     * Unlike getItem, the default projection here is SMALL. The sort and filter pair is required,
     * but either half may be null. Each emission carries the deals, optional metadata and the
     * facets.
     */
    fun getItems(
        itemIds: List<String?>? = null,
        page: Int? = null,
        pageSize: Int? = null,
        projection: DealsProjection = DealsProjection.SMALL,
        type: DealsType? = null,
        shopexSortFilter: Pair<ShopexFilters?, ShopexSortBy?>
    ): Flow<Triple<List<Deals>, ItemMeta?, ShopexFacets>>
}
