package unnamed

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.FilterOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.SortOptionsItems

/**
 * What a list's sort and filter can offer: the facets of its last page and the configured options.
 */
data class SortFilterState(
    val facets: ShopexFacets?,
    val sortOptions: SortOptionsItems?,
    val filterOptions: FilterOptionsItems?
)
