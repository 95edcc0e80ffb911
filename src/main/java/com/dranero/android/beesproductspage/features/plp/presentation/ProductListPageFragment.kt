/*
 * Hosts the product list page as one Compose view backed by ProductListViewModel, with a second
 * FilterViewModel for filters and sort. onCreate resets the filters on a fresh start and sends one
 * OnCreated built from the navigation arguments. After that, the screen renders PlpState and
 * forwards every user interaction as a PlpAction, with the row index for actions on a product. The
 * only effect handled is navigation to a product's details, which the product listener performs.
 * The footer's button states drive paging, and a WebExclusives state replaces the whole list.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

import com.dranero.android.beesproductspage.ui.items.compose.ListHeaderComponent
import com.dranero.android.beesproductspage.ui.items.compose.WebExclusivesViewComponent
import androidx.compose.ui.platform.LocalContext
import unnamed.ChooserIntentFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dranero.android.beesdsm.extensions.compose.clickableNoRipple
import com.dranero.android.beesproductspage.R
import com.dranero.android.browsecommons.compose.EmptyStateSection
import com.dranero.android.browsecommons.compose.errorcomponent.DefaultErrorComponent
import com.dranero.android.browsecommons.compose.footercomponent.FooterLoadError
import com.dranero.android.browsecommons.compose.footercomponent.FooterLoadMoreItems
import com.dranero.android.browsecommons.compose.footercomponent.FooterLoadingSpinner
import com.dranero.android.browsecommons.compose.loadingcomponent.LoadingComponent
import com.dranero.android.browsecommons.compose.pagingcomponent.PagingButtonState
import com.dranero.android.browsecommons.compose.pagingcomponent.PagingComponent
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellActions
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellComponent
import com.dranero.android.browsecommons.model.ProductDetailsParameters
import androidx.navigation.fragment.findNavController
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.shopexcommons.shared_components.FilterSortComponent
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import kotlinx.coroutines.launch
import unnamed.ProductListener

/**
 * The product list page (the main graph's `productListFragment`, opened by the `ActionOpenPlp*`
 * actions): its arguments make the view model's [PlpAction.OnCreated]; the page lists the
 * category's products in product cells, pages on with "more products", and a product tapped opens
 * its details.
 */
class ProductListPageFragment : Fragment() {

    /**
     * Built on first access through the provider passed to lazy; onCreate is its first reader.
     */
    internal val viewModel: ProductListViewModel by lazy(
        ProductListViewModelProvider(this, null, { Bundle() }, FragmentStoreHolderProvider(this), null)
    )

    /**
     * Read only from the effects collector, when a details page is requested.
     */
    internal val productListener: ProductListener by lazy(ProductListenerProvider(this, null, null))

    internal val getChooserIntentUseCase: ChooserIntentFactory by lazy(ChooserIntentProvider(this, null, null))

    /** The filters and sort of the list, shared with the filter and sort pages (the activity's). */
    internal val filterViewModel: FilterViewModel by lazy(
        FilterViewModelProvider(this, null, { Bundle() }, FilterStoreOwnerProvider(this), null)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws when the fragment has no arguments; categoryName and categoryId become empty
        // strings when absent, and the other four stay null.
        val arguments = requireArguments()
        // A list opened anew starts in the first sort without filters.
        if (savedInstanceState == null) filterViewModel.resetFilters()
        // Sent on each onCreate, including after recreation; a restored fragment keeps its filters
        // because the reset above is skipped.
        viewModel.onAction(
            PlpAction.OnCreated(
                categoryName = arguments.getString("categoryName").orEmpty(),
                categoryId = arguments.getString("categoryId").orEmpty(),
                storeId = arguments.getString("storeId"),
                referrer = arguments.getString("referrer"),
                brandName = arguments.getString("brandName"),
                brandImageUrl = arguments.getString("brandImageUrl")
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The whole view is this Compose screen, with no XML layout.
            setContent { ProductListScreen() }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collects only while the view exists; other PlpEvent types are ignored here.
        viewLifecycleOwner.lifecycleScope.launch {
            // categoryId and referrer come from this fragment's arguments rather than from the
            // event, so the details page always gets the list's own values.
            viewModel.viewEffects.collect { event ->
                when (event) {
                    is PlpEvent.NavigateToProductDetailsPage -> productListener.showProductDetails(
                        ProductDetailsParameters(
                            itemId = event.productId,
                            trackingInfo = event.trackingInfo,
                            isRegular = event.isRegular,
                            categoryName = event.categoryName,
                            categoryId = requireArguments().getString("categoryId"),
                            referrer = requireArguments().getString("referrer")
                        )
                    )
                    else -> Unit
                }
            }
        }
    }

    /**
     * The page for the view model's state: the loading rows, the products with their footer,
     * nothing found, or the error with its retry.
     */
    @Composable
    internal fun ProductListScreen() {
        // Recomposes on every new PlpState.
        val state by viewModel.viewState.collectAsState()
        // Binding to current allows smart casts, which a delegated property like state does not,
        // so the Success and WebExclusives fields are read from current.
        when (val current = state) {
            // The loading indicator fills the page.
            PlpState.Loading -> LoadingComponent(Modifier.fillMaxSize(), testTag = "plp_loading")
            // Shown when the view model finds no products for the request.
            PlpState.Empty -> EmptyStateSection()
            is PlpState.Error -> DefaultErrorComponent(onClick = { viewModel.onAction(PlpAction.OnRetry) }, testTag = "plp_error")
            is PlpState.Success -> Column(Modifier.fillMaxSize()) {
              // The filter and sort bar: its buttons open the filter and sort pages, whose choice
              // fetches the list again from its first page.
              FilterSortComponent(
                  navController = findNavController(),
                  viewModel = filterViewModel,
                  filterSortProperties = current.filterSortProperties,
                  filterClicked = {},
                  sortClicked = { _, _ -> },
                  onChanged = { filters, sortBy ->
                      viewModel.onAction(PlpAction.OnFilterTapped(sortBy ?: ShopexSortBy.DEFAULT, filters ?: ShopexFilters()))
                  }
              )
              // The header, rows and footer share one paged list, so the header scrolls away with
              // the products. Each row passes its index with every action; the cell's own onClick
              // and the surrounding clickable both send OnProductTapped, the first with the cell
              // it hands back and the second with the row's props.
              PagingComponent(
                modifier = Modifier.fillMaxSize().testTag("plp_list"),
                header = {
                    ListHeaderComponent(
                        headerImageUrl = current.headerImageUrl,
                        categoryName = current.categoryName.orEmpty(),
                        totalItems = current.totalItems
                    )
                },
                footer = { ListFooter(current.footerState) },
                items = current.products
            ) { index, props ->
                ProductCellComponent(
                    modifier = Modifier
                        .clickableNoRipple { viewModel.onAction(PlpAction.OnProductTapped(props, index)) }
                        .padding(dimensionResource(R.dimen.padding)),
                    props = props,
                    actions = ProductCellActions(
                        onValueUp = { quantity, cell -> viewModel.onAction(PlpAction.OnValueUp(quantity, cell, index)) },
                        onValueDown = { quantity, cell -> viewModel.onAction(PlpAction.OnValueDown(quantity, cell, index)) },
                        onValueTyped = { quantity, cell -> viewModel.onAction(PlpAction.OnValueTyped(quantity, cell, index)) },
                        onValueChanged = { quantity, cell -> viewModel.onAction(PlpAction.OnValueChanged(quantity, cell, index)) },
                        onDropdownItemClicked = { viewModel.onAction(PlpAction.OnDropDownValueSelected(it, index)) },
                        onDropdownAddButtonClicked = { viewModel.onAction(PlpAction.OnDropDownButtonClicked(it, index)) },
                        onButtonClicked = { quantity, cell -> viewModel.onAction(PlpAction.OnButtonClicked(quantity, cell, index)) },
                        onClick = { viewModel.onAction(PlpAction.OnProductTapped(it, index)) }
                    )
                )
                // A divider follows every row, including the last.
                Divider()
              }
            }
            is PlpState.WebExclusives -> WebExclusivesViewComponent(onClick = WebExclusivesChooserAction(LocalContext.current, this, current.signedUrl))
        }
    }

    @Composable
    private fun ListFooter(footerState: PagingButtonState) {
        // Example for ShowButton: with 20 shown of 57, the footer shows those two counts and asks
        // for the next page when tapped.
        when (footerState) {
            is PagingButtonState.ShowButton -> FooterLoadMoreItems(
                index = footerState.shownItems,
                totalIndex = footerState.totalItems,
                onLoadMoreClicked = { viewModel.onAction(PlpAction.OnLoadMore) }
            )
            // A spinner while the next page is fetched; it has no action.
            PagingButtonState.LoadingButton -> FooterLoadingSpinner()
            // HideButton draws the load error footer, whose try-again also sends OnLoadMore; any
            // other state draws nothing.
            PagingButtonState.HideButton -> FooterLoadError(onTryAgainClicked = { viewModel.onAction(PlpAction.OnLoadMore) })
            else -> Unit
        }
    }
}
