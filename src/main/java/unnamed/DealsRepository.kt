package unnamed

import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.deals.model.DealsProjection
import com.dranero.android.browsedomain.deals.model.DealsType
import com.dranero.android.browsedomain.shopex.ShopexFacets
import com.dranero.android.browsedomain.shopex.ShopexFilters
import com.dranero.android.browsedomain.shopex.ShopexSortBy

import kotlin.Pair
import kotlin.Triple

import kotlinx.coroutines.flow.Flow

/**
 * An interface for accessing deals.
 */
interface DealsRepository {
    /**
     * Fetch deals together with their facets.
     */
    fun fetchDealsWithFacets(
        itemIds: List<String?>?,
        page: Int?,
        pageSize: Int?,
        projection: DealsProjection,
        type: DealsType?,
        vendorItemIds: List<String?>?,
        shopexSortFilter: Pair<ShopexFilters?, ShopexSortBy?>?,
    ): Flow<Triple<List<Deals>, ItemMeta?, ShopexFacets>>

    /**
     * Fetch Combo deal.
     * @param comboId The id of combo that you want to fetch.
     */
    fun getItem(
        page: Int? = null,
        pageSize: Int? = null,
        projection: DealsProjection = DealsProjection.SMALL,
        comboId: String,
        type: DealsType? = null,
        vendorItemIds: List<String?>? = null,
    ): Flow<Deals>
}
