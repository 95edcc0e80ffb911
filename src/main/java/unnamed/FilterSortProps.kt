/*
 * Holds the state of the filter and sort controls: facets from two sources, the remote-config
 * filter and sort entries, and the current selections with their display texts. Every field
 * defaults to null.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.FilterOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.SortOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy

data class FilterSortProps(
    val initialFacets: ShopexFacets? = null,
    val searchFacets: ShopexFacets? = null,
    val sortFirebaseInfo: SortOptionsItems? = null,
    val filterFirebaseInfo: FilterOptionsItems? = null,
    val selectedFilterText: String? = null,
    val selectedSortByText: String? = null,
    val selectedSortBy: ShopexSortBy? = null,
    val selectedFacets: ShopexFacets? = null
) : BaseProps() {
    /**
     * Returns true when either remote entry is present and its enabled flag is true; a missing
     * entry counts as disabled, so the default props return false.
     */
    fun hasEnabledFilterOrSort(): Boolean {
        return filterFirebaseInfo?.enabled == true || sortFirebaseInfo?.enabled == true
    }
}
