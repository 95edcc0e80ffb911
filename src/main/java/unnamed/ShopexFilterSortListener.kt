/*
 * Callback contract for reporting a filter or sort choice; both callbacks receive the current
 * filters and sort order together.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy

interface ShopexFilterSortListener {
    fun onFilterSelect(filter: ShopexFilters, sort: ShopexSortBy)
    fun onSortSelect(filter: ShopexFilters, sort: ShopexSortBy)
}
