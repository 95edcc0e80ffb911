package com.dranero.android.beesdatasource.datasource.deals.promofusionv3

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealProjection
import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealType
import com.dranero.android.beesdatasource.datasource.productlist.model.PaginationInfoV3
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import kotlinx.coroutines.flow.Flow

/**
 * The promotions of the V3 promotions service, as the data layer's deals model.
 */
interface DealsPromotionsRepositoryV3 {

    /** One promotion of one item, of the given types. */
    fun getItem(
        promotionId: String,
        promoItemId: String,
        dealType: List<DealType>
    ): Flow<Deals>

    /**
     * One page of promotions of the given types, for the given items (all when null), filtered and
     * sorted: the promotions, the page and the facets.
     */
    fun getItems(
        indexList: List<String>? = null,
        page: Int? = null,
        size: Int? = null,
        projection: DealProjection = DealProjection.LIST,
        types: List<DealType>,
        sort: Pair<ShopexFilters?, ShopexSortBy>
    ): Flow<Triple<List<Deals>, PaginationInfoV3?, ShopexFacets?>>
}
