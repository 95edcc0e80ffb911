package unnamed

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy

/**
 * The sort and filters picked for the deals lists: the facets chosen as filters and the sort
 * option; null where nothing was picked.
 */
data class SortAndFilterState(
    val facets: ShopexFacets? = null,
    val sortBy: ShopexSortBy? = null
) {
    /** The picked sort and facets under the names the list's sort/filter bar reads them. */
    val sortSelection: ShopexSortBy? get() = sortBy
    val filterSelection: ShopexFacets? get() = facets
}
