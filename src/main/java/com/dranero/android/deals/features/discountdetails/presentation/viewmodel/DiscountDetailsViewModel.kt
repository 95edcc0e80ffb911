/*
 * Drives a deal discount details screen through events that share state in this view model. A
 * Preload event stores the screen arguments, resets the state to Loading, sets the price options
 * and logs a screen view. ClearSelection starts a collection that combines the promotion, the
 * selected quantity and the cart, and emits Success props. ChangeSelectedQuantity clamps the new
 * quantity and tracks it, and UpdateCartQuantity writes the selection to the cart and tracks the
 * result. Preload must come first, because every other path reads the arguments that it stores.
 */
package com.dranero.android.deals.features.discountdetails.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.browsecommons.model.PriceOptions
import com.dranero.android.browsecommons.usecases.PriceUseCase
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.deals.model.DealsType
import com.dranero.android.browsedomain.quantifier.model.AddQuantifierMethod
import com.dranero.android.browsedomain.usecases.GetPromotionsUseCase
import com.dranero.android.browsedomain.usecases.UpdateOrRemoveFromCartUseCase
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import com.dranero.android.deals.features.details.deals.usecase.DealsUseCase
import com.dranero.android.deals.segment.model.EditMethod
import com.dranero.android.deals.segment.model.OutOfStockMethod
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.CartDeal
import unnamed.DealsCartRepository
import unnamed.PaginationArgs
import unnamed.CoroutinesDispatcherProvider
import unnamed.CrossDiscountDetailsContract
import unnamed.DealDetailsViewedUseCase
import unnamed.DealsCellMapper
import unnamed.DiscountDetailsArgs
import unnamed.DiscountDetailsViewState
import unnamed.ProductCellEvent
import unnamed.ProductTracker
import unnamed.OutOfStockEvent
import unnamed.TrackingEvent
import unnamed.quantityLimit
import unnamed.QuantityAdjuster
import unnamed.DealCartInteractionTracker
import unnamed.toDatasourceDeals
import unnamed.toPromotionPriceStep

class DiscountDetailsViewModel(
    private val getPromotionsUseCase: GetPromotionsUseCase,
    private val cartFlowUseCase: DealsCartRepository,
    private val dealsUseCase: DealsUseCase,
    private val priceUseCase: PriceUseCase,
    private val updateOrRemoveFromCartUseCase: UpdateOrRemoveFromCartUseCase,
    private val trackCartInteraction: DealCartInteractionTracker,
    private val handleQuantityUseCase: QuantityAdjuster,
    private val dealDetailsViewedUseCase: DealDetailsViewedUseCase,
    private val segmentExecutor: ProductTracker,
    private val dispatcher: CoroutinesDispatcherProvider,
    private val discountDetailsPropsMapper: DealsCellMapper,
    val crossDiscountDetailsTrayHandler: CrossDiscountDetailsContract,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Written on each emission of emitPriceState. updateCart reads it as the cart quantity from
     * before the change, for tracking.
     */
    private var lastCartQuantity: Int = 0
    /**
     * Kept so that a repeated onLoad cancels the earlier collection, which stops two combined
     * flows from emitting states at once.
     */
    private var loadJob: Job? = null
    /**
     * Assigned only in preloadInformation. Reading it before a Preload event throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var discountDetailsArgs: DiscountDetailsArgs

    private val mutableViewState = MutableStateFlow<DiscountDetailsViewState>(DiscountDetailsViewState.Loading)
    val viewState: StateFlow<DiscountDetailsViewState> = mutableViewState.asStateFlow()

    /**
     * Written by getDeals, which seeds it with the cart quantity, and by updateQuantity. Each
     * change makes the combine in onLoad emit again.
     */
    private val selectedQuantityState = MutableStateFlow(0)
    @Volatile
    private var priceOptions: ArrayList<PriceOptions> = arrayListOf()

    init {
        // The tray handler's work is tied to viewModelScope, so it ends when the view model is
        // cleared.
        crossDiscountDetailsTrayHandler.handleEvent(viewModelScope)
    }

    /**
     * Null promotions are dropped. For each promotion, one snapshot of the cart is read, the
     * selected quantity is reset to the cart quantity of the first item, and the load is logged.
     */
    private fun getDeals(): Flow<Deals> {
        return getPromotionsUseCase(
            discountDetailsArgs.promotionId,
            discountDetailsArgs.itemId,
            DealsType.DISCOUNT,
        ).filterNotNull().catch {
            // On an upstream error, the screen shows Idle and the flow completes without a value.
            // Exceptions thrown inside the map below are not caught here, because catch only
            // handles upstream errors.
            mutableViewState.update { DiscountDetailsViewState.Idle }
        }.map { deals ->
            val itemId = deals.firstItem?.id() ?: ""
            val cartDeal = cartFlowUseCase.getCartItems().firstOrNull() ?: emptyList()
            val cartQuantity = findCartQuantity(cartQuantity = cartDeal, cartId = itemId)

            // For example, with 3 of this item in the cart, the selector starts at 3.
            selectedQuantityState.update { cartQuantity }
            logLoadInformation(deals, cartDeal)
            deals
        }
    }

    /**
     * Maps position, page and pageItemCount, in that order, into the arguments for the cart
     * update.
     */
    private fun getDiscountParams(): PaginationArgs = PaginationArgs(
        discountDetailsArgs.position,
        discountDetailsArgs.page,
        discountDetailsArgs.pageItemCount,
    )

    /**
     * If the mapper returns null, nothing is emitted and the previous state stays on screen, but
     * lastCartQuantity is still updated.
     */
    private suspend fun emitPriceState(
        deals: Deals,
        selectedQuantity: Int,
        cartQuantity: Int,
    ) {
        lastCartQuantity = cartQuantity
        discountDetailsPropsMapper.mapToProps(
            deals,
            selectedQuantity,
            cartQuantity,
            priceOptions,
        )?.let { props -> mutableViewState.emit(DiscountDetailsViewState.Success(props)) }
    }

    fun onEvent(event: ProductCellEvent) {
        when (event) {
            is ProductCellEvent.Preload -> preloadInformation(event.discountDetailsArgs)
            is ProductCellEvent.ClearSelection -> onLoad()
            is ProductCellEvent.ChangeSelectedQuantity -> updateQuantity(
                props = event.props,
                quantity = event.selectedQuantity,
                method = event.method,
            )

            is ProductCellEvent.UpdateCartQuantity -> updateCart(event.props)
        }
    }

    private fun updateQuantity(
        props: ProductCellProps<Deals>,
        quantity: Int,
        method: AddQuantifierMethod,
    ) {
        // For example, with no limit known and 12000 typed, adjustQuantity receives a maximum of
        // 9999.
        val quantityLimit = props.item.firstItem?.quantityLimit(quantity)
        // Without a known limit the quantity is capped at 9999
        val maxLimit = quantityLimit?.maxQuantity ?: 9999
        val validQty = handleQuantityUseCase.adjustQuantity(quantity, method, maxLimit)
        selectedQuantityState.update { validQty }
        logChangeSelectedQuantityInformation(props, validQty, method)
    }

    /**
     * The first deal with a matching id wins. No match gives 0.
     */
    private fun findCartQuantity(
        cartQuantity: List<CartDeal>,
        cartId: String,
    ): Int = cartQuantity.firstOrNull { it.id == cartId }?.quantity ?: 0

    private fun logChangeSelectedQuantityInformation(
        props: ProductCellProps<Deals>,
        validQty: Int,
        method: AddQuantifierMethod,
    ) {
        // The quantity the cell showed before; none is reported as 0.
        val oldQuantity = (props.quantityProps as? QuantityProps.AddQuantifier)?.addQuantifier?.tapQuantifierProps?.quantity ?: 0
        // Only PLUS and MINUS map directly. Every other method counts as a free-form edit.
        val editMethod = when (method) {
            AddQuantifierMethod.PLUS -> EditMethod.Plus
            AddQuantifierMethod.MINUS -> EditMethod.Minus
            else -> EditMethod.FreeForm
        }

        // Runs on io without holding up the caller. A UserInput promotion event with empty
        // quantities is sent first, then the quantity interaction with the old and new values.
        viewModelScope.launch(dispatcher.io) {
            segmentExecutor.trackPromotionEvent(
                OutOfStockEvent.OnOutOfStockEvent(
                    type = OutOfStockMethod.UserInput,
                    quantities = HashMap(),
                ),
                listOf(props.item.toDatasourceDeals()),
                promotionQuantity = validQty,
            )
            segmentExecutor.trackProductEvent(
                TrackingEvent.OnQuantityInteraction(
                    quantity = validQty,
                    oldQuantity = oldQuantity,
                    editMethod = editMethod,
                ),
            )
        }
    }

    /**
     * Returns early with no logging when the promotion has no first item or no price steps. The
     * price uses the selected quantity, which getDeals has just set to the cart quantity.
     */
    private suspend fun logLoadInformation(
        deals: Deals,
        cartItems: List<CartDeal>,
    ) {
        val referenceItem = deals.firstItem ?: return
        val originalPriceSteps = deals.pricesForUniqueId.takeIf { it.isNotEmpty() } ?: return

        val priceSteps = originalPriceSteps.map { it.toPromotionPriceStep() }
        val price = priceUseCase.calculatePrice(
            priceSteps,
            selectedQuantityState.value,
            priceOptions,
            deals.isSteppedDiscount,
        )

        val args = discountDetailsArgs
        dealDetailsViewedUseCase(
            deals = deals.toDatasourceDeals(),
            quantity = args.position,
            screenName = args.screenName,
            referrerScreen = args.referrerScreen,
            originalPrice = price?.price,
            maxQuantity = args.page,
            stepSize = args.pageItemCount,
        )

        segmentExecutor.trackPromotionEvent(
            OutOfStockEvent.OnOutOfStockEvent(
                type = OutOfStockMethod.Screen,
                quantities = HashMap(cartItems.associate { it.id to it.quantity }),
            ),
            listOf(deals.toDatasourceDeals()),
            promotionId = referenceItem.id(),
        )
    }

    /**
     * combine emits nothing until each of the three flows has produced a value. After that, it
     * emits on every change to any of them.
     */
    private fun onLoad() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(dispatcher.io) {
            combine(
                getDeals(),
                selectedQuantityState,
                cartFlowUseCase.getCartItems(),
            ) { deals, selectedQuantity, cartItems ->
                val itemId = deals.firstItem?.id() ?: ""
                val cartQuantity = findCartQuantity(cartItems, itemId)
                emitPriceState(deals, selectedQuantity, cartQuantity)
            }.launchIn(this)
        }
    }

    private fun preloadInformation(args: DiscountDetailsArgs) {
        // Set before the new arguments are stored, so the previous deal's Success state is cleared
        // at once.
        mutableViewState.value = DiscountDetailsViewState.Loading
        discountDetailsArgs = args
        // The discount ranges option is always present. The per-unit option is appended later from
        // a coroutine, so a load started right away may still see the shorter list.
        priceOptions = arrayListOf(PriceOptions.DiscountRangesOption)
        viewModelScope.launch {
            // The per-unit option is added when the first value is false or null.
            if (userRepository.isAbiStore().first() != true) {
                priceOptions = ArrayList(priceOptions + PriceOptions.PricePerUOM)
            }
        }
        dealsUseCase.logScreenView(args.referrerScreen, args.screenName)
    }

    private fun updateCart(props: ProductCellProps<Deals>) {
        // Captured before launching, so tracking compares against the cart quantity seen at tap
        // time, even if a later emission changes the field.
        val currentCartQuantity = lastCartQuantity
        viewModelScope.launch(dispatcher.io) {
            val result = updateOrRemoveFromCartUseCase.updateOrRemove(
                props.id,
                selectedQuantityState.value,
                props.item,
                getDiscountParams(),
            )

            // Called only after updateOrRemove returns, so its result can be passed to tracking.
            trackCartInteraction.trackProduct(
                selectedQuantityState.value,
                currentCartQuantity,
                result,
                props,
                discountDetailsArgs.position,
            )
        }
    }
}
