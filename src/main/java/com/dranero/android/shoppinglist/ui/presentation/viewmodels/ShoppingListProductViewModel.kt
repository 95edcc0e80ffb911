/*
 * Loads the shopping-list products into a state flow for the screen and sends product quantities
 * to the cart service. Screen actions enter through onEvent, onProductSelectionEvent,
 * onQuantityEvent and getAddQuantifierProps, which route them to private handlers or to the
 * quantifier mapper. The cart and tracking work runs on the injected dispatcher in viewModelScope.
 * Tracking events are sent only after a cart call succeeds. The list of selected products lives
 * only in this view model and is not part of uiState.
 */
package com.dranero.android.shoppinglist.ui.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import com.dranero.android.sdk.commons.extensions.formatCurrency
import com.dranero.android.shoppinglist.data.firebaseremoteconfig.ShoppingListConfigs
import com.dranero.android.shoppinglist.data.models.product.Product
import com.dranero.android.shoppinglist.data.models.tracking.AddAllProductsParams
import com.dranero.android.shoppinglist.data.models.tracking.ProductAddedParams
import com.dranero.android.shoppinglist.data.models.tracking.ProductListViewedParams
import com.dranero.android.shoppinglist.data.models.tracking.QuantityInteractionParams
import com.dranero.android.shoppinglist.data.repository.ShoppingListRepository
import com.dranero.android.shoppinglist.data.tracking.ShoppingListSegmentTracker
import com.dranero.android.shoppinglist.domain.usecase.product.CartState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AddQuantifierPropsMapper
import unnamed.DispatcherProvider
import unnamed.OnQuantifierProps
import unnamed.ProductListAction
import unnamed.ShoppingListProductsState as ProductListState
import unnamed.ProductSelectionEvent
import unnamed.QuantityEvent
import unnamed.ShoppingListConfigHolder
import unnamed.checkProducts
import unnamed.getForBackend

class ShoppingListProductViewModel(
    private val dispatcher: CoroutineDispatcher = DispatcherProvider.computationDispatcher,
    private val shoppingListRepository: ShoppingListRepository,
    private val productCellControlsUseCase: AddQuantifierPropsMapper,
    private val cartAlgoSellingService: CartAlgoSellingService,
    private val tracker: ShoppingListSegmentTracker

) : ViewModel() {
    /**
     * Holds the screen state; clearCache swaps it for a fresh default instance instead of editing
     * single fields.
     */
    private val _uiState = MutableStateFlow(ProductListState())
    val uiState = _uiState.asStateFlow()
    /**
     * Only onQuantityChanged changes this list. add appends even when an entry with the same
     * platformId is already there, and removeIf drops every entry with that platformId. For
     * example, selecting A with quantity 2 and then 3 stores two entries, and setting A to 0
     * removes both.
     */
    private val selectedProducts = mutableListOf<Product>()

    /**
     * Collects the repository flow in viewModelScope on its default dispatcher, so each emission
     * replaces the loading state. OnRetry calls this again, which starts a new collection.
     */
    fun getProductList() {
        viewModelScope.launch {
            shoppingListRepository.getShoppingListProducts()
                .catch {
                    // A failure sets the same flags as an empty list; isSuccess and products keep
                    // their earlier values.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isEmpty = true
                        )
                    }
                }
                .collect { productListResponse ->
                    with(productListResponse.list) {
                        if (isEmpty()) {
                            _uiState.update {
                                it.copy(
                                    isLoading = false,
                                    isEmpty = true
                                )
                            }
                        } else {
                            // Inside with, this is the emitted list, so the non-empty list itself
                            // becomes products.
                            _uiState.update {
                                it.copy(
                                    isLoading = false,
                                    isEmpty = false,
                                    isSuccess = true,
                                    products = this
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * OnDismiss sends the list-viewed tracking event, and OnClearAll resets the state without
     * touching selectedProducts.
     */
    fun onEvent(event: ProductListAction) {
        when (event) {
            is ProductListAction.OnRetry -> getProductList()
            is ProductListAction.OnDismiss -> onProductListViewed()
            is ProductListAction.OnAddProduct -> onProductAdded(event.product)
            is ProductListAction.OnAddAllProducts -> onAllProductsAdded(event.products)
            is ProductListAction.OnClearAll -> clearCache()
        }
    }

    /**
     * A null list returns at once, with no cart call and no tracking.
     */
    private fun onAllProductsAdded(products: List<Product>?) {
        if (products == null) {
            return
        }
        checkProducts(products)
        // The totals are computed on the calling thread before the launch and used only for
        // tracking. For example, prices 2.5, null and 4.0 give 6.5, and platformIds "a", "a" and
        // null give 1 unique SKU.
        var totalPriceAdded = 0.0
        val uniqueSkusAdded = products.mapNotNull { it.platformId }.distinct().size.toLong()

        // Formatted once here from the locale held in ShoppingListConfigHolder and captured by the
        // coroutine below.
        val currency = ShoppingListConfigHolder.locale.formatCurrency()
        products.forEach {
            totalPriceAdded += it.price?.price ?: 0.0
        }

        viewModelScope.launch(dispatcher) {
            val result = products.map { product ->
                product.getForBackend()
            }
            // An exception from the bulk insert is caught and dropped, so the tracking event fires
            // only when the insert succeeds.
            runCatching {
                cartAlgoSellingService.insertOrUpdateAlgoSellingProductsAll(result)
            }
                .onSuccess {
                    tracker.trackAddAllProducts(
                        AddAllProductsParams(
                            buttonLabel = "Add All",
                            currency = currency,
                            screenName = "Shopping List",
                            totalPriceAdded = totalPriceAdded,
                            uniqueSkusAdded = uniqueSkusAdded
                        )
                    )
                }
        }
    }

    /**
     * Sets isLoading, isEmpty, isSuccess and products back to ProductListState's defaults.
     */
    fun clearCache() {
        _uiState.update {
            ProductListState()
        }
    }

    /**
     * Chooses between upsert and removal from the product's currentQuantity. A null quantity
     * counts as 0, so it removes. A missing platformId becomes an empty id.
     */
    private fun onProductAdded(product: Product) {
        viewModelScope.launch(dispatcher) {
            // Set inside runCatching so that onSuccess knows which branch ran; it stays NONE only
            // if the lambda throws, and then onSuccess does not run.
            var cartState = CartState.NONE
            val result = runCatching {
                val qty = product.currentQuantity ?: 0
                val backendProduct =
                    AlgoSellingProduct(
                        product.platformId ?: "",
                        qty,
                        CartAlgoSellingService.AlgoSellingType.REGULAR,
                        null
                    )
                // For example, currentQuantity 3 upserts with quantity 3 and marks ADDED_UPDATED,
                // while 0 removes by backendProduct.id and marks REMOVED.
                if (backendProduct.quantity > 0) {
                    cartState = CartState.ADDED_UPDATED
                    cartAlgoSellingService.insertOrUpdateAlgoSellingProducts(backendProduct)
                } else {
                    cartState = CartState.REMOVED
                    cartAlgoSellingService.removeAlgoSellingProducts(backendProduct.id)
                }
            }
            // The cart fields are changed on the same Product instance the caller passed in, not
            // on a copy in uiState.
            result.onSuccess {
                when (cartState) {
                    CartState.REMOVED -> {
                        product.addedToCart = false
                        product.cartQuantity = 0
                    }

                    CartState.ADDED_UPDATED -> {
                        product.addedToCart = true
                        product.cartQuantity = product.currentQuantity
                    }

                    else -> Unit
                }
                // Sent after both an add and a removal, with empty strings for a missing SKU or
                // vendor.
                tracker.trackProductAdded(
                    ProductAddedParams(
                        screenName = "Add To Shopping List",
                        sku = product.platformId ?: "",
                        vendorId = product.vendorId ?: ""
                    )
                )
            }
        }
    }

    fun onProductListViewed() {
        viewModelScope.launch(dispatcher) {
            tracker.trackProductListViewed(
                ProductListViewedParams(screenName = "Shopping List")
            )
        }
    }

    /**
     * Returns whether any selection remains. A null product returns false and leaves the list
     * unchanged.
     */
    fun onQuantityChanged(product: Product?, quantity: Int): Boolean {
        if (product == null) {
            return false
        }

        if (quantity == 0) {
            selectedProducts.removeIf { it.platformId == product.platformId }
        } else {
            selectedProducts.add(product)
        }

        return selectedProducts.isNotEmpty()
    }

    /**
     * Tracking only; the quantities are passed through unchanged with the screen name "Product
     * List".
     */
    fun onQuantityInteracted(cartId: String, originalQuantity: Long, quantity: Long, vendorId: String) {
        viewModelScope.launch(dispatcher) {
            tracker.trackQuantityInteraction(
                QuantityInteractionParams(
                    cartId = cartId,
                    originalQuantity = originalQuantity,
                    quantity = quantity,
                    screenName = "Product List",
                    vendorId = vendorId
                )
            )
        }
    }

    /**
     * Returns the repository result directly, with no caching here.
     */
    fun getRemoteConfigFlags(): ShoppingListConfigs? {
        return shoppingListRepository.getRemoteConfigFlags()
    }

    /**
     * QuantityChanged is the only case, and its Boolean result tells the caller whether any
     * product is still selected.
     */
    fun onProductSelectionEvent(event: ProductSelectionEvent): Boolean = when (event) {
        is ProductSelectionEvent.QuantityChanged -> onQuantityChanged(
            event.product,
            event.quantity
        )
    }

    /**
     * ShowProps returns the cell props. Interacted only sends tracking and returns null, so
     * callers must treat null as no props to render.
     */
    fun onQuantityEvent(quantityEvent: QuantityEvent): QuantityProps? = when (quantityEvent) {
        is QuantityEvent.ShowProps -> buildProductCell(
            quantityEvent.product,
            quantityEvent.showAddQuantifierProps
        )

        is QuantityEvent.Interacted -> {
            onQuantityInteracted(
                cartId = quantityEvent.cartId,
                originalQuantity = quantityEvent.originalQuantity,
                quantity = quantityEvent.quantity,
                vendorId = quantityEvent.vendorId
            )
            null
        }
    }

    /**
     * Each quantifier gesture is handed to the mapper with the event's quantity and product, and
     * the mapper's props are returned unchanged.
     */
    fun getAddQuantifierProps(event: OnQuantifierProps): AddQuantifierProps {
        return when (event) {
            is OnQuantifierProps.QuantifierValueDown ->
                productCellControlsUseCase.decrement(event.quantity, event.product)

            is OnQuantifierProps.QuantifierValueTyped ->
                productCellControlsUseCase.setQuantity(event.quantity, event.product)

            is OnQuantifierProps.QuantifierValueUp ->
                productCellControlsUseCase.increment(event.quantity, event.product)
        }
    }

    /**
     * Passes the visibility flag to the mapper, whose nullable result is returned as-is.
     */
    fun buildProductCell(product: Product, showAddQuantifierProps: Boolean): QuantityProps? {
        return productCellControlsUseCase.toCellPropsIfVisible(product, showAddQuantifierProps)
    }
}
