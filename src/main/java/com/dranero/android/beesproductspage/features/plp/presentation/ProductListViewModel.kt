/*
 * Runs a paged product list for one category. Screen actions enter through onAction, which starts
 * page loads through the items use case. show turns each returned product into a cell that carries
 * its cart quantity and publishes the result as a single PlpState; navigation leaves as one-shot
 * PlpEvents. The product list, the picked quantities per product, the page index and the total are
 * shared state: a successful first page rebuilds them and a later page extends them. Nothing loads
 * until an OnCreated has been stored. A quantity pick is bounded and redraws only its own cell,
 * while a cart commit first re-reads the cart to choose between add, update and remove.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.beesproductspage.usecases.items.GetItemsUseCase
import com.dranero.android.beesproductspage.usecases.items.ProductsState
import com.dranero.android.beesproductspage.usecases.items.SearchSortUseCase
import com.dranero.android.browsecommons.compose.pagingcomponent.PagingButtonState
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.mapper.product.ProductCellMapperCompose
import com.dranero.android.browsecommons.model.ProductCellMapperComposeParameters
import com.dranero.android.browsecommons.usecases.cart.CartUseCase
import com.dranero.android.shopexcommons.analytics.TrackingInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.dranero.android.beesdatasource.datasource.shopex.repository.SortFilterRepository
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.browsecommons.usecases.BreadcrumbsUseCase
import com.dranero.android.browsecommons.usecases.dtaas.IsDtaasAccountUseCase
import com.dranero.android.browsecommons.usecases.webexclusive.GetSignedUrlUseCase
import unnamed.AnalyticsRepository
import unnamed.BrowseFlags
import unnamed.DefaultFormatter
import unnamed.FilterSortProperties
import unnamed.DispatcherProvider
import unnamed.PalletQuantityCalculator
import unnamed.PalletRepository
import unnamed.ProductsSessionHolder
import unnamed.SegmentFiltersUseCase
import unnamed.SessionStore
import unnamed.StepQuantityAdjuster
import unnamed.StepQuantityDecrementer
import unnamed.StockInfoUseCase
import unnamed.ValidateQuantityUseCase

/**
 * The product list page (a category's or a brand's products): the pages of [PlpAction.OnCreated]'s
 * category from the items use case in the first sort, each product a cell with the cart's quantity
 * and a quantifier; more products page by page; a product tapped opens its details. It takes the
 * arguments `ProductsPageDI` hands it; those this page does not use yet serve the first commit's
 * tracking, pallet tab, filters and sort, web exclusives and breadcrumbs.
 */
@Suppress("LongParameterList", "UnusedPrivateProperty", "unused")
class ProductListViewModel(
    private val interactor: AnalyticsRepository,
    private val cartUseCase: CartUseCase,
    private val inventoryUseCase: StockInfoUseCase,
    flags: BrowseFlags,
    navigator: DispatcherProvider,
    accountUseCase: AccountUseCase,
    private val searchSortUseCase: SearchSortUseCase,
    booleanStateHolder: PalletRepository,
    palletQuantityCalculator: PalletQuantityCalculator,
    private val sortFilterRepository: SortFilterRepository,
    private val productCellMapperCompose: ProductCellMapperCompose,
    private val stepQuantityAdjuster: StepQuantityAdjuster,
    private val stepQuantityAdjusterF: StepQuantityDecrementer,
    private val validateQuantityUseCase: ValidateQuantityUseCase,
    private val getItemsUseCase: GetItemsUseCase,
    productPagingUseCase: ProductsSessionHolder,
    private val getSignedUrlUseCase: GetSignedUrlUseCase,
    productListPagination: SessionStore,
    quantityFormatter: DefaultFormatter,
    palletUnitConverter: PalletQuantityCalculator,
    analyticsTracker: SegmentFiltersUseCase,
    isDtaasAccountUseCase: IsDtaasAccountUseCase,
    browseBreadcrumbsUseCase: BreadcrumbsUseCase
) : ViewModel() {

    /**
     * Starts as Loading so the spinner shows before the first OnCreated starts a fetch.
     */
    private val state = MutableStateFlow<PlpState>(PlpState.Loading)
    internal val viewState: StateFlow<PlpState> = state

    /**
     * The flow has no replay, so an event emitted while nothing collects is lost. The one buffer
     * slot lets tryEmit succeed while a collector is still busy with the previous event.
     */
    private val events = MutableSharedFlow<PlpEvent>(extraBufferCapacity = 1)
    internal val viewEffects: SharedFlow<PlpEvent> = events

    /**
     * A Compose snapshot list. The same instance goes into every PlpState.Success, so when refresh
     * replaces a cell the screen redraws without a new state being emitted.
     */
    private val products = mutableStateListOf<ProductCellProps<Item>>()
    /**
     * Keyed by item id, or by the empty string when the id is null. It holds the quantity shown in
     * the quantifier, which can differ from the cart until a button commits it.
     */
    private val selectedQuantities = HashMap<String, Int>()
    /**
     * The last creation arguments; while this is null, load returns at once.
     */
    private var created: PlpAction.OnCreated? = null
    /**
     * Zero-based index of the last page that loaded successfully.
     */
    private var page = 0
    private var totalItems: Int? = null
    /**
     * Only one fetch runs at a time; every new load cancels the previous one.
     */
    private var loadJob: Job? = null

    /** The sort and filters the list is fetched in (`onFilterSortTappedAction`); no sort: the country's first. */
    internal var sortBy: ShopexSortBy? = null
    internal var filters: ShopexFilters = ShopexFilters()
    internal val mutableViewState: MutableStateFlow<PlpState> get() = state
    /** The list's search metadata, as its first page gave it. */
    internal var trackingInfo = TrackingInfo()

    internal fun onAction(action: PlpAction) {
        when (action) {
            is PlpAction.OnCreated -> if (created != action) {
                created = action
                load(firstPage = true)
            }
            PlpAction.OnRetry, PlpAction.OnRefresh -> load(firstPage = true)
            // Paging only happens while the footer is ShowButton. Scrolling to the end during a
            // page load (LoadingButton) or after the last page (EmptyButton) therefore requests
            // nothing twice.
            PlpAction.OnLoadMore, PlpAction.OnScrolledToEnd -> if (hasMore()) load(firstPage = false)
            is PlpAction.OnValueUp -> select(stepQuantityAdjuster.addStepQuantity(action.quantity), action.position)
            is PlpAction.OnValueDown -> select(stepQuantityAdjusterF.decrementByStep(action.quantity), action.position)
            is PlpAction.OnValueTyped -> select(action.quantity, action.position)
            is PlpAction.OnValueChanged -> select(action.quantity, action.position)
            is PlpAction.OnDropDownValueSelected -> select(action.quantity, action.position)
            is PlpAction.OnButtonClicked -> putInCart(action.quantity, action.position)
            is PlpAction.OnDropDownButtonClicked -> putInCart(action.quantity, action.position)
            is PlpAction.OnProductTapped -> events.tryEmit(
                PlpEvent.NavigateToProductDetailsPage(
                    productId = action.props.id,
                    trackingInfo = TrackingInfo(
                        referrer = created?.referrer.orEmpty(),
                        screenName = created?.categoryName.orEmpty(),
                        position = action.position
                    ),
                    isRegular = true,
                    categoryName = created?.categoryName.orEmpty()
                )
            )
            PlpAction.OnCartOpened -> events.tryEmit(PlpEvent.NavigateToCart)
            is PlpAction.OnFilterTapped -> onFilterSortTappedAction(action.sortingOrder, action.filters)
            is PlpAction.OnAppliedSort -> onFilterSortTappedAction(action.sortingOrder, filters)
            is PlpAction.OnAppliedFilter -> onAppliedFilterAction(action.filters, action.onListFiltered)
            else -> Unit
        }
    }

    /**
     * The first page again (the list starts over), or the next one added under the products shown.
     * The use case's empty first page is its error, or a wait while filters are set.
     */
    private fun load(firstPage: Boolean) {
        // Without creation arguments there is no category to fetch.
        val action = created ?: return
        // For example, with page = 2 a load-more asks for page 3, and a refresh asks for page 0.
        val wanted = if (firstPage) 0 else page + 1
        // A first page replaces the whole screen with Loading; a later page keeps the list and
        // only turns the footer into a spinner.
        if (firstPage) state.value = PlpState.Loading else showFooter(PagingButtonState.LoadingButton)
        // Cancelling here stops a stale response from writing after a newer request, for example a
        // refresh made during a load-more.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // With no sort chosen, the use case's default sort is passed.
            val result = getItemsUseCase.getItems(
                wanted, action.categoryId, action.storeId, sortBy ?: searchSortUseCase(), filters
            )
            show(result, action, wanted, firstPage)
        }
    }

    private suspend fun show(result: ProductsState, action: PlpAction.OnCreated, wanted: Int, firstPage: Boolean) {
        when (result) {
            is ProductsState.Success -> {
                // The list and the picks are cleared only when a first page succeeds. A failed
                // refresh leaves the old products in memory while the Error state is shown.
                if (firstPage) {
                    products.clear()
                    selectedQuantities.clear()
                    // Search metadata is taken from the first page only.
                    trackingInfo = trackingInfo.copy(algoliaMetadata = result.products.metadata)
                }
                // page advances only on success, so a failed load-more asks for the same page
                // again next time.
                page = wanted
                // Overwritten by every page; it is null when the response has no pagination.
                totalItems = result.products.pagination?.totalElements
                result.products.products.forEach { product ->
                    val item = productCellMapperCompose.toProductItem(product)
                    // Each new product's pick starts at its cart quantity, and this overwrites any
                    // earlier pick for the same id.
                    val cartQuantity = cartUseCase.getQuantityById(item.id.orEmpty())
                    selectedQuantities[item.id.orEmpty()] = cartQuantity
                    // props stamps pageItemCount with the size before the append. For example, the
                    // third product of the list gets pageItemCount 2.
                    products += props(item, cartQuantity)
                }
                // A new Success object is emitted per page, but it wraps the same products list.
                state.value = PlpState.Success(
                    categoryName = action.categoryName,
                    products = products,
                    footerState = footer(result.products.pagination?.hasNext == true),
                    totalItems = totalItems,
                    filterSortProperties = filterSortProperties(result.products.facets)
                )
            }
            is ProductsState.Error ->
                if (firstPage) {
                    // A missing throwable is replaced so the Error state always carries one.
                    state.value = PlpState.Error(result.throwable ?: IllegalStateException("No products"))
                } else {
                    // A failed later page hides the footer. hasMore is then false, and paging
                    // stops until a first-page load.
                    showFooter(PagingButtonState.HideButton)
                }
            // The web exclusives' answer: the category's products are sold on the web site, whose signed address the page offers.
            ProductsState.Idle -> if (firstPage) {
                // The state stays as it was here; the signed address comes back through the two
                // callbacks bound to this view model.
                getSignedUrlUseCase.getSignedUrl(action.categoryId, viewModelScope, WebExclusivesUrlReceived(this), WebExclusivesUrlFailed(this))
            }
            // A first page shows this answer as Empty; later pages ignore it.
            ProductsState.Loading -> if (firstPage) state.value = PlpState.Empty
        }
    }

    /** The list emptied before it is fetched again in another sort or filters. */
    internal fun callResetState() {
        // Neither state nor loadJob is touched here, so the last Success stays on screen until the
        // next load sets Loading.
        products.clear()
        selectedQuantities.clear()
        page = 0
        totalItems = null
    }

    internal fun callFetchProducts() = load(firstPage = true)

    /**
     * Always tracked under the fixed screen name "Categories".
     */
    internal fun callTrackCategoriesViewed() = interactor.trackScreen("Categories")

    /** What the list's filter and sort bar offers: the facets of the list's page and the catalogue's options of the remote config. */
    private fun filterSortProperties(facets: ShopexFacets?): FilterSortProperties {
        // With no options in the config, both the sort list and the filter list are null.
        val options = sortFilterRepository.getConfigs().sortFilterOptions
        return FilterSortProperties(facets, options?.sortOptions?.catalogList, options?.filterOptions?.catalogList)
    }

    private fun hasMore(): Boolean =
        (state.value as? PlpState.Success)?.footerState is PagingButtonState.ShowButton

    /**
     * ShowButton carries the count shown and the total, for example 20 of 57; a null total passes
     * through as it is.
     */
    private fun footer(hasNext: Boolean): PagingButtonState =
        if (hasNext) PagingButtonState.ShowButton(products.size, totalItems) else PagingButtonState.EmptyButton

    /**
     * Has an effect only while the screen is in Success; during Loading or Error the footer change
     * is dropped.
     */
    private fun showFooter(footerState: PagingButtonState) {
        (state.value as? PlpState.Success)?.let { state.value = it.copy(footerState = footerState) }
    }

    /** The quantity picked for the product at [position], held within 0 and its stock. */
    private fun select(quantity: Int, position: Int) {
        // A position past the list, for example after a refresh shrank it, is ignored.
        val item = products.getOrNull(position)?.item ?: return
        // The quantity is bounded by 0 and the product's stock limit, and the first component of
        // the result is the accepted value. For example, 12 picked with 8 in stock would come back
        // as the bounded value.
        val (valid) = validateQuantityUseCase.validate(
            quantity, null, 0, inventoryUseCase.getMaxQuantity(item.solutionType, item)
        )
        // Only the pick changes here; the cart is written only by putInCart.
        selectedQuantities[item.id.orEmpty()] = valid
        refresh(item, position)
    }

    /**
     * The cart against the quantity picked: none in the cart and some picked adds the product, 0
     * picked removes it, another quantity changes the line; the same quantity changes nothing.
     */
    private fun putInCart(quantity: Int, position: Int) {
        val item = products.getOrNull(position)?.item ?: return
        // A product without an id cannot be put in the cart.
        val id = item.id ?: return
        viewModelScope.launch {
            // The cart is read fresh rather than taken from selectedQuantities, because the pick
            // may differ from what the cart holds.
            val cartQuantity = cartUseCase.getQuantityById(id)
            val category = created?.categoryName
            when {
                // Examples: cart 3 and pick 3 does nothing; cart 0 and pick 5 adds; cart 3 and
                // pick 0 removes; cart 3 and pick 5 updates. A pick of 0 with nothing in the cart
                // falls into this first branch.
                quantity == cartQuantity -> Unit
                cartQuantity == 0 -> cartUseCase.addCartItem(id, quantity, item, category, position)
                quantity == 0 -> cartUseCase.removeCartItem(id)
                else -> cartUseCase.updateCartItem(id, quantity, item, category, position)
            }
            // Recorded even when the cart was left unchanged.
            selectedQuantities[id] = quantity
            refresh(item, position)
        }
    }

    private fun refresh(item: Item, position: Int) {
        // This runs asynchronously, so by the time it runs a new first page may have replaced the
        // list.
        viewModelScope.launch {
            val cell = props(item, cartUseCase.getQuantityById(item.id.orEmpty()))
            // The cell is replaced only if the same product still sits at that index; otherwise
            // the result is dropped.
            if (position < products.size && products[position].id == cell.id) products[position] = cell
        }
    }

    /**
     * The quantifier shows the pick when there is one and otherwise the cart quantity, and every
     * cell is stamped with the current page.
     */
    private suspend fun props(item: Item, cartQuantity: Int): ProductCellProps<Item> =
        productCellMapperCompose.toComposeProps(
            ProductCellMapperComposeParameters(
                product = item,
                cartQuantity = cartQuantity,
                pallet = false,
                selectedQuantity = selectedQuantities[item.id.orEmpty()] ?: cartQuantity,
                isOldBRFPoc = false
            )
        ).copy(page = page, pageItemCount = products.size)
}
