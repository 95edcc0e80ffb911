/*
 * Stateless helpers that keep a product search screen's filter and sort bar, status message and
 * result list in step. renderSortFilterComponent pushes the options and current selection into the
 * filter component, refreshes its facets, and then hands off to updateEmptyState. updateEmptyState
 * shows either the message or the list, and showStatusMessage only renders a status and an
 * optional click listener into the message component.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.shopexcommons.shared_components.ProductSearchMessageLayoutComponent
import com.dranero.android.shopexcommons.shared_components.ProductSearchStatus
import com.dranero.android.shopexcommons.shared_components.ProductsFilterSortComponent
import com.dranero.android.shopexcommons.shared_components.FilterSortProps

class ProductSearchViewHelper {

    companion object {

        fun updateEmptyState(
            resultSize: Int,
            filterSortComponent: ProductsFilterSortComponent,
            productSearchMessageComponent: ProductSearchMessageLayoutComponent,
            recyclerView: RecyclerView
        ) {
            // Both conditions are needed. With resultSize 0 and active filters, the list is hidden
            // and the filtered-empty message is shown. With resultSize 0 and no active filters,
            // the else branch runs and the list stays visible.
            if (resultSize == 0 && filterSortComponent.hasActiveFilters()) {
                productSearchMessageComponent.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
                showStatusMessage(
                    productSearchStatus = ProductSearchStatus.EMPTY_WITH_FILTERS,
                    productSearchMessageComponent = productSearchMessageComponent
                )
            } else {
                productSearchMessageComponent.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
        }

        /**
         * Callers that pass no clickListener, as updateEmptyState does, render the message with a
         * null listener.
         */
        fun showStatusMessage(
            productSearchStatus: ProductSearchStatus,
            productSearchMessageComponent: ProductSearchMessageLayoutComponent,
            clickListener: View.OnClickListener? = null
        ) {
            productSearchMessageComponent.renderProps(
                ProductSearchMessageProps(
                    status = productSearchStatus,
                    onClickListener = clickListener
                )
            )
        }

        fun renderSortFilterComponent(renderSortFilterComponentInfo: RenderSortFilterComponentInfo) {
            val filterSortComponent = renderSortFilterComponentInfo.filterSortComponent
            val recyclerView = renderSortFilterComponentInfo.recyclerView
            val sortOptions = renderSortFilterComponentInfo.sortOptions
            val optionsFilters = renderSortFilterComponentInfo.filterOptions
            // When searchSelection is null, both halves of the pair are null, but the pair itself
            // is not.
            val selection =
                Pair(
                    renderSortFilterComponentInfo.searchSelection?.sortSelection,
                    renderSortFilterComponentInfo.searchSelection?.filterSelection
                )
            filterSortComponent.renderProps(
                FilterSortProps(
                    recyclerView,
                    -1,
                    null,
                    sortOptions = sortOptions,
                    filterOptions = optionsFilters,
                    selection = selection,
                    listener = renderSortFilterComponentInfo.listener,
                    isInSaveEditMode = false
                )
            )

            // Facets from searchSelection take precedence; info.facets is used when
            // searchSelection or its facets is null.
            filterSortComponent.updateFacets(
                isSveRedesignShopexSearchPageBackendEnabled = true,
                facets = renderSortFilterComponentInfo.searchSelection?.facets
                    ?: renderSortFilterComponentInfo.facets
            )

            // Runs last so that the hasActiveFilters check happens after the new props and facets
            // have been handed to the component.
            updateEmptyState(
                renderSortFilterComponentInfo.resultSize,
                renderSortFilterComponentInfo.filterSortComponent,
                renderSortFilterComponentInfo.productSearchMessageComponent,
                renderSortFilterComponentInfo.recyclerView
            )
        }
    }
}
