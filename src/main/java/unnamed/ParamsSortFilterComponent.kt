package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.FilterOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.SortOptionsItems
import com.dranero.android.shopexcommons.shared_components.ProductSearchMessageLayoutComponent
import com.dranero.android.shopexcommons.shared_components.ProductsFilterSortComponent

/** What the free goods tab hands ProductSearchViewHelper, under the tab's names of its parts. */
fun ParamsSortFilterComponent(
    fragment: ShopexFilterSortListener,
    productFilterSort: ProductsFilterSortComponent,
    productSearchMessageLayout: ProductSearchMessageLayoutComponent,
    freeGoodsList: RecyclerView,
    sortOptions: SortOptionsItems?,
    filterSelectedOption: FilterOptionsItems?,
    sortBySelected: SortAndFilterState?,
    facetsFreeGoods: ShopexFacets?,
    totalElementsPage: Int
) = RenderSortFilterComponentInfo(
    fragment, productFilterSort, productSearchMessageLayout, freeGoodsList, sortOptions, filterSelectedOption, sortBySelected, facetsFreeGoods, totalElementsPage
)
