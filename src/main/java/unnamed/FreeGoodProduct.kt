package unnamed

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy

/**
 * A legacy deals tab's new sort and filter choice (the name the free goods tab gives it): the facets
 * of the last page, the facets now applied and the sort.
 */
data class FreeGoodProduct(
    val facets: ShopexFacets?,
    val appliedFacets: ShopexFacets?,
    val sortBy: ShopexSortBy?
)
