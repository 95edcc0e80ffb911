package unnamed

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.FilterOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.SortOptionsItems

/**
 * What a product list's filter and sort offer: the facets of its last page and the sort and filter
 * options of the remote config.
 */
data class FilterSortProperties(
    val facets: ShopexFacets? = null,
    val sortOptionsItems: SortOptionsItems? = null,
    val filterOptionsItems: FilterOptionsItems? = null
)
