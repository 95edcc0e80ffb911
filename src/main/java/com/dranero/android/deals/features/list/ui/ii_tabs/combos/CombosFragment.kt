/*
 * Shows the combos tab on top of TabFragment. onViewCreated first binds the layout's RecyclerView
 * as the paging list, then runs setupUi, the retry listeners and bindObservables; the list must be
 * set before the two base methods that read it. Cell cart actions go to CombosViewModel, and steps
 * and typed edits go through updateQuantity tagged with how the quantity was changed. Sort and
 * filter choices come back through ShopexFilterSortListener, are stored on the view model, and
 * restart its pager. The list's scroll state is saved when the view is destroyed and restored by
 * the base class.
 */
package com.dranero.android.deals.features.list.ui.ii_tabs.combos

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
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
import unnamed.DealsFragmentTabFreeGoodsBinding
import unnamed.FreeGoodProduct
import unnamed.ImageDefaults
import unnamed.ParamsSortFilterComponent
import unnamed.ProductSearchViewHelper
import unnamed.ShopexFilterSortListener
import unnamed.addDividerDecoration
import unnamed.viewBinding

/**
 * The legacy combos tab (the generic tab's layout): the combos of [CombosViewModel] with their sort
 * and filter, a tap opening the combo's details.
 */
class CombosFragment : TabFragment(R.layout.deals_list_fragment_ii_generic_tab), ShopexFilterSortListener {

    private val binding by viewBinding(DealsFragmentTabFreeGoodsBinding::bind)
    /**
     * Obtained with inject() rather than a Koin viewModel delegate, so its lifetime follows the
     * Koin definition, not this fragment's ViewModelStore.
     */
    private val viewModel: CombosViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the bound view is not a DealCellType paging list.
        list = binding.rvFreeGoods as DealCellType
        list.addDividerDecoration(ImageDefaults.divider)
        setupUi(viewModel)
        footer.retry.setOnClickListener { list.retry() }
        binding.extras.shopexErrorRetryButton.setOnClickListener { list.retry() }
        bindObservables(viewModel, list, footer.root)
    }

    /**
     * Add, remove, update and adjust go straight to the view model. The three edit paths share
     * updateQuantity and differ only in EditMethod; for example, the plus button reports Plus and
     * a typed value reports FreeForm.
     */
    override fun getActions(): DealCellActions = DealCellActions(
        onQuantityUpdated = viewModel::onQuantityUpdated,
        onQuantityAdded = viewModel::onAddToCart,
        onQuantityRemoved = viewModel::onRemoveFromCart,
        onQuantityIncrease = { props, quantity, previous -> updateQuantity(props, quantity, previous, EditMethod.Plus, viewModel) },
        onQuantityDecrease = { props, quantity, previous -> updateQuantity(props, quantity, previous, EditMethod.Minus, viewModel) },
        onQuantityEdited = { props, quantity, previous -> updateQuantity(props, quantity, previous, EditMethod.FreeForm, viewModel) },
        onQuantityAdjusted = viewModel::onQuantityAdjusted,
        getSelectedQuantity = viewModel::getQuantity,
    )

    override fun onClick(props: DealCellProps, position: Int) {
        // A tap goes to the deals actions' onDecrement with the cell's item, its position, and the
        // page and page size the cell was loaded with.
        dealsListener.onDecrement(props.item, position, props.page, props.pageItemCount)
    }

    override fun showView(loading: Boolean, listVisible: Boolean, isError: Boolean, isNoInternet: Boolean) {
        binding.rvFreeGoods.isVisible = listVisible
        binding.extras.progressBar.isVisible = loading
        binding.extras.errorContent.isVisible = isError
        // The extras panel shows for loading or error. For example, loading true and isError false
        // shows it with only the progress bar.
        binding.extras.root.isVisible = loading || isError
        bindErrorContent(binding.extras, isNoInternet)
        // The sort and filter bar is drawn only when the list is visible. It uses the view model's
        // current options, facets and count, and missing pagination info counts as 0 elements.
        if (listVisible) {
            ProductSearchViewHelper.renderSortFilterComponent(
                ParamsSortFilterComponent(
                    fragment = this,
                    productFilterSort = binding.productsFilterSort,
                    productSearchMessageLayout = binding.productSearchMessageComponent,
                    freeGoodsList = binding.rvFreeGoods,
                    sortOptions = viewModel.sortOptions,
                    filterSelectedOption = viewModel.getComboFilterOptions(),
                    sortBySelected = viewModel.currentPageState(),
                    facetsFreeGoods = viewModel.facets,
                    totalElementsPage = viewModel.paginationInfo?.totalElements ?: 0,
                )
            )
        }
    }

    override fun onDestroyView() {
        // Saved before super.onDestroyView, while the list's layout manager still holds the scroll
        // position.
        saveListState(list, viewModel)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from a combo details screen opened by a tap.
        viewModel.refireProductListEvents()
    }

    /**
     * Sort and filter selections take the same path, and each passes both the current filter and
     * the current sort.
     */
    override fun onSortSelect(filter: ShopexFilters, sort: ShopexSortBy) = getCombos(sort, filter)

    override fun onFilterSelect(filter: ShopexFilters, sort: ShopexSortBy) = getCombos(sort, filter)

    private fun getCombos(sort: ShopexSortBy, filters: ShopexFilters) {
        // The interceptor receives the facets already held with the new selection. reloadPager
        // runs last, so the new load sees the updated sortBy and filters.
        viewModel.sortAndFilterInterceptor.update(FreeGoodProduct(viewModel.facets, filters.toFacets(), sort))
        viewModel.sortBy = sort
        viewModel.filters = filters
        viewModel.reloadPager()
    }
}
