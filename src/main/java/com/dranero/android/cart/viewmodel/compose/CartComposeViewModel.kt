/*
 * Runs a cart screen as an intent-driven view model: each Intent is handled in its own coroutine
 * and turned into state reductions, side effects and analytics calls. Repricing results come back
 * as CartEvent values, and updateOrderInfo maps them onto ViewState and SideEffect. Setup must run
 * first, because it sets isPersistentCart, which picks one of two paths throughout. The persistent
 * path reprices from the product and empties lists held in state, while the other edits local cart
 * data through the use case and reprices from it. One shared pricingJob holds the delayed
 * repricing or delayed cart deletion, so a newer request cancels the pending one.
 */
package com.dranero.android.cart.viewmodel.compose

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdsm.beescustomerdsm.components.apistatus.ApiStatusState
import com.dranero.android.beesdsm.beescustomerdsm.components.apistatus.ApiStatusViewModel
import com.dranero.android.cart.analytics.CartEventTracker
import com.dranero.android.cart.analytics.SegmentCartAnalytics
import com.dranero.android.cart.analytics.utils.ProductRemovalMethod
import com.dranero.android.cart.entity.CheckoutMessage
import com.dranero.android.cart.entity.Empties
import com.dranero.android.cart.entity.OrderInfo
import com.dranero.android.cart.viewmodel.CartEvent
import com.dranero.android.cartcheckout.commons.customviews.ItemLoading
import com.dranero.android.cartcheckout.commons.customviews.RunningPricingState
import com.dranero.android.cartcheckout.commons.customviews.empties.EmptiesViewData
import com.dranero.android.cartcheckout.commons.utilities.AccountNavigateEnum
import com.dranero.android.cartcheckout.commons.utilities.BaseMviViewModel
import com.dranero.android.cartcheckout.commons.wrapper.TypeEditor
import unnamed.AccountCommons
import unnamed.CartRepository
import unnamed.CartInteractorApi
import unnamed.DataState
import unnamed.OptimizelyFlags
import unnamed.ProductCommons
import unnamed.data
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Repricing, local cart edits and order flows come from cartUseCase; account, flags and vendor
 * details come from configurationUseCase; apiStatusViewModel drives the delay countdown and the
 * isDelayed flag.
 */
class CartComposeViewModel(
    private val cartUseCase: CartInteractorApi,
    private val configurationUseCase: CartRepository,
    private val cartAnalytics: CartEventTracker,
    private val apiStatusViewModel: ApiStatusViewModel
) : BaseMviViewModel<CartComposeViewModel.Intent, CartComposeViewModel.ViewState, CartComposeViewModel.SideEffect>() {

    /**
     * Holds at most one pending delayed action, set by updatePricingWithDelay or
     * removeAllItemsWithDelay; each of those cancels the previous job before storing its own.
     */
    private var pricingJob: Job? = null

    /**
     * Both LiveData are built from use-case flows; setupSeller registers itemObserver forever on
     * exactly one of them, chosen by isPersistentCart.
     */
    val orderInfo: LiveData<OrderInfo> = cartUseCase.getOrderInfoFlow().asLiveData()
    val cartItems: LiveData<List<CartItem>> = cartUseCase.getCartItems().asLiveData()

    /**
     * Ignores the emitted value and reprices from the order currently in state, so it does nothing
     * until an order has been stored; this keeps prices in step with whatever cart data emits.
     */
    private val itemObserver: Observer<Any> = object : Observer<Any> {
        override fun onChanged(it: Any) {
            viewModelScope.launch {
                state.value.orderInfo.data?.let {
                    updatePricing(it.products, it.empties)
                }
            }
        }
    }

    override fun createInitialState(): ViewState {
        return ViewState()
    }

    /**
     * The observer is registered with observeForever, which is not tied to any lifecycle, so it
     * must be removed here or it keeps repricing after the view model is gone.
     */
    override fun onCleared() {
        removeItemObserver()
        super.onCleared()
    }

    /**
     * Mirrors the API status delay flag into state for as long as viewModelScope lives.
     */
    init {
        viewModelScope.launch {
            apiStatusViewModel.isDelayed.collect { delayed ->
                reduceState { copy(isDelayed = delayed) }
            }
        }
    }

    /**
     * Each intent launches a separate coroutine, so handlers such as a quantity update and a
     * refresh are not serialized against each other.
     */
    override fun intent(intent: Intent) {
        viewModelScope.launch {
            when (intent) {
                is Intent.CheckoutClicked -> trackCartCheckoutClicked()
                is Intent.Dismiss -> removeItemObserver()
                is Intent.Refresh -> {
                    state.value.orderInfo.data?.let {
                        updatePricing(it.products, it.empties)
                    }
                }
                is Intent.RemoveAllItems -> {
                    removeAllItemsWithDelay(intent.buttonLabel)
                }
                is Intent.RemoveItem -> {
                    removeProduct(
                        intent.productCommons,
                        intent.productRemovalMethod
                    )
                }
                is Intent.CancelPricing -> cancelPricingJob()
                is Intent.RemoveRewardsProduct -> {
                    removeRewardProductId(intent.id)
                }
                is Intent.Retry -> reduceState { copy(hasError = false) }
                is Intent.SaveEmpties -> {
                    saveEmpties(
                        emptiesItemId = intent.emptiesItemId,
                        newQuantity = intent.newQuantity,
                        requestCartCalculationForEmpties = intent.requestCartCalculationForEmpties,
                        data = intent.data,
                        previousPosition = intent.previousPosition
                    )
                }
                is Intent.SegmentButtonClicked -> {
                    trackSegmentButtonClicked(intent.buttonLabel, intent.buttonName)
                }
                is Intent.SetUpMessageNavigators -> setUpMessageNavigators(intent.message)
                is Intent.Setup -> setupSeller(
                    cartId = intent.cartId,
                    vendorId = intent.vendorId,
                    sellerQuantity = intent.sellerQuantity
                )
                is Intent.ToCheckout -> goToCheckout()
                is Intent.TrackInitialCart -> trackInitialCart()
                is Intent.TrackBackClicked -> {
                    cartAnalytics.registerBackClicked(intent.backButtonName)
                }
                is Intent.TrackOrderSummaryViewed -> {
                    trackOrderSummaryViewed(intent.viewedMethod, intent.total)
                }
                is Intent.TrackPricingRefresh -> trackPricingRefresh()
                is Intent.UpdateQuantity -> {
                    updateQuantity(
                        intent.productCommons,
                        intent.originalQuantity,
                        intent.typeEditor
                    )
                }
            }
        }
    }

    /**
     * Sends nothing when no order has been loaded yet.
     */
    private fun trackOrderSummaryViewed(viewedMethod: SegmentCartAnalytics.OrderSummaryViewedMethod, total: String) {
        val order = state.value.orderInfo.data
        order?.let {
            cartAnalytics.registerOrderSummaryViewed(
                cartId = it.cartId,
                vendorId = it.vendor.id,
                viewedMethod = viewedMethod,
                orderSummary = it.summary,
                total = total
            )
        }
    }

    /**
     * Central sink for every repricing or deletion result; the countdown started by the Retry
     * event is stopped on success and on both error kinds.
     */
    private suspend fun updateOrderInfo(cartResponse: CartEvent) {
        when (cartResponse) {
            is CartEvent.Refresh -> {
                // A persistent cart ignores Refresh; only the non-persistent cart shows the cart
                // error effect.
                if (state.value.isPersistentCart) {
                    return
                }
                setEffect { SideEffect.ShowCartError }
            }
            is CartEvent.SuccessApi -> {
                apiStatusViewModel.stopCountdown()
                // Analytics run before the new order is stored, so they can still read the
                // previous state (for example, hasTrackedCartViewed).
                onOrderRetrieved(cartResponse.order)
                updateStateValueWithOrderInfo(cartResponse.order)
                // Clears both the running flag and any per-item loading marker.
                reduceState { copy(runningPricingState = RunningPricingState()) }
            }
            is CartEvent.ErrorEvent -> {
                apiStatusViewModel.stopCountdown()
                handleErrorState(cartResponse)
            }
            is CartEvent.NetworkErrorEvent -> {
                apiStatusViewModel.stopCountdown()
                reduceState {
                    copy(
                        orderInfo = DataState.Error(cartResponse.throwable),
                        hasError = true
                    )
                }
            }
            is CartEvent.Retry -> {
                apiStatusViewModel.startCountdown()
                reduceState {
                    copy(
                        runningPricingState = state.value.runningPricingState.copy(
                            isRunning = true
                        )
                    )
                }
            }
            is CartEvent.ShowLocalOrderItems -> {
                // An empty local order leaves the current state untouched instead of replacing it
                // with an empty success.
                if (cartResponse.order.products.isNotEmpty()) {
                    updateStateValueWithOrderInfo(cartResponse.order)
                }
            }
            is CartEvent.DeletedCart -> {
                // Only one seller left: leave the cart, otherwise clear this seller's order. A cart
                // that shows its empties when emptied is not left.
                if (!cartResponse.displayEmptiesOnEmptyCart && state.value.sellerQuantity == 1) {
                    setEffect { SideEffect.ShowEmptyCart }
                } else {
                    reduceState { copy(orderInfo = DataState.Idle()) }
                }
            }
            else -> Unit
        }
    }

    /**
     * When no successful order is shown yet, only the running flag is set. Otherwise the Retry
     * event also starts the API countdown. For the persistent cart, the given products and empties
     * are sent; the other path calls updatePricing() without arguments and reprices from the use
     * case's own data.
     */
    private suspend fun updatePricing(
        products: List<ProductCommons>?,
        empties: Empties? = null
    ) {
        if (state.value.orderInfo !is DataState.Success) {
            reduceState { copy(runningPricingState = runningPricingState.copy(isRunning = true)) }
        } else {
            updateOrderInfo(CartEvent.Retry)
        }

        val cartResponse = if (state.value.isPersistentCart) {
            cartUseCase.updatePricingPersistent(products, empties)
        } else {
            cartUseCase.updatePricing()
        }
        updateOrderInfo(cartResponse)
    }

    /**
     * Analytics read the order before deletion. The observer is removed first, so later emissions
     * from the deleted cart do not start a repricing.
     */
    private suspend fun removeAllItems(buttonLabel: String?) {
        state.value.orderInfo.data?.let {
            cartAnalytics.removeAllProducts(buttonLabel.orEmpty(), it)
        }
        removeItemObserver()
        updateOrderInfo(cartUseCase.deleteCart())
    }

    /**
     * On the non-persistent path, the local quantities are updated from the priced order before
     * products are read back, so cart-viewed analytics see the priced quantities. Cart-closed is
     * registered on every successful result.
     */
    private suspend fun onOrderRetrieved(order: OrderInfo) {
        if (state.value.isPersistentCart) {
            trackCartViewed(order, order.products)
            trackOutOfStockProducts(order)
        } else {
            cartUseCase.updateQuantitiesLocal(order)
            val products = cartUseCase.getProducts()
            trackCartViewed(order, products)
        }
        cartAnalytics.registerCartClosed(order)
    }

    /**
     * A previously successful order is kept, so the screen keeps showing it behind the error; only
     * when nothing was loaded does orderInfo become an Error.
     */
    private fun handleErrorState(errorEvent: CartEvent.ErrorEvent) {
        reduceState {
            copy(
                orderInfo = when {
                    state.value.orderInfo is DataState.Success -> state.value.orderInfo
                    else -> DataState.Error(errorEvent.throwable)
                },
                runningPricingState = RunningPricingState(),
                isShowingPullToRefresh = false,
                hasError = true
            )
        }
    }

    /**
     * Marks the edited empties row as loading before any saving, then either edits the state's
     * empties in place (persistent) or saves through the use case; repricing is debounced and runs
     * only when requestCartCalculationForEmpties is true.
     */
    private suspend fun saveEmpties(
        emptiesItemId: String,
        newQuantity: Int,
        requestCartCalculationForEmpties: Boolean,
        data: EmptiesViewData.EmptyItemViewData?,
        previousPosition: Int
    ) {
        cartAnalytics.onEmptyEdited(data, previousPosition, newQuantity)
        reduceState {
            copy(
                runningPricingState = state.value.runningPricingState.copy(
                    item = ItemLoading.Empty(emptiesItemId)
                )
            )
        }
        if (state.value.isPersistentCart) {
            // With no order in state, the persistent path returns here, after the loading marker
            // has already been set.
            val empties = state.value.orderInfo.data?.empties ?: return
            empties.emptiesList.forEach { emptyItem ->
                if (emptyItem.id == emptiesItemId) {
                    // Mutates the empties item object held by the current order rather than
                    // reducing a new state; the changed empties object is what gets sent to
                    // repricing.
                    emptyItem.quantity = newQuantity
                }
            }
            if (requestCartCalculationForEmpties) {
                updatePricingWithDelay(
                    state.value.orderInfo.data?.products,
                    empties
                )
            }
        } else {
            cartUseCase.saveEmptiesItemData(emptiesItemId, newQuantity)
            if (requestCartCalculationForEmpties) {
                updatePricingWithDelay(state.value.orderInfo.data?.products)
            }
        }
    }

    /**
     * The quantity reported comes from the order's pricesWithQuantities entry for the product,
     * falling back to the product's own quantity: a product carrying 3 whose entry says 5 is
     * reported and marked with quantity 5.
     */
    private suspend fun updateQuantity(
        product: ProductCommons,
        originalQuantity: Int,
        typeEditor: TypeEditor
    ) {
        val order = state.value.orderInfo.data
        val isPersistentCart = state.value.isPersistentCart
        val quantity = order?.pricesWithQuantities?.get(product.productId) ?: product.quantity
        val productClone = product.copy(quantity = quantity)
        cartAnalytics.registerProductQuantityEdited(
            productClone,
            order,
            originalQuantity,
            typeEditor,
            state.value.optimizelyFlags.summaryDynamic.isEnabled
        )
        reduceState {
            copy(
                runningPricingState = state.value.runningPricingState.copy(
                    item = ItemLoading.Product(productClone.productId)
                )
            )
        }
        // The persistent path reprices the order's product list after the 800 ms debounce. The
        // local path only writes the item; any resulting orderInfo emission reaches itemObserver,
        // which reprices.
        if (isPersistentCart) {
            updatePricingWithDelay(order?.products)
        } else {
            cartUseCase.updateItemLocal(productClone)
        }
    }

    private suspend fun removeProduct(
        product: ProductCommons,
        removalMethod: ProductRemovalMethod
    ) {
        cartAnalytics.registerProductRemoved(product, state.value.orderInfo.data, removalMethod.value)
        removeProductFromOrder(product)
    }

    /**
     * Zeroes the first line matching both id and quantity, otherwise the first line with that id:
     * with lines A×2 and A×5, removing A×5 zeroes the second line, and removing A×3 zeroes the
     * first.
     */
    private suspend fun removeProductFromOrder(product: ProductCommons) {
        val allProducts = this.state.value.orderInfo.data?.allProducts()
        allProducts?.apply {
            firstOrNull { it.productId == product.productId && it.quantity == product.quantity }?.apply {
                quantity = 0
            } ?: firstOrNull { it.productId == product.productId }?.apply {
                quantity = 0
            }
        }

        // Removing the only line deletes the whole cart, after the same 800 ms delay and with an
        // empty button label.
        if (allProducts?.size == 1) {
            removeAllItemsWithDelay()
        } else {
            if (state.value.isPersistentCart) {
                // A pending debounced repricing is dropped, and the zeroed list is repriced at
                // once.
                cancelPricingJob()
                updatePricing(allProducts)
            } else {
                cartUseCase.removeItemLocal(product)
            }
        }

    }

    /**
     * Finds the reward product in the order (persistent) or through the use case; an unknown id
     * does nothing; removal is always tracked as the remove button.
     */
    private suspend fun removeRewardProductId(id: String) {
        val product = if (state.value.isPersistentCart) {
            state.value.orderInfo.data?.allProducts(id)?.firstOrNull()
        } else {
            cartUseCase.findProductById(id)
        }
        product?.let {
            removeProduct(it, ProductRemovalMethod.REMOVE_BUTTON)
        }
    }

    /**
     * Must pick the same LiveData that setupSeller observed, so it depends on isPersistentCart
     * being unchanged since setup; removing an observer that is not registered does nothing in
     * LiveData.
     */
    private fun removeItemObserver() {
        if (state.value.isPersistentCart) {
            cartItems.removeObserver(itemObserver)
        } else {
            orderInfo.removeObserver(itemObserver)
        }
    }

    /**
     * Checkout is blocked only when all three hold: the minimum order is shown, delivery dates
     * exist, and proceedToCheckout is false. An empty date list always lets the user proceed.
     */
    private fun goToCheckout() {
        val order = state.value.orderInfo.data ?: return
        val cartId = order.cartId
        val vendorId = order.vendor.id
        val showMinimumOrder = order.configuration.showMinimumOrder
        val minimumOrder = order.minimumOrder
        if (
            showMinimumOrder &&
            minimumOrder.allowedDeliveryDates.isNotEmpty() &&
            !minimumOrder.proceedToCheckout
        ) {
            setEffect { SideEffect.ShowMinimumOrderError }
        } else {
            setEffect { SideEffect.NavigateToCheckout(cartId, vendorId) }
        }
    }

    private fun setUpMessageNavigators(message: CheckoutMessage) {
        // Invoices are chosen only when the account requires a PO number and the credit days or
        // credit limit is exceeded; a missing account falls back to the account page.
        val navigateAccount = when {
            state.value.account.data?.hasPoNumberRequired == true &&
                (message.isCreditDaysExceeded || message.isCreditLimitExceeded) -> AccountNavigateEnum.InvoicesPage
            else -> AccountNavigateEnum.AccountPage
        }

        setEffect { SideEffect.NavigateToAccount(navigateAccount) }
    }

    /**
     * Must run before the other intents, since it sets isPersistentCart, sellerQuantity and the
     * flags read elsewhere.
     */
    private suspend fun setupSeller(
        cartId: String,
        vendorId: String,
        sellerQuantity: Int
    ) {
        val account = configurationUseCase.getAccount()
        val pocQuantity = configurationUseCase.getPocQuantity()
        val featureFlags = configurationUseCase.featureFlags
        val optimizelyFlags = configurationUseCase.getVendorDetails(vendorId)

        reduceState {
            copy(
                account = DataState.Success(account),
                isPersistentCart = featureFlags.multiContractEnabled,
                sellerQuantity = sellerQuantity,
                pocQuantity = DataState.Success(pocQuantity),
                optimizelyFlags = optimizelyFlags
            )
        }
        // The use case needs the cart and vendor set before any order flow is read or repriced
        // below.
        cartUseCase.cartId = cartId
        cartUseCase.vendor = vendorId

        if (state.value.isPersistentCart) {
            // If the LiveData already holds a value, LiveData delivers it to the new observer,
            // which triggers a repricing.
            cartItems.observeForever(itemObserver)
            // Inside reduceState, sellerQuantity is the state's field: two sellers give showSeller
            // = true, and one gives false.
            reduceState { copy(showSeller = this.sellerQuantity > 1) }
            cartAnalytics.registerCartDismissed()
        } else {
            // The first emission of the local order is shown before observing, so the screen has
            // items while the first repricing runs.
            val orderInfo = cartUseCase.getOrderInfoFlow().first()
            updateOrderInfo(CartEvent.ShowLocalOrderItems(orderInfo))
            this.orderInfo.observeForever(itemObserver)
            reduceState { copy(showSeller = this.sellerQuantity > 1) }
            cartAnalytics.registerCartDismissed()
        }
    }

    private fun trackInitialCart() {
        state.value.orderInfo.data?.let {
            cartAnalytics.registerCartOpened(it)
        }
    }

    private fun updateStateValueWithOrderInfo(orderInfo: OrderInfo) {
        reduceState { copy(orderInfo = DataState.Success(orderInfo)) }
    }

    /**
     * Debounces repricing: three quantity taps within 800 ms cancel the first two jobs, so only
     * the last list is priced.
     */
    fun updatePricingWithDelay(products: List<ProductCommons>?, empties: Empties? = null) {
        cancelPricingJob()
        pricingJob = viewModelScope.launch {
            delay(800)
            updatePricing(products, empties)
        }
    }

    private fun cancelPricingJob() {
        pricingJob?.let { job ->
            runCatching {
                if (job.isActive) {
                    job.cancel()
                }
            }
        }
    }

    /**
     * Sets the running flag at once, so progress shows during the 800 ms wait; because it shares
     * pricingJob, a later debounced repricing cancels a pending deletion.
     */
    fun removeAllItemsWithDelay(buttonLabel: String? = "") {
        cancelPricingJob()
        reduceState { copy(runningPricingState = runningPricingState.copy(isRunning = true)) }
        pricingJob = viewModelScope.launch {
            delay(800)
            removeAllItems(buttonLabel)
        }
    }

    private fun trackPricingRefresh() {
        state.value.orderInfo.data?.let { orderInfo ->
            cartAnalytics.registerCartUpdated(orderInfo)
        }
    }

    private fun trackCartViewed(orderInfo: OrderInfo, products: List<ProductCommons>) {
        // Cart-viewed is sent at most once per view model; the flag is never reset here.
        if (state.value.hasTrackedCartViewed.not()) {
            cartAnalytics.registerCartViewed(
                orderInfo,
                products,
                state.value.optimizelyFlags.summaryDynamic.isEnabled
            )
            reduceState { copy(hasTrackedCartViewed = true) }
        }
    }

    private fun trackOutOfStockProducts(orderInfo: OrderInfo) {
        // Each product with a limit message is reported as a quantity edit of type OOS with no
        // original quantity.
        orderInfo.products.filter { it.hasLimitMessage }.forEach { product ->
            cartAnalytics.registerProductQuantityEdited(
                product,
                orderInfo,
                null,
                TypeEditor.OOS,
                state.value.optimizelyFlags.summaryDynamic.isEnabled
            )
        }
    }

    private fun trackSegmentButtonClicked(buttonLabel: String, buttonName: String) {
        cartAnalytics.registerButtonClicked(buttonLabel, buttonName)
    }

    private fun trackCartCheckoutClicked() {
        state.value.orderInfo.data?.let { orderInfo ->
            cartAnalytics.registerCheckoutStarted(orderInfo)
        }
    }

    /**
     * Every subclass is dispatched in intent, and the when there is exhaustive over this sealed
     * class.
     */
    sealed class Intent {
        object CheckoutClicked : Intent()
        object Dismiss : Intent()
        object Refresh : Intent()
        data class RemoveAllItems(val buttonLabel: String) : Intent()
        data class RemoveItem(
            val productCommons: ProductCommons,
            val productRemovalMethod: ProductRemovalMethod
        ) : Intent()
        object CancelPricing : Intent()
        data class RemoveRewardsProduct(val id: String) : Intent()
        object Retry : Intent()
        data class SaveEmpties(
            val emptiesItemId: String,
            val newQuantity: Int,
            val requestCartCalculationForEmpties: Boolean,
            val data: EmptiesViewData.EmptyItemViewData?,
            val previousPosition: Int
        ) : Intent()
        data class SegmentButtonClicked(val buttonLabel: String, val buttonName: String) : Intent()
        data class SetUpMessageNavigators(val message: CheckoutMessage) : Intent()
        data class Setup(val cartId: String, val vendorId: String, val sellerQuantity: Int) : Intent()
        object ToCheckout : Intent()
        object TrackInitialCart : Intent()
        data class TrackBackClicked(val backButtonName: SegmentCartAnalytics.BackButtonName) : Intent()
        data class TrackOrderSummaryViewed(
            val viewedMethod: SegmentCartAnalytics.OrderSummaryViewedMethod,
            val total: String
        ) : Intent()
        object TrackPricingRefresh : Intent()
        data class UpdateQuantity(
            val productCommons: ProductCommons,
            val originalQuantity: Int,
            val typeEditor: TypeEditor
        ) : Intent()
    }

    /**
     * Defaults describe the state before Setup: nothing loaded, the non-persistent path, one
     * seller, and an API status of loading.
     */
    data class ViewState(
        val orderInfo: DataState<OrderInfo> = DataState.Idle(),
        val account: DataState<AccountCommons> = DataState.Idle(),
        val isPersistentCart: Boolean = false,
        val callPricingWithDelay: Boolean = false,
        val sellerQuantity: Int = 1,
        val minimumOrderDetailedMessageEnabled: Boolean = false,
        val variantsEnabled: Boolean = false,
        val dropdownIncrementLineLimits: Int = 499,
        val pocQuantity: DataState<Int> = DataState.Idle(),
        val runningPricingState: RunningPricingState = RunningPricingState(),
        val isShowingPullToRefresh: Boolean = false,
        val hasError: Boolean = false,
        val showSeller: Boolean = true,
        val hasTrackedCartViewed: Boolean = false,
        val optimizelyFlags: OptimizelyFlags = OptimizelyFlags(),
        val isDelayed: Boolean = false,
        val cartScreenLoadingState: ApiStatusState = ApiStatusState.Loading()
        ) : BaseMviViewModel.MviState

    /**
     * One-off effects emitted through setEffect for navigation, errors and the empty-cart screen,
     * kept out of the persisted ViewState.
     */
    sealed class SideEffect : BaseMviViewModel.MviEffect {
        object ShowMinimumOrderError: SideEffect()
        data class NavigateToAccount(val accountNavigateEnum: AccountNavigateEnum) : SideEffect()
        data class NavigateToCheckout(val cartId: String, val vendorId: String) : SideEffect()
        object ShowCartError : SideEffect()
        object ShowEmptyCart : SideEffect()
    }

    companion object {
        val EMPTY: Nothing? = null
    }
}
