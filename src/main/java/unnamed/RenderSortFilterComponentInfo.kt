package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.FilterOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.SortOptionsItems
import com.dranero.android.shopexcommons.shared_components.ProductSearchMessageLayoutComponent
import com.dranero.android.shopexcommons.shared_components.ProductsFilterSortComponent

/**
 * What a list hands ProductSearchViewHelper to draw its sort/filter bar: who hears a new choice,
 * the bar, the search message and the list, the configured options, the kept choice, the facets
 * of the last answer and its number of results.
 */
data class RenderSortFilterComponentInfo(
    val listener: ShopexFilterSortListener,
    val filterSortComponent: ProductsFilterSortComponent,
    val productSearchMessageComponent: ProductSearchMessageLayoutComponent,
    val recyclerView: RecyclerView,
    val sortOptions: SortOptionsItems?,
    val filterOptions: FilterOptionsItems?,
    val searchSelection: SortAndFilterState?,
    val facets: ShopexFacets?,
    val resultSize: Int
)
