/*
 * Contract for loading deals as Kotlin Flows, either for a single item within a promotion or for a
 * batch of items with paging, a projection and shop filtering and sorting.
 */
package unnamed

import com.dranero.android.browsedomain.deals.model.CrossDiscountReturnType
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.deals.model.DealsProjection
import com.dranero.android.browsedomain.deals.model.DealsType
import com.dranero.android.browsedomain.shopex.ShopexFacets
import com.dranero.android.browsedomain.shopex.ShopexFilters
import com.dranero.android.browsedomain.shopex.ShopexSortBy
import kotlinx.coroutines.flow.Flow

interface DealsApi {

    /**
     * Unless given, the request uses the LIST projection, the default cross-discount return type
     * and ungrouped free goods, while type, page and pageSize stay null.
     */
    fun getItem(
        promotionPlatformId: String,
        itemPlatformId: String,
        type: DealsType? = null,
        page: Int? = null,
        pageSize: Int? = null,
        projection: DealsProjection = DealsProjection.LIST,
        crossDiscount: CrossDiscountReturnType = CrossDiscountReturnType.DEFAULT,
        isGroupedFreeGoods: Boolean = false

    ): Flow<Deals>

    /**
     * Unlike getItem, crossDiscount and the filter and sort pair have no default, and each
     * emission carries the deals with optional item metadata and the shop facets.
     */
    fun getItems(
        itemPlatformIds: List<String>? = null,
        page: Int? = null,
        pageSize: Int? = null,
        projection: DealsProjection = DealsProjection.SMALL,
        type: DealsType? = null,
        crossDiscount: CrossDiscountReturnType,
        isGroupedFreeGoods: Boolean = false,
        shopexSortFilter: Pair<ShopexFilters?, ShopexSortBy?>
    ): Flow<Triple<List<Deals>, ItemMeta?, ShopexFacets>>
}
