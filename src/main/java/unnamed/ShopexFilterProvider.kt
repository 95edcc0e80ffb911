/*
 * Declares how search facets become filters: checking whether any exist, counting them, and
 * building option lists with optional Firebase configuration. It also builds props for a single
 * filter from its facet and selected options.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacetItem
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.FilterOptionsItems
import com.dranero.android.shopexcommons.ui.fragments.FilterEnum

interface ShopexFilterProvider {
    fun hasFilters(facets: ShopexFacets): Boolean
    fun getFilterCount(facets: ShopexFacets): Int
    fun getFilterOptionsForFacets(
        facets: ShopexFacets,
        filterFirebaseInfo: FilterOptionsItems?
    ): List<ShopexFilter>

    /**
     * Takes the same inputs as getFilterOptionsForFacets, plus whether products from all stores
     * are being shown.
     */
    fun getFilterOptions(
        facets: ShopexFacets,
        filterFirebaseInfo: FilterOptionsItems?,
        showingProductsFromAllStores: Boolean
    ): List<ShopexFilter>

    /**
     * Null when the facet is missing.
     */
    fun createFilterProps(
        filterEnum: FilterEnum,
        facetItem: ShopexFacetItem?,
        selectedOptions: List<String>
    ): FilterItemProps?
}
