/*
 * Shows the discounts tab as a paged list of deal cells, wiring each cell's cart and quantity
 * actions to the injected DiscountsViewModel and offering sorting and filtering. When the view is
 * created, the recycler becomes the shared list, the retry buttons are set up and the view-model
 * observables are bound. showView switches between list, progress and error states, and it redraws
 * the sort/filter bar whenever the list is shown. A sort or filter choice clears the interceptor
 * cache, stores the new choice on the view model and refreshes the list.
 */
package com.dranero.android.deals.features.list.ui.ii_tabs.discounts

import android.os.Bundle
import android.view.View
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.model.toFacets
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.browsecommons.shared_components.DealCellActions
import com.dranero.android.browsecommons.shared_components.DealCellProps
import com.dranero.android.deals.R
import com.dranero.android.deals.features.list.ui.ii_tabs.common.DealCellType
import com.dranero.android.deals.features.list.ui.ii_tabs.common.TabFragment
import com.dranero.android.deals.segment.model.EditMethod
import org.koin.android.ext.android.inject
import unnamed.DealsFragmentTabDiscountsBinding
import unnamed.ProductSearchViewHelper
import unnamed.ShopexFilterSortListener
import unnamed.RenderSortFilterComponentInfo as SortFilterComponentProps
import unnamed.FreeGoodProduct as SortFilterState
import unnamed.addDividerDecoration
import unnamed.viewBinding

class DiscountsFragment : TabFragment(R.layout.deals_fragment_tab_discounts), ShopexFilterSortListener {

    private val binding by viewBinding(DealsFragmentTabDiscountsBinding::bind)
    private val viewModel: DiscountsViewModel by inject()

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // list must be assigned before setupUi and bindObservables, because both use it; the cast
        // requires rvDiscounts to implement DealCellType.
        list = binding.rvDiscounts as DealCellType
        setupUi()
        bindObservables(viewModel, list, footer.root)
    }

    private fun setupUi() {
        list.addDividerDecoration(R.drawable.divider_decoration)
        super.setupUi(viewModel)
        // The footer retry and the error-page refetch button both just retry the list.
        footer.buttonRetry.setOnClickListener {
            list.retry()
        }
        binding.extras.refetchAction.setOnClickListener {
            list.retry()
        }
    }

    /**
     * Inside with, this is the view model, so the Plus, Minus and FreeForm handlers all go through
     * updateQuantity and differ only by EditMethod.
     */
    override fun getActions(): DealCellActions = with(viewModel) {
        DealCellActions(
            this::onQuantityUpdated,
            this::onAddToCart,
            this::onRemoveFromCart,
            { props, quantity, position -> updateQuantity(props, quantity, position, EditMethod.Plus, this) },
            { props, quantity, position -> updateQuantity(props, quantity, position, EditMethod.Minus, this) },
            { props, quantity, position -> updateQuantity(props, quantity, position, EditMethod.FreeForm, this) },
            this::onQuantityAdjusted,
            this::getQuantity,
            this::createDealPrice
        )
    }

    private fun getItemsDiscounts(sortSelect: ShopexSortBy, filterSelect: ShopexFilters) {
        // The cache is cleared using the current facets plus the new filter facets and sort before
        // the new values are stored, so the following refresh does not reuse results cached for
        // the earlier selection.
        viewModel.sortAndFilterInterceptor.clearCache(SortFilterState(viewModel.facets, filterSelect.toFacets(), sortSelect))
        viewModel.sortBy = sortSelect
        viewModel.filters = filterSelect
        viewModel.refresh()
    }

    override fun showView(withProgress: Boolean, withList: Boolean, withErrorMessage: Boolean, withErrorPage: Boolean) {
        binding.rvDiscounts.visibility = if (withList) View.VISIBLE else View.GONE
        binding.extras.progressBar.visibility = if (withProgress) View.VISIBLE else View.GONE
        binding.extras.errorContent.visibility = if (withErrorMessage) View.VISIBLE else View.GONE
        // The extras container is only needed while loading or showing an error
        binding.extras.root.visibility = if (!withProgress && !withErrorMessage) View.GONE else View.VISIBLE
        // Error content is bound on every call, even when the extras container is hidden.
        bindErrorContent(binding.extras, withErrorPage)
        if (withList) binding.run {
            ProductSearchViewHelper.renderSortFilterComponent(
                SortFilterComponentProps(
                    this@DiscountsFragment,
                    this.productsFilterSort,
                    this.productSearchMessageComponent,
                    this.rvDiscounts,
                    viewModel.sortOptions,
                    viewModel.discountFilterOptions,
                    viewModel.sortFilterState,
                    viewModel.facets,
                    viewModel.paginationInfo?.totalElements ?: 0
                )
            )
        }
    }

    override fun onDestroyView() {
        // The list state is saved before super tears the view down, while the list is still
        // reachable.
        saveListState(list, viewModel)
        super.onDestroyView()
    }

    override fun onClick(props: DealCellProps, position: Int) {
        // A cell click removes that item from the cart through dealsListener, passing its page and
        // page item count.
        dealsListener.onRemoveFromCart(props.item, position, props.page, props.pageItemCount)
    }

    override fun onFilterSelect(filterSelect: ShopexFilters, sortSelect: ShopexSortBy) {
        getItemsDiscounts(sortSelect, filterSelect)
    }

    override fun onResume() {
        super.onResume()
        // Product list events are re-fired each time the tab resumes, not only on first display.
        viewModel.refireProductListEvents()
    }

    /**
     * Sorting and filtering take the same path, so either callback refreshes with both the current
     * sort and the current filters.
     */
    override fun onSortSelect(filterSelect: ShopexFilters, sortSelect: ShopexSortBy) {
        getItemsDiscounts(sortSelect, filterSelect)
    }
}
