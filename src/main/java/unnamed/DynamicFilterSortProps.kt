/*
 * Bundles the inputs of a filter-and-sort bar: the searched text, the screen type (SEARCH by
 * default), optional sort and filter option sets, optional button labels and a category id. As a
 * data class it compares by value and supports copy.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.dynamicFilters.enums.DynamicFiltersEnum
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.FilterOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.SortOptionsItems

data class DynamicFilterSortProps(
    val textSearched: String = "",
    val screenTypeEnum: DynamicFiltersEnum = DynamicFiltersEnum.SEARCH,
    val sortFirebaseInfo: SortOptionsItems? = null,
    val filterFirebaseInfo: FilterOptionsItems? = null,
    val filterButtonText: String? = null,
    val sortButtonText: String? = null,
    val categoryId: String? = null
)
