package com.dranero.android.shopexcommons.shared_components

import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.FilterOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.SortOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import unnamed.ShopexFilterSortListener

/**
 * What the View sort/filter bar (ProductsFilterSortComponent) draws: the list it sticks to and the
 * number of rows before the products, the facets of the last answer, the configured sort and
 * filter options, the kept choice as (sort, facets), who hears a new choice, and whether the list
 * is being edited.
 */
class FilterSortProps(
    private val offsetView: RecyclerView?,
    private val firstItemNumber: Int,
    private val facetsConfig: ShopexFacets?,
    private val sortOptions: SortOptionsItems? = null,
    private val filterOptions: FilterOptionsItems? = null,
    private val selection: Pair<ShopexSortBy?, ShopexFacets?>? = null,
    private val listener: ShopexFilterSortListener,
    private val isInSaveEditMode: Boolean = false,
    private val defaultSort: ShopexSortBy = ShopexSortBy.DEFAULT
) {
    fun getOffsetView(): RecyclerView? = offsetView

    fun getFirstItemNumber(): Int = firstItemNumber

    fun getFacetsConfig(): ShopexFacets? = facetsConfig

    fun getSortFirebaseInfo(): SortOptionsItems? = sortOptions

    fun getFilterFirebaseInfo(): FilterOptionsItems? = filterOptions

    /** The kept choice as (facets, sort). */
    fun getFiltersInfo(): Pair<ShopexFacets?, ShopexSortBy?>? = selection?.let { Pair(it.second, it.first) }

    fun getFilterCallbacks(): ShopexFilterSortListener = listener

    fun getDefaultSort(): ShopexSortBy = defaultSort

    /** While a saved list is edited the bar stays in place as the list scrolls. */
    fun hasProductList(): Boolean = isInSaveEditMode
}
