/*
 * Shows the quick-order recommendation list with its sort and filter control. Sort and filter
 * choices arrive through the listener callbacks and are stored in the two fields. Each change
 * clears the view model cache and requests new recommendations. Results come back through
 * setFilterFacets, which redraws the control and shows either the list or an empty-with-filters
 * message. The filter logic runs only when the entire-order sort/filter configuration flag is on.
 * On pause, and when the view is created, checkIsResetNecessaryFilter drops a non-default sort or
 * active filters and reloads, unless the card-to-PDP flag is set; onResume clears that flag.
 */
package com.dranero.android.beerrecommender.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.dranero.android.beerrecommender.analytics.SegmentTracking
import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.enums.RequestStatus
import com.dranero.android.beerrecommender.extensions.filterAddedItems
import com.dranero.android.beerrecommender.extensions.getItemToAddToCart
import com.dranero.android.beerrecommender.extensions.updateItemsParametersAddedToCart
import com.dranero.android.beerrecommender.model.SegmentFilterSortFields
import com.dranero.android.beerrecommender.utils.RecommenderLog
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexServiceParamsV1
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.beesdsm.components.toolbar.getBeesToolbar
import com.dranero.android.shopexcommons.shared_components.ProductSearchStatus
import com.dranero.android.shopexcommons.shared_components.compose.filtersort.FilterSortActions
import com.dranero.android.shopexcommons.shared_components.FilterSortProps
import unnamed.ProductSearchMessageProps
import unnamed.ShopexFilterSortListener
import unnamed.renderProps

class RecommendationListFragment : RecommendationBaseFragment(), ShopexFilterSortListener {

    /**
     * Last sort sent with a request. While it is null, checkIsResetNecessaryFilter treats it as
     * non-default and so resets and reloads.
     */
    var selectedSortOption: ShopexSortBy? = null

    /**
     * Last filter sent with a request, also passed to single-item adds and list analytics; a reset
     * sets it back to null.
     */
    var selectedFilterOption: ShopexFilters? = null

    override fun getRecommenderType(): ASUseCaseEnum =
        ASUseCaseEnum.QUICK_ORDER

    override fun onAddClick(recommendationItem: ASItemModel) {
        addItem(recommendationItem)
    }

    /**
     * Items are marked by updateItemsParametersAddedToCart before filterAddedItems selects them,
     * so this order decides what gets added. The same list is used for tracking and for the truck.
     */
    override fun addAllClick() {
        recommendationItems.apply {
            updateItemsParametersAddedToCart()

            val itemsToAdd = filterAddedItems()

            analyticsHandler.trackAddAllProducts(
                SegmentTracking.logAddAllRecommendation(
                    cardLocation = CardLocation.LIST,
                    items = itemsToAdd,
                    buttonLabel = ""
                )
            )

            // The data value itself is not used; it only gates the call, so nothing is added while
            // the view model has no data.
            viewModel?.data
                ?.value
                ?.let {
                    viewModel?.addAllItemsToTruck(
                        itemsToAdd.map { item -> item.getItemToAddToCart() }
                    )
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbarName()
        setFilterObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With ADJUST_NOTHING, the soft keyboard does not resize or pan the window over the list
        // and filter bar.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // Returns the fragment's existing view if one is already attached; otherwise the base
        // class inflates it.
        return if (view != null) {
            view
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    /**
     * Does nothing unless the sort/filter flag is on. While any filter is active it passes null
     * facets instead of the recommendation's facets. It then renders the control, and
     * checkFilterResult picks between list and message and hides the loading layout.
     */
    override fun setFilterFacets(totalProducts: Int) {
        if (Configuration.instance.isSortFilterViewEntireOrderEnabled) {
            binding?.productsFilterSort?.updateFacets(
                true,
                if (binding?.productsFilterSort?.hasActiveFilters() == true) null else recommendation?.facets
            )
            setupSortAndFilter()
            checkFilterResult(totalProducts)
        }
    }

    /**
     * Re-requests only when the sort actually changed. The filter argument is passed through as
     * given.
     */
    override fun onSortSelect(filterSelect: ShopexFilters, sortSelect: ShopexSortBy) {
        if (sortSelect != selectedSortOption) {
            selectedSortOption = sortSelect
            configureViewsAndGetRecommendation(sortSelect, filterSelect)
        }
    }

    /**
     * Same pattern as onSortSelect, keyed on the filter; the current sort is sent along with the
     * new filter.
     */
    override fun onFilterSelect(filterSelect: ShopexFilters, sortSelect: ShopexSortBy) {
        if (selectedFilterOption != filterSelect) {
            selectedFilterOption = filterSelect
            configureViewsAndGetRecommendation(sortSelect, filterSelect)
        }
    }

    private fun configureViewsAndGetRecommendation(
        sortSelect: ShopexSortBy,
        filterSelect: ShopexFilters?
    ) {
        // The cache is cleared before the request is made.
        viewModel?.clearCache()
        // Hide the list and show the loading layout while the new results load
        binding?.recommendationList?.visibility = View.GONE
        binding?.searchLoadingLayout?.visibility = View.VISIBLE
        viewModel?.getRecommendations(
            ShopexServiceParamsV1(
                sortBy = sortSelect,
                shopexFilters = filterSelect
            ).toMap()
        )
        // Logs recommendationItems as they stand now, before the new results arrive, tagged with
        // the filter just stored.
        SegmentTracking.logRecommendationProductListViewed(
            analyticsHandler,
            recommendationItems,
            ASUseCaseEnum.QUICK_ORDER,
            CardLocation.LIST,
            SegmentFilterSortFields(selectedFilterOption)
        )
    }

    /**
     * With 0 products and an active filter, the EMPTY_WITH_FILTERS message replaces the list. With
     * 0 products and no filter, the list stays visible, only empty. In every case the loading
     * layout is hidden.
     */
    private fun checkFilterResult(totalProducts: Int) {
        if (totalProducts == 0 && binding?.productsFilterSort?.hasActiveFilters() == true) {
            binding?.productSearchMessageComponent?.visibility = View.VISIBLE
            binding?.recommendationList?.visibility = View.GONE
            renderSearchMessageComponent(ProductSearchStatus.EMPTY_WITH_FILTERS)
        } else {
            binding?.recommendationList?.visibility = View.VISIBLE
            binding?.productSearchMessageComponent?.visibility = View.GONE
        }
        binding?.searchLoadingLayout?.visibility = View.GONE
    }

    private fun setupSortAndFilter() {
        binding?.productsFilterSort?.apply {
            visibility = View.VISIBLE
            // The listener is this fragment, so control events come back to onSortSelect and
            // onFilterSelect; DEFAULT is the sort the control starts from.
            renderProps(
                FilterSortProps(
                    offsetView = binding?.recommendationList,
                    facetsConfig = recommendation?.facets,
                    listener = this@RecommendationListFragment,
                    defaultSort = ShopexSortBy.DEFAULT,
                    firstItemNumber = 0
                )
            )
            // These actions only send analytics for filter and sort button clicks; the actual
            // selections still arrive through the listener.
            setActions(
                FilterSortActions(
                    filterClicked = {
                        analyticsHandler.trackFilterClicked(
                            SegmentTracking.logFilterClickedQuickOrder()
                        )
                    },
                    sortClicked = { buttonLabel, buttonName ->
                        analyticsHandler.trackSortClicked(
                            SegmentTracking.logSortClickedQuickOrder(
                                buttonLabel,
                                buttonName
                            )
                        )
                    }
                )
            )
        }
    }

    /**
     * Must run after the view exists because it observes with viewLifecycleOwner. On ERROR it
     * calls setFilterFacets(0), which hides the loading layout and shows the empty message if
     * filters are active.
     */
    fun setFilterObservers() {
        if (Configuration.instance.isSortFilterViewEntireOrderEnabled) {
            checkIsResetNecessaryFilter()
            this.viewModel?.status?.observe(viewLifecycleOwner) {
                if (it == RequestStatus.ERROR) {
                    setFilterFacets(0)
                }
            }
        }
    }

    private fun renderSearchMessageComponent(
        status: ProductSearchStatus,
        listener: View.OnClickListener? = null
    ) {
        binding?.productSearchMessageComponent?.renderProps(
            ProductSearchMessageProps(
                status = status,
                onClickListener = listener
            )
        )
    }

    /**
     * Resets when the sort is not DEFAULT (including null) or any filter is active, unless
     * onCardClickedViewEntireOrderToPdp is true. The reload uses getRecommendations with no sort
     * or filter parameters.
     */
    private fun checkIsResetNecessaryFilter() {
        if (selectedSortOption != ShopexSortBy.DEFAULT ||
            binding?.productsFilterSort?.hasActiveFilters() == true
        ) {
            if (!Configuration.instance.onCardClickedViewEntireOrderToPdp) {
                RecommenderLog.debug("RecommenderSortFilter: resetFilter")
                selectedSortOption = ShopexSortBy.DEFAULT
                binding?.productsFilterSort?.clearSort()
                selectedFilterOption = null
                viewModel?.clearCache()
                viewModel?.getRecommendations()
            }
        }
    }

    override fun setUpToolbarName() {
        // The title may be null when the recommendation or its title info is missing.
        val title: String? = recommendation?.titleInfo?.title
        getBeesToolbar()?.setTitle(title)
    }

    private fun addItem(recommendationItem: ASItemModel) {
        // Passes the currently selected filter along with the add, so it reflects the filtered
        // view; null after a reset.
        viewModel?.productCellControlUseCase?.addItemToTruck(
            recommendationItem,
            selectedFilterOption,
            CardLocation.LIST
        )
    }

    override fun onResume() {
        super.onResume()

        setUpToolbarName()
        // Clears the PDP flag on every resume, so the next pause resets filters unless the flag is
        // set again before then.
        Configuration.instance.setOnCardClickedViewEntireOrderToPdp(false)
    }

    override fun onPause() {
        super.onPause()
        checkIsResetNecessaryFilter()
    }

    companion object {
        fun newInstance(): Fragment = RecommendationListFragment()
    }
}
