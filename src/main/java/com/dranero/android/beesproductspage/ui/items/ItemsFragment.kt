/*
 * Shows one category's products as a paged list under a header that holds the category title, a
 * sort button and an optional pallet switch. The fragment wires views and callbacks, and the view
 * model does the fetching, cart changes and tracking. Sort and filter choices live in a
 * FilterViewModel shared with the activity. Changes to them reach the view model together with a
 * fetch callback that runs when a page arrives. The list's load states feed the view model and the
 * error view. `retryFetch` records which callback the "try again" button passes, and it switches
 * to `listErrorRetryAction` after the list reports a refresh error.
 */
package com.dranero.android.beesproductspage.ui.items

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.beesproductspage.R
import com.dranero.android.beesproductspage.databinding.FragmentItemsBinding
import com.dranero.android.beesproductspage.databinding.ItemsHeaderBinding
import com.dranero.android.browsecommons.model.ProductDetailsParameters
import com.dranero.android.browsecommons.shared_components.ProductCellActions
import com.dranero.android.browsecommons.shared_components.ProductCellComponent
import com.dranero.android.browsecommons.shared_components.ProductCellProps
import com.dranero.android.browsecommons.shared_components.paging.generic.PagingActions
import com.dranero.android.browsecommons.shared_components.paging.generic.PagingComponent
import com.dranero.android.shopexcommons.analytics.TrackingInfo
import com.dranero.android.shopexcommons.shared_components.SwitchActions
import com.dranero.android.shopexcommons.ui.fragments.FifoInformationDialog
import com.dranero.android.shopexcommons.ui.fragments.SortBottomSheetFragment
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.BrowserIntentResult
import unnamed.ComponentDiffCallback
import unnamed.ProductCellStyle

/** The legacy product list's paging list: product cells of the category's items. */
internal typealias itemsList = PagingComponent<ProductCellComponent<Item>, ProductCellProps<Item>, ProductCellActions<Item>, ProductCellStyle, ComponentDiffCallback<Item>>

/**
 * The legacy product list (R.id.itemsFragment: ActionOpenItems, browse://openItemsFragment): a category's
 * products, paged from the search service, with the sort sheet, the pallet switch, cart editing in each
 * cell and a cell's tap to its details.
 */
class ItemsFragment : Fragment() {

    // Holds the category and the paging data, and takes every cart, tracking and fetch call that
    // the callbacks below forward.
    internal val itemsViewModel: ItemsViewModel by itemsViewModelLazy()
    // Shared through the activity's owner, so the sort sheet opened below works on this same
    // instance and its choice comes back through `sortByLiveData`.
    private val filterViewModel: FilterViewModel by sharedViewModel(owner = activityViewModelOwner)
    private val productListener by injectProductListener()
    private val firstLaunchHelper by injectFirstLaunchHelper()
    private val browserIntentFactory by injectBrowserIntentFactory()

    // Once set, this stays set after the view is destroyed, so `onCreateView` uses it to tell a
    // recreated view from the first one.
    lateinit var binding: FragmentItemsBinding
    // Inflated apart from `binding` and not attached here; its title, sort button and pallet
    // switch are wired in `onViewCreated`.
    lateinit var header: ItemsHeaderBinding
    // A failed first page fetches again through the error callbacks: the view state's error, or the list's.
    private var retryFetch: (SearchProductsPage) -> Unit = errorRetryAction

    // Read from the arguments on each access, and empty when there are no arguments or no
    // "categoryName" key.
    private val categoryName get() = arguments?.getString("categoryName").orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched in the fragment's scope, not the view's, so it runs once for each fragment
        // instance rather than once for each view.
        lifecycleScope.launch { onCreateFilters() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A view made again (back from a product) only absorbs the sort callback and shows the list it has.
        if (this::binding.isInitialized) itemsViewModel.onViewRecreated()
        // With `attachToParent` false, the fragment manager attaches the returned root itself.
        binding = FragmentItemsBinding.inflate(inflater, container, false)
        header = ItemsHeaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        header.title.text = categoryName
        // A missing "categoryId" argument becomes an empty string rather than null.
        itemsViewModel.setCategory(arguments?.getString("categoryId").orEmpty(), categoryName, null)
        header.sortButton.setOnClickListener {
            // The sheet receives the shared view model, so this fragment gets no direct result
            // back; the choice arrives through `sortByObserver`.
            SortBottomSheetFragment.newInstance(R.string.sort_button_name, filterViewModel)
                .show(childFragmentManager, SortBottomSheetFragment::class.java.simpleName)
        }
        // When palletization is off, the switch gets neither actions nor an observer.
        if (itemsViewModel.isPalletizationEnabled) {
            header.palletSwitch.setActions(SwitchActions { itemsViewModel.togglePalletization(it) })
            itemsViewModel.getPalletizationLiveData().observe(viewLifecycleOwner, header.palletSwitch.palletizationObserver)
        }
        binding.tryAgainBtn.setOnClickListener {
            // Refetches with the current sort and filters, using empty ShopexFilters when none is
            // chosen. The callback is `errorRetryAction` until a list refresh error swaps it for
            // `listErrorRetryAction`.
            itemsViewModel.onSortOrFilterChanged(filterViewModel.currentSortBy, filterViewModel.currentFilters ?: ShopexFilters(), retryFetch)
        }
        // Each new paging value is set up in the view's scope, so the work stops when the view is
        // destroyed.
        itemsViewModel.getPagingLiveData().observe(viewLifecycleOwner) { items ->
            viewLifecycleOwner.lifecycleScope.launch { setupItemsPaging(items) }
        }
        filterViewModel.sortByLiveData.observe(viewLifecycleOwner, sortByObserver)
        // A filter change keeps the current sort and fetches with `onFilterSelectFetch`.
        filterViewModel.filtersLiveData.observe(viewLifecycleOwner) { filters ->
            itemsViewModel.applyFilters(filterViewModel.currentSortBy, filters, onFilterSelectFetch)
        }
        // Both collectors belong to the view's lifecycle, so a recreated view starts them again.
        viewLifecycleOwner.lifecycleScope.launch { itemsViewModel.viewState.collect { handleItemsState(it) } }
        viewLifecycleOwner.lifecycleScope.launch { itemsViewModel.getIntents().collect { handleItemsUpdate(it) } }
        // Runs on every view creation, not in the fragment's `onResume`.
        itemsViewModel.onResume(onViewCreatedFetch)
    }

    override fun onResume() {
        super.onResume()
        // Tracks on every resume, including a return from a product's details.
        itemsViewModel.trackProductsViewed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The sort and filters shared with the activity start over for the next list.
        if (activity != null) getSharedViewModel<FilterViewModel>(owner = viewModelOwner).resetFilters()
    }

    // Tracks the page under "Products", then passes the product count (0 for an empty page) so the
    // view model can decide whether to show the web-exclusive view.
    internal fun onItemsFetch(page: SearchProductsPage) {
        itemsViewModel.onTrackProductListViewed(page, TrackingInfo(screenName = SCREEN_NAME), null)
        itemsViewModel.shouldShowWebExclusiveView(page.products.size)
    }

    // The arguments arrive as filters then sort, and the view model takes them as sort then
    // filters.
    internal fun onSortSelect(filters: ShopexFilters, sort: ShopexSortBy) {
        itemsViewModel.onSortOrFilterChanged(sort, filters, onSortSelectFetch)
    }

    // Each cell callback passes the cell's id, item and position together with `categoryName`;
    // only add-to-cart also carries TrackingInfo.
    internal fun setupActions(list: itemsList) {
        list.actions = ProductCellActions(
            onQuantityAdded = { props, quantity ->
                itemsViewModel.onAddToCart(props.id, quantity, props.item, props.position, categoryName, TrackingInfo(screenName = SCREEN_NAME, position = props.position))
            },
            onQuantityUpdated = { props, oldQuantity, newQuantity ->
                itemsViewModel.onQuantityUpdated(props.id, newQuantity, oldQuantity, props.item, props.position, categoryName)
            },
            onQuantityRemoved = { props, oldQuantity ->
                itemsViewModel.onRemoveFromCart(props.id, oldQuantity, props.item, props.position, categoryName)
            },
            getSelectedQuantity = { id, props -> itemsViewModel.getPalletizedQuantity(id, props) },
            getNewPrice = { item, quantity -> itemsViewModel.mapItemToCell(item, quantity) },
            onWarningMessageShown = { props, _, _ -> itemsViewModel.logWarningMessage(props.item) }
        )
        // On a tap, the view model records the opened cell's props and position before the details
        // screen opens.
        list.listActions = PagingActions(
            onClick = { props, position ->
                itemsViewModel.setLastOpenedProps(props, position)
                productListener.showProductDetails(
                    ProductDetailsParameters(
                        itemId = props.id,
                        categoryId = itemsViewModel.getCategoryId(),
                        categoryName = categoryName,
                        trackingInfo = TrackingInfo(referrer = SCREEN_NAME, position = position)
                    )
                )
            },
            onStateFlow = { states ->
                val loadStates = states.filterNotNull()
                itemsViewModel.updateWithListLoadState(loadStates)
                viewLifecycleOwner.lifecycleScope.launch {
                    // Null states are dropped before the flow reaches both the view model and this
                    // collector; only a refresh error, not an append error, shows the error view.
                    loadStates.collect { (it.refresh as? LoadState.Error)?.let { error -> onListError(error.error) } }
                }
            }
        )
    }

    // After this, "try again" fetches with `onItemsFetch` as its callback.
    private fun onListError(throwable: Throwable) {
        retryFetch = listErrorRetryAction
        onError(throwable)
    }

    // Leaves the list's visibility as it is, so items shown earlier stay under the spinner.
    internal fun onLoading() {
        binding.loading.visibility = View.VISIBLE
        binding.errorView.visibility = View.GONE
    }

    internal fun onLoadItemsSuccess() {
        binding.loading.visibility = View.GONE
        binding.errorView.visibility = View.GONE
        // Hides the spinner and the error view, then shows the list.
        binding.list.visibility = View.VISIBLE
        // The FIFO information shows once, the first time a list holds a product with its dates.
        if ((binding.list as itemsList).snapshotItems()?.items?.any { it.advancedDateInfo != null } == true) {
            // `firstLaunchHelper` decides whether the dialog has already been shown.
            firstLaunchHelper.showOnce(FifoInformationDialog(), productListener)
        }
    }

    // Hides the spinner and shows the error view; the list keeps its current visibility.
    internal fun onError(throwable: Throwable) {
        binding.loading.visibility = View.GONE
        binding.errorView.visibility = View.VISIBLE
    }

    internal fun onWebExclusiveView(signedUrl: String) {
        // The tap is tracked before the browser intent is built.
        itemsViewModel.onGoToWebButtonTapped()
        when (val result = browserIntentFactory.createBrowserIntent(signedUrl)) {
            // Where no browser opens it, or the app opens it itself, it shows on the web-exclusives page.
            is BrowserIntentResult.External -> result.intent?.let { startActivity(it) } ?: openWebExclusivePage(signedUrl)
            is BrowserIntentResult.Internal -> openWebExclusivePage(result.url)
        }
    }

    // The URL reaches the web view screen under the "url" argument.
    private fun openWebExclusivePage(url: String) {
        findNavController().navigate(R.id.webViewExclusiveComposeFragment, bundleOf("url" to url))
    }

    internal fun onProductUpdated(props: ProductCellProps<Item>, position: Int?) {
        // A null position does nothing.
        position ?: return
        val list = binding.list as itemsList
        // The cart fields are copied onto the item already in the list, so no page is fetched
        // again. If there is no item at that position, the copy is skipped but the row is still
        // notified.
        list.getItem(position)?.apply {
            quantityEditorInfo = props.quantityEditorInfo
            cartQuantity = props.cartQuantity
            palletizationOn = props.palletizationOn
        }
        // Redraws only that row.
        list.notifyItemChangedAt(position)
    }

    private companion object {
        /**
         * Used as the screen name in tracking and as the referrer when a product's details open.
         */
        const val SCREEN_NAME = "Products"
    }
}
