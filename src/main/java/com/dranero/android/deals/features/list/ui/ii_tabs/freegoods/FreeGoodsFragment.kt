/*
 * Shows a free-goods product tab in the deals list, connecting deal cell quantity actions, sort
 * and filter callbacks and view state to a FreeGoodsViewModel. In onViewCreated the list view is
 * assigned first, then decorations and retry handlers are attached, then the view model's
 * observables are bound to the list and footer. Choosing a sort or filter pushes the new criteria
 * into the view model's interceptor and stored sort and filters, then triggers a refresh. List
 * state is saved when the view is destroyed, and product list events are refired on every resume.
 */
package com.dranero.android.deals.features.list.ui.ii_tabs.freegoods

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.model.toFacets
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.browsecommons.shared_components.DealCellActions
import com.dranero.android.browsecommons.shared_components.DealCellProps
import com.dranero.android.deals.features.list.ui.ii_tabs.common.DealCellType
import com.dranero.android.deals.features.list.ui.ii_tabs.common.TabFragment
import com.dranero.android.deals.segment.model.EditMethod
import unnamed.DealsFragmentTabFreeGoodsBinding
import unnamed.FreeGoodProduct
import unnamed.ImageDefaults
import unnamed.ParamsSortFilterComponent
import unnamed.ProductSearchViewHelper
import unnamed.R
import unnamed.ShopexFilterSortListener
import unnamed.addDividerDecoration
import com.dranero.android.crs.di.engine.inject
import unnamed.viewBinding

class FreeGoodsFragment : TabFragment(R.layout.deals_list_fragment_ii_generic_tab), ShopexFilterSortListener {

    val binding by viewBinding(DealsFragmentTabFreeGoodsBinding::bind)

    private val viewModel: FreeGoodsViewModel by inject()

    /**
     * Plus, minus and free-form edits all go through the shared updateQuantity helper and differ
     * only in the EditMethod tag they pass; the other actions are direct view model method
     * references.
     */
    override fun getActions(): DealCellActions = DealCellActions(
        onQuantityUpdated = viewModel::onQuantityUpdated,
        onQuantityAdded = viewModel::onAddToCart,
        onQuantityRemoved = viewModel::onRemoveFromCart,
        onQuantityIncrease = { dealCellProps, quantity, inputMethod ->
            updateQuantity(dealCellProps, quantity, inputMethod, EditMethod.Plus, viewModel)
        },
        onQuantityDecrease = { dealCellProps, quantity, inputMethod ->
            updateQuantity(dealCellProps, quantity, inputMethod, EditMethod.Minus, viewModel)
        },
        onQuantityEdited = { dealCellProps, quantity, inputMethod ->
            updateQuantity(dealCellProps, quantity, inputMethod, EditMethod.FreeForm, viewModel)
        },
        onQuantityAdjusted = viewModel::onQuantityAdjusted,
        getSelectedQuantity = viewModel::getQuantity,
    )

    /**
     * A cell click forwards the item, its position, its page and the page item count to
     * dealsListener.onRemoveFromCart.
     */
    override fun onClick(dealCellProps: DealCellProps, position: Int) {
        dealsListener.onRemoveFromCart(
            dealCellProps.item,
            position,
            dealCellProps.page,
            dealCellProps.pageItemCount
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // list has to be assigned here, before setupUi and bindObservables, because both of them
        // read it.
        list = binding.rvFreeGoods as DealCellType
        setupUi()
        bindObservables(viewModel, list, footer.root)
    }

    override fun onDestroyView() {
        // The list state is saved before super.onDestroyView, while the list view is still
        // attached.
        saveListState(list, viewModel)
        super.onDestroyView()
    }

    private fun getItemsFreeGoods(sort: ShopexSortBy, filters: ShopexFilters) {
        // The interceptor gets the view model's current facets together with facets converted from
        // the new filters, so both the existing and the selected facet sets are passed along.
        viewModel.sortAndFilterInterceptor.update(
            FreeGoodProduct(
                viewModel.facets,
                filters.toFacets(),
                sort
            )
        )
        viewModel.sortBy = sort
        viewModel.filters = filters

        // refresh runs last, so the reload sees the sort and filters stored just above.
        viewModel.refresh()
    }

    private fun setupUi() {
        viewModel.apply {
            list.addDividerDecoration(ImageDefaults.divider)
            super.setupUi(this)
            // The footer retry button and the error panel retry button both call list.retry, so a
            // failed load can be retried from either place.
            footer.retry.setOnClickListener { list.retry() }
            binding.extras.shopexErrorRetryButton.setOnClickListener {
                list.retry()
            }
        }
    }

    override fun showView(loading: Boolean, listVisible: Boolean, isError: Boolean, isLoadMoreError: Boolean) {
        binding.rvFreeGoods.isVisible = listVisible
        binding.extras.progressBar.isVisible = loading
        binding.extras.errorContent.isVisible = isError
        // The extras container is shown while loading or when an error is displayed
        binding.extras.root.isVisible = loading || isError
        // The load-more error flag is passed along so the error content can be bound to match it.
        bindErrorContent(binding.extras, isLoadMoreError)
        // The sort and filter component is rendered only while the list is visible; if
        // paginationInfo is null, the total element count falls back to 0.
        if (listVisible) {
            ProductSearchViewHelper.renderSortFilterComponent(
                    ParamsSortFilterComponent(
                        fragment = this,
                        productFilterSort = binding.productsFilterSort,
                        productSearchMessageLayout = binding.productSearchMessageComponent,
                        freeGoodsList = binding.rvFreeGoods,
                        sortOptions = viewModel.sortOptions,
                        filterSelectedOption = viewModel.freeGoodFilterOptions,
                        sortBySelected = viewModel.currentTabState,
                        facetsFreeGoods = viewModel.facets,
                        totalElementsPage = viewModel.paginationInfo?.totalElements ?: 0,
                    ),
            )
        }
    }
    /**
     * Sort and filter selections take the same path, and each passes the full current sort and
     * filters, not only the value that changed.
     */
    override fun onSortSelect(filterSelect: ShopexFilters, sortSelect: ShopexSortBy) {
        getItemsFreeGoods(sortSelect, filterSelect)
    }

    override fun onFilterSelect(filterSelect: ShopexFilters, sortSelect: ShopexSortBy) {
        getItemsFreeGoods(sortSelect, filterSelect)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so product list events are fired again each time the tab
        // comes back into view.
        viewModel.refireProductListEvents()
    }
}
