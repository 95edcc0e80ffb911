/*
 * Runs a cart screen. The UI sends Intents to handleIntent, and each one is handled in a coroutine
 * on viewModelScope. Results come back through a StateFlow of ViewState and a SharedFlow of
 * one-off Effects. Setup picks one of two modes. Persistent carts keep products in state and
 * reprice after a debounce. Local carts write each change through the interactor and observe the
 * local order. Every cart event ends in updateOrderInfo, which updates the stored order, the
 * proceed button and the minimum-order effects, then emits the mapped cart state. Until Setup
 * runs, every handler follows the local branch, because isPersistentCart starts false.
 */
package com.dranero.android.cart.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.multicontractaccount.integration.MultiContractFirebaseRepository
import com.dranero.android.cart.analytics.CartEventTracker
import com.dranero.android.cart.analytics.utils.ProductRemovalMethod
import com.dranero.android.cart.entity.CheckoutMessage
import com.dranero.android.cart.entity.Empties
import com.dranero.android.cart.entity.MinimumOrder
import com.dranero.android.cart.entity.Modal
import com.dranero.android.cart.entity.OrderInfo
import com.dranero.android.cartcheckout.commons.customviews.empties.EmptiesViewData
import com.dranero.android.cartcheckout.commons.utilities.AccountNavigateEnum
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import unnamed.AccountCommons
import unnamed.CartRepository
import unnamed.CartInteractorApi
import unnamed.ProductCommons

/**
 * The interactor holds the current cart id and vendor and performs the cart reads, writes and
 * pricing. The repository supplies the account, the item count and feature flags. The tracker
 * receives every analytics call.
 */
class CartViewModel(
    private val cartUseCase: CartInteractorApi,
    private val configurationUseCase: CartRepository,
    private val cartAnalytics: CartEventTracker,
    private val multiContractFirebaseRepository: MultiContractFirebaseRepository,
) : ViewModel() {

    /**
     * The single pending debounced repricing. updatePricingWithDelay replaces it on each call, and
     * Pause cancels it.
     */
    private var pricingJob: Job? = null
    /**
     * Set only by local-mode setup. Refresh tracks a cart update only after that.
     */
    private var initialized = false

    /**
     * With no replay and no buffer, emit suspends until current collectors take the value, and an
     * effect emitted while nothing collects is dropped.
     */
    private val mutableEffects = MutableSharedFlow<Effect>()
    val effects: SharedFlow<Effect> = mutableEffects.asSharedFlow()

    private val mutableState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = mutableState.asStateFlow()
    /**
     * Attached with observeForever to one of the two LiveData, chosen by mode. Each change
     * launches a TriggerUpdate, which persistent mode ignores by returning early in
     * updateOrderInfo.
     */
    private val itemObserver = object : Observer<Any> {
        override fun onChanged(it: Any) {
            viewModelScope.launch {
                updateOrderInfo(CartEvent.TriggerUpdate())
            }
        }
    }
    /**
     * Both LiveData are built at construction. asLiveData starts collecting the flow only once an
     * observer is active, which here means after observeForever in setupSeller.
     */
    private val orderInfoLiveData: LiveData<OrderInfo> = cartUseCase.getOrderInfoFlow().asLiveData()
    private val cartItemsLiveData: LiveData<List<CartItem>> = cartUseCase.getCartItems().asLiveData()

    /**
     * Each intent gets its own coroutine, so two intents can interleave at their suspension
     * points.
     */
    fun handleIntent(intent: Intent) {
        viewModelScope.launch {
            when (intent) {
                is Intent.Back -> removeCartObserver()
                is Intent.Close -> removeCartObserver()
                // OnCreate, Refresh and Checkout track analytics only when an order is already in
                // state.
                Intent.OnCreate -> trackCartOpened()
                Intent.Refresh -> if (initialized) trackCartUpdated()
                // Cancelling the pending job drops the last debounced edit's repricing until
                // another edit schedules one.
                Intent.Pause -> cancelPricingUpdate()
                is Intent.RemoveAllItems -> removeAllItems(intent.buttonLabel)
                is Intent.RemoveItem -> removeItem(intent.product, intent.removalMethod)
                // Tracking runs before navigation, so analytics sees the order that navigation is
                // decided from.
                Intent.Checkout -> {
                    trackCheckoutStarted()
                    navigateToCheckoutOrPopup()
                }
                is Intent.SegmentButtonClicked -> registerSegmentButtonClicked(intent.buttonLabel, intent.buttonName)
                is Intent.UpdateQuantity -> updateQuantity(intent.product, intent.originalQuantity)
                is Intent.RemoveRewardsProduct -> removeRewardProductId(intent.id)
                is Intent.Setup -> setupSeller(intent.cartId, intent.vendorId, intent.sellerQuantity)
                is Intent.SetUpMessageNavigators -> handleCheckoutMessage(intent.message)
                is Intent.OnDismiss -> removeCartObserver()
                is Intent.SaveEmpties -> saveEmpties(
                    intent.emptiesItemId,
                    intent.newQuantity,
                    intent.requestCartCalculationForEmpties,
                    intent.data,
                    intent.previousPosition
                )
            }
        }
    }

    companion object {
        val NONE: Nothing? = null
    }

    /**
     * observeForever observers stay attached until removed, so onCleared detaches the observer
     * from the LiveData that matches the current mode.
     */
    public override fun onCleared() {
        super.onCleared()
        removeCartObserver()
        viewModelScope.cancel()
    }

    //region intent handlers

    private suspend fun removeRewardProductId(id: String) {
        // Persistent carts search the order held in state; local carts ask the interactor. An
        // unknown id leaves product null, so nothing is removed and no effect is emitted.
        val product = if (mutableState.value.isPersistentCart) {
            mutableState.value.orderInfo?.allProducts(id)?.firstOrNull()
        } else {
            cartUseCase.findProductById(id)
        }
        product?.let {
            removeItem(it, ProductRemovalMethod.REMOVE_BUTTON)
            mutableEffects.emit(Effect.RewardsProductRemoved(id))
        }
    }

    //endregion

    //region business methods

    private suspend fun setupSeller(sellerId: String, vendorId: String, sellerQuantity: Int = 1) {
        // Account, mode and counts are read once here. Every later handler branches on the stored
        // isPersistentCart.
        mutableState.value = mutableState.value.copy(
            account = configurationUseCase.getAccount(),
            isPersistentCart = multiContractFirebaseRepository.isMultiContractEnabled(),
            pocQuantity = configurationUseCase.getItemCount(),
            sellerQuantity = sellerQuantity
        )
        // The interactor gets the cart id and vendor before any cart call below, so those calls
        // use this seller.
        cartUseCase.cartId = sellerId
        cartUseCase.vendor = vendorId
        if (mutableState.value.isPersistentCart) {
            // Persistent mode emits CartUpdated and leaves initialized false, so Refresh never
            // tracks in this mode.
            cartItemsLiveData.observeForever(itemObserver)
            mutableEffects.emit(Effect.CartUpdated)
            cartAnalytics.registerCartDismissed()
        } else {
            // show saved cart items
            cartUseCase.getOrderInfoFlow().first().apply {
                updateOrderInfo(CartEvent.ShowLocalOrderItems(this))
            }

            // observe local cart changes
            orderInfoLiveData.observeForever(itemObserver)

            initialized = true
            cartAnalytics.registerCartDismissed()
        }
    }

    //region cart analytics

    private fun registerSegmentButtonClicked(buttonLabel: String, buttonName: String) {
        cartAnalytics.registerButtonClicked(buttonLabel, buttonName)
    }

    private fun trackCheckoutStarted() {
        mutableState.value.orderInfo?.let { cartAnalytics.registerCheckoutStarted(it) }
    }

    private fun trackCartUpdated() {
        mutableState.value.orderInfo?.let { cartAnalytics.registerCartUpdated(it) }
    }

    private fun trackCartOpened() {
        mutableState.value.orderInfo?.let { cartAnalytics.registerCartOpened(it) }
    }

    /**
     * Persistent mode reports the order's own products. Local mode first writes the order's
     * quantities back with updateQuantitiesLocal, then reports the interactor's products.
     */
    private suspend fun onOrderRetrieved(order: OrderInfo) {
        if (mutableState.value.isPersistentCart) {
            cartAnalytics.registerCartViewed(order, order.products)
            cartAnalytics.registerCartClosed(order)
        } else {
            cartUseCase.updateQuantitiesLocal(order)
            cartAnalytics.registerCartViewed(order, cartUseCase.getProducts())
            cartAnalytics.registerCartClosed(order)
        }
    }

    /**
     * Sets quantity 0 on the matching product in the stored order. A one-product list empties the
     * whole cart through removeAllItems. With two or more products, persistent mode reprices after
     * 800 ms with the zeroed product still in the list, and local mode removes the product through
     * the interactor. A null order skips the count check.
     */
    private suspend fun removeProduct(product: ProductCommons) {
        val products = mutableState.value.orderInfo?.allProducts()
        products?.firstOrNull { it.productId == product.productId }?.quantity = 0
        if (products != null && products.size == 1) {
            removeAllItems("")
        } else if (mutableState.value.isPersistentCart) {
            updatePricingWithDelay(products)
        } else {
            cartUseCase.removeItemLocal(product)
        }
    }

    /**
     * Tracking runs while the order is still in state. The observer is detached before deleteCart,
     * so the deletion does not trigger a TriggerUpdate. The delete result then goes through
     * updateOrderInfo like any other event.
     */
    private suspend fun removeAllItems(buttonLabel: String) {
        mutableState.value.orderInfo?.let {
            cartAnalytics.removeAllProducts(buttonLabel, it)
        }
        removeCartObserver()
        updateOrderInfo(cartUseCase.deleteCart())
    }

    /**
     * Retry disables the proceed button. SuccessApi runs analytics first and then stores the
     * order. In persistent mode, TriggerUpdate returns before mapping, so it emits nothing.
     */
    private suspend fun updateOrderInfo(cartResponse: CartEvent) {
        when (cartResponse) {
            is CartEvent.Retry -> disableProceedButton()
            is CartEvent.TriggerUpdate -> if (mutableState.value.isPersistentCart) return

            is CartEvent.SuccessApi -> {
                onOrderRetrieved(cartResponse.order)
                updateStateValueWithOrderInfo(cartResponse.order)
            }

            is CartEvent.ShowLocalOrderItems -> {
                // An empty saved order leaves the previous orderInfo in state, which is null right
                // after setup.
                if (cartResponse.order.products.isNotEmpty()) {
                    updateStateValueWithOrderInfo(cartResponse.order)
                }
                // This runs after updateStateValueWithOrderInfo, so local items are shown with
                // proceed disabled until a later SuccessApi enables it again.
                disableProceedButton()
            }

            else -> Unit
        }

        // Every event that gets this far is mapped using the current mode and seller count. The
        // result is emitted after the state changes above, and a null result is skipped.
        cartResponse
            .mapToCartState(
                isPersistentCart = mutableState.value.isPersistentCart,
                sellerQuantity = mutableState.value.sellerQuantity
            )?.also { mutableEffects.emit(it) }
    }

    private suspend fun saveEmpties(
        emptiesItemId: String,
        newQuantity: Int,
        requestCartCalculationForEmpties: Boolean,
        data: EmptiesViewData.EmptyItemViewData?,
        previousPosition: Int
    ) {
        // The edit is tracked before saving, whether or not any item matches the id.
        cartAnalytics.onEmptyEdited(data, previousPosition, newQuantity)

        if (mutableState.value.isPersistentCart) {
            // Only the item whose id matches gets the new quantity, changed in place on the stored
            // empties. If the order or its empties are null, nothing is saved and nothing is
            // repriced.
            mutableState.value.orderInfo?.empties?.run {
                emptiesList.map {
                    if (it.id == emptiesItemId) {
                        it.quantity = newQuantity
                    }
                }
                if (requestCartCalculationForEmpties) {
                    // The edited empties travel with the products, so persistent repricing sees
                    // the new quantity.
                    updatePricingWithDelay(mutableState.value.orderInfo?.products, this)
                }
            }
        } else {
            // Local repricing ignores the products argument, because updatePricing's local branch
            // calls the interactor's updatePricing() with no arguments.
            cartUseCase.saveEmptiesItemData(emptiesItemId, newQuantity)
            if (requestCartCalculationForEmpties) {
                updatePricingWithDelay(mutableState.value.orderInfo?.products)
            }
        }
    }

    /**
     * Each call cancels the pending job and starts a new 800 ms wait. For example, edits at 0, 300
     * and 600 ms give one repricing at 1400 ms, using the last call's arguments.
     */
    private fun updatePricingWithDelay(products: List<ProductCommons>?, empties: Empties? = null) {
        cancelPricingUpdate()
        pricingJob = viewModelScope.launch {
            delay(800)
            updatePricing(products, empties)
        }
    }

    /**
     * The new quantity is read from pricesWithQuantities by product id, falling back to the
     * product's own quantity. For example, a product at 3 with a map entry of 5 is tracked and
     * saved as 5. Persistent mode reprices the products in state, not this copy.
     */
    private suspend fun updateQuantity(product: ProductCommons, originalQuantity: Int) {
        val orderInfo = mutableState.value.orderInfo
        val newQuantity: Int = orderInfo?.pricesWithQuantities?.get(product.productId) ?: product.quantity
        val updatedProduct = product.copy(quantity = newQuantity)
        cartAnalytics.registerProductQuantityEdited(updatedProduct, orderInfo, originalQuantity)
        disableProceedButton()
        if (mutableState.value.isPersistentCart) {
            updatePricingWithDelay(mutableState.value.orderInfo?.products)
        } else {
            cartUseCase.updateItemLocal(updatedProduct)
        }
    }

    /**
     * Tracking receives the order as it was before removal.
     */
    private suspend fun removeItem(product: ProductCommons, method: ProductRemovalMethod) {
        cartAnalytics.registerProductRemoved(product, mutableState.value.orderInfo, method.value)
        disableProceedButton()
        removeProduct(product)
    }

    /**
     * Retry is sent first, so the proceed button is disabled and the mapped Retry state is emitted
     * before pricing is requested.
     */
    private suspend fun updatePricing(products: List<ProductCommons>?, empties: Empties? = null) {
        updateOrderInfo(CartEvent.Retry)
        if (mutableState.value.isPersistentCart) {
            updateOrderInfo(
                cartUseCase.updatePricingPersistent(products, empties)
            )
        } else {
            updateOrderInfo(cartUseCase.updatePricing())
        }
    }

    /**
     * The minimum-order info is shown only when the configuration allows it and the order has a
     * minimumOrder. Every other case emits HideMinimumOrderInfo.
     */
    private suspend fun updateStateValueWithOrderInfo(response: OrderInfo) {
        mutableState.value = mutableState.value.copy(orderInfo = response)
        updateProceedButton(response)
        val minimumOrderDetailedMessageEnabled =
            configurationUseCase.featureFlags.minimumOrderDetailedMessageEnabled

        if (response.configuration.showMinimumOrder) {
            response.minimumOrder?.let { minimumOrder ->
                mutableEffects.emit(
                    Effect.ShowMinimumOrderInfo(
                        minimumOrder,
                        minimumOrderDetailedMessageEnabled
                    )
                )
            } ?: run {
                mutableEffects.emit(Effect.HideMinimumOrderInfo)
            }
        } else {
            mutableEffects.emit(Effect.HideMinimumOrderInfo)
        }
    }

    /**
     * Only an active job is cancelled, and runCatching swallows any exception from cancel.
     */
    private fun cancelPricingUpdate() {
        pricingJob?.apply {
            runCatching {
                if (isActive) {
                    cancel()
                }
            }
        }
    }

    //endregion

    //region UI state/Effect/Intent

    private fun removeCartObserver() {
        // The observer is detached from the LiveData that matches the current mode.
        if (mutableState.value.isPersistentCart) {
            cartItemsLiveData.removeObserver(itemObserver)
        } else {
            orderInfoLiveData.removeObserver(itemObserver)
        }
    }

    //region navigation

    private suspend fun navigateToCheckoutOrPopup() {
        // With no order, nothing is emitted. A pickup modal takes priority. Next comes the
        // upcoming-order popup, which needs minimums shown, at least one allowed delivery date and
        // proceedToCheckout false. For example, minimums on with dates but proceedToCheckout true
        // goes straight to checkout.
        val order = mutableState.value.orderInfo ?: return
        val cartId = order.cartId
        val vendorId = order.vendor.id
        val modal = order.delivery?.pickup?.modal
        val minimumOrder = order.minimumOrder
        val minimumsEnabled = order.configuration.showMinimumOrder

        if (modal != null) {
            mutableEffects.emit(Effect.ShowPickupPopup(cartId, vendorId, modal))
        } else if (minimumsEnabled && minimumOrder != null &&
            minimumOrder.allowedDeliveryDates.isNotEmpty() &&
            !minimumOrder.proceedToCheckout
        ) {
            mutableEffects.emit(Effect.ShowUpcomingOrderPopup(cartId, vendorId))
        } else {
            mutableEffects.emit(Effect.NavigateToCheckout(cartId, vendorId))
        }
    }

    private suspend fun handleCheckoutMessage(message: CheckoutMessage) {
        val state = mutableState.value
        val navigateTo =
            if (state.account?.hasWellsFargoPayments == true && (message.isCreditDaysExceeded || message.isCreditLimitExceeded)) {
                AccountNavigateEnum.InvoicesPage
            } else {
                AccountNavigateEnum.AccountPage
            }
        mutableEffects.emit(Effect.NavigateToAccount(navigateTo))
    }

    //endregion

    private suspend fun disableProceedButton() {
        mutableEffects.emit(Effect.ChangeProceedButtonStatus(false))
    }

    private suspend fun updateProceedButton(orderInfo: OrderInfo) {
        // The button status follows the order's own canProceedToCheckout check.
        mutableEffects.emit(Effect.ChangeProceedButtonStatus(orderInfo.canProceedToCheckout()))
    }

    /**
     * pocQuantity comes from the repository's item count, and sellerQuantity is passed to every
     * cart-state mapping.
     */
    data class ViewState(
        val orderInfo: OrderInfo? = null,
        val account: AccountCommons? = null,
        val isPersistentCart: Boolean = false,
        val pocQuantity: Int? = null,
        val sellerQuantity: Int = 1
    )

    /**
     * One-off events for the screen. They are not replayed, so a screen that starts collecting
     * late misses earlier ones.
     */
    sealed class Effect {
        data class ChangeProceedButtonStatus(val status: Boolean) : Effect()
        object ShowLoading : Effect()
        object HideLoading : Effect()
        data class ShowMinimumOrderInfo(
            val minimumOrder: MinimumOrder,
            val minimumOrderDetailedMessageEnabled: Boolean
        ) : Effect()

        object HideMinimumOrderInfo : Effect()
        data class ShowEmptyCartScreen(val isPersistentCart: Boolean) : Effect()
        data class ShowErrorMessage(val errorMessage: String) : Effect()
        data class NavigateToAccount(val accountNavigateEnum: AccountNavigateEnum) : Effect()
        data class RewardsProductRemoved(val id: String) : Effect()
        data class ShowPickupPopup(val cartId: String, val vendorId: String, val modal: Modal) : Effect()
        data class NavigateToCheckout(val cartId: String, val vendorId: String) : Effect()
        data class ShowUpcomingOrderPopup(val cartId: String, val vendorId: String) : Effect()
        object ClearCart : Effect()
        object Reset : Effect()
        object Close : Effect()
        object CartUpdated : Effect()
    }

    /**
     * The cart's state after a pricing event, as CartStateMapper gives it; sent through effects.
     */
    sealed class CartState : Effect() {
        data class Error(val message: String) : CartState()
        object NetworkError : CartState()
        object Retry : CartState()
        object Success : CartState()
        object Update : CartState()
        data class Empty(val isPersistentCart: Boolean) : CartState()
        object ShowEmpties : CartState()
    }

    /**
     * Back, Close and OnDismiss all only detach the cart observer.
     */
    sealed class Intent {
        object Back : Intent()
        object Close : Intent()
        /**
         * cartId is handed to setupSeller, which sets it as the interactor's cart id.
         */
        data class Setup(val cartId: String, val vendorId: String, val sellerQuantity: Int) : Intent()
        object OnCreate : Intent()
        object Pause : Intent()
        object Refresh : Intent()
        object Checkout : Intent()
        object OnDismiss : Intent()
        data class RemoveAllItems(val buttonLabel: String) : Intent()
        data class RemoveItem(val product: ProductCommons, val removalMethod: ProductRemovalMethod) : Intent()
        data class RemoveRewardsProduct(val id: String) : Intent()
        data class SegmentButtonClicked(val buttonLabel: String, val buttonName: String) : Intent()
        data class UpdateQuantity(val product: ProductCommons, val originalQuantity: Int) : Intent()
        /**
         * previousPosition and data are used only for analytics. requestCartCalculationForEmpties
         * decides whether the edit is repriced.
         */
        data class SaveEmpties(
            val emptiesItemId: String,
            val newQuantity: Int,
            val requestCartCalculationForEmpties: Boolean,
            val data: EmptiesViewData.EmptyItemViewData?,
            val previousPosition: Int
        ) : Intent()
        data class SetUpMessageNavigators(val message: CheckoutMessage) :
            Intent()
    }
    //endregion

}
