/*
 * Drives a free-good deal detail screen, turning screen events into a state flow of loading, error
 * or mapped screen props. A pre-load event stores the args and starts a price-options lookup, and
 * each later load waits for that lookup before it collects the deal, the cart items and the
 * locally picked quantities as one combined stream. The first combined result after a pre-load or
 * dismissal seeds the picked quantities from the cart and sends the page-view tracking. Quantity
 * events cap and store the picked value. Free-form button quantities also write to the cart and
 * track that change.
 */
package com.dranero.android.deals.features.freegoodsdetails.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.model.PriceOptions
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.deals.model.DealsType
import com.dranero.android.browsedomain.quantifier.model.AddQuantifierMethod
import com.dranero.android.browsedomain.usecases.GetPromotionsUseCase
import com.dranero.android.browsedomain.usecases.UpdateOrRemoveFromCartUseCase
import com.dranero.android.deals.segment.model.EditMethod
import com.dranero.android.deals.segment.model.OutOfStockMethod
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.CartAnalyticsDataUseCase
import unnamed.CartDeal
import unnamed.CartParams
import unnamed.DealsCartRepository
import unnamed.CoroutinesDispatcherProvider
import unnamed.CrossDiscountItem
import com.dranero.android.deals.features.details.deals.freegoods.FreeGoodsDetailsArgs
import unnamed.OutOfStockEvent
import unnamed.PageInfo
import unnamed.ProductTracker
import unnamed.QuantityAdjuster
import unnamed.DealCartInteractionTracker
import unnamed.mapPromotionCell
import unnamed.quantityLimit
import unnamed.toDatasourceDeals
import unnamed.TrackingEvent
import unnamed.getIntOrZero
import unnamed.toItemQuantityMap
import unnamed.toLongOrZero

class FreeGoodsDetailsComposeViewModel(
    private val getPromotionsUseCase: GetPromotionsUseCase,
    private val handleQuantityUseCase: QuantityAdjuster,
    private val updateOrRemoveFromCartUseCase: UpdateOrRemoveFromCartUseCase,
    private val getCartFlowUseCase: DealsCartRepository,
    private val getCartAnalyticsDataUseCase: CartAnalyticsDataUseCase,
    private val freeGoodsDetailsScreenPropsMapper: FreeGoodsDetailsScreenPropsMapper,
    private val dispatcher: CoroutinesDispatcherProvider,
    private val segmentExecutor: ProductTracker,
    private val trackCartInteraction: DealCartInteractionTracker,
    private val userRepository: UserRepository,
) : ViewModel() {

    /**
     * Set only by a pre-load event. Every method that reads it runs after the hasFreeGoodsArgs
     * guard or after a deal has loaded.
     */
    private lateinit var freeGoodsArgs: FreeGoodsDetailsArgs
    private var loadJob: Job? = null
    private var priceOptionsJob: Job? = null
    private var currentPromotion: Deals? = null
    /**
     * Cleared by the first combined emission of a load and set again on dismissal, so cart seeding
     * and page-view tracking run once per showing.
     */
    private var shouldLoadQuantities = true
    private var priceOptions = arrayListOf<PriceOptions>()
    /**
     * Holds the cart's quantities by item id, rewritten on each combined emission, despite the
     * name.
     */
    private var selectedQuantities: HashMap<String, Int> = hashMapOf()
    /**
     * Holds the quantities picked on screen by item id. It is always replaced by a new map, never
     * mutated in place.
     */
    private val cartQuantitiesState: MutableStateFlow<HashMap<String, Int>> = MutableStateFlow(hashMapOf())

    private val mutableViewState: MutableStateFlow<FreeGoodsDetailsScreenState> = MutableStateFlow(FreeGoodsDetailsScreenState.Loading)
    val viewState: StateFlow<FreeGoodsDetailsScreenState> = mutableViewState

    /**
     * Each event runs in its own coroutine, so two events in quick succession are not ordered
     * against each other.
     */
    fun onEvent(event: FreeGoodsDetailsScreenEvent) {
        viewModelScope.launch {
            when (event) {
                is FreeGoodsDetailsScreenEvent.OnPreLoad -> onPreLoad(event)
                is FreeGoodsDetailsScreenEvent.Idle -> onLoad()
                is FreeGoodsDetailsScreenEvent.Dismissed -> resetLoadFlag()
                is FreeGoodsDetailsScreenEvent.OnValueUp,
                is FreeGoodsDetailsScreenEvent.OnValueDown,
                is FreeGoodsDetailsScreenEvent.OnValueChanged,
                is FreeGoodsDetailsScreenEvent.OnValueTyped -> {
                    // Quantity events with no props are dropped without a state change or
                    // tracking.
                    event.props?.let { props ->
                        onQuantityChanged(event.quantity, props, event.quantifierMethod)
                    }
                }
                is FreeGoodsDetailsScreenEvent.OnButtonClicked -> {
                    // Only the button path writes to the cart. Plus, minus, change and typed
                    // events just update the picked quantity and log.
                    onFreeFormQuantityChanged(event.quantity, event.props)
                }
            }
        }
    }

    /**
     * Does nothing before a pre-load event. A repeated call cancels the earlier load together with
     * its collection.
     */
    private fun onLoad() {
        if (hasFreeGoodsArgs().not()) return
        loadJob?.cancel()
        // The job is captured now, so the load waits for the lookup started by the latest pre-load
        // even if another pre-load replaces the field meanwhile.
        val optionsJob = priceOptionsJob
        loadJob = viewModelScope.launch(dispatcher.io) {
            optionsJob?.join()
            // combine emits once every source has a value, then again whenever any source changes.
            // cartQuantitiesState has a value from the start, so the first result waits for one
            // deal and one cart list.
            combine(
                freeGoodsRequest(),
                getCartQuantitiesFlow(),
                getCartQuantities(),
            ) { deal, cartItems, cartQuantities ->
                currentPromotion = deal
                val itemQuantities = cartItems.toItemQuantityMap()
                selectedQuantities = itemQuantities

                // The cells show the quantities picked (cartQuantitiesState), against the cart's.
                val screenProps = freeGoodsDetailsScreenPropsMapper.createScreenProps(
                    deals = deal,
                    cartQuantities = itemQuantities,
                    selectedQuantities = cartQuantities,
                    priceOptionList = priceOptions,
                )

                // Seeding writes cartQuantitiesState, which makes combine emit again. That second
                // pass skips seeding because the flag is already cleared, so the writes do not
                // loop.
                applyCartQuantities(
                    freeGood = deal,
                    props = screenProps.promotionProps,
                    conditionItems = screenProps.conditionItems,
                    currentCartQuantities = itemQuantities,
                    selectedQuantities = cartQuantities
                )

                // Each emission replaces the state with Success. A later cart or quantity change
                // therefore overwrites an Error that was set after a deal had already loaded.
                mutableViewState.update { FreeGoodsDetailsScreenState.Success(screenProps) }
            }.launchIn(this)
        }
    }

    private fun onPreLoad(event: FreeGoodsDetailsScreenEvent.OnPreLoad) {
        freeGoodsArgs = event.args
        if (hasFreeGoodsArgs()) {
            priceOptionsJob = viewModelScope.launch {
                // A null value counts as not an ABI store and adds PricePerUOM. Only the first
                // emitted value is read. A load waits for this coroutine before mapping props.
                val options = arrayListOf<PriceOptions>()
                if (userRepository.isAbiStore().first() != true) {
                    options.add(PriceOptions.PricePerUOM)
                }
                priceOptions = options
            }
            // Tracked once per pre-load, so the current and referrer screen names go with the
            // events that follow.
            segmentExecutor.updateScreenName(
                currentScreen = freeGoodsArgs.screenName,
                previousScreen = freeGoodsArgs.referrerScreen,
            )
        }
    }

    private fun resetLoadFlag() {
        shouldLoadQuantities = true
    }

    /**
     * Null deals are filtered out, so a null never produces props.
     */
    private fun freeGoodsRequest(): Flow<Deals> {
        return getPromotionsUseCase(
            promotionPlatformId = freeGoodsArgs.generalId,
            itemPlatformId = null,
            dealType = DealsType.FREE_GOOD,
        ).filterNotNull().onStart {
            // Loading is set each time collection starts, before the first deal arrives.
            mutableViewState.update { FreeGoodsDetailsScreenState.Loading }
        }.catch {
            // After the error the flow ends without a value, so if no deal came first, combine
            // never emits and the state stays Error.
            mutableViewState.update { FreeGoodsDetailsScreenState.Error }
        }
    }

    /**
     * A failing cart source becomes one empty list, so the deal can still show, with every cart
     * quantity read as zero.
     */
    private fun getCartQuantitiesFlow(): Flow<List<CartDeal>> {
        return getCartFlowUseCase.getCartItems().catch {
            emit(emptyList())
        }
    }

    fun getCartQuantities(): MutableStateFlow<HashMap<String, Int>> {
        return cartQuantitiesState
    }

    /**
     * Example: with the picked map {"a" to 1}, raising item "a" to 2 stores a new map {"a" to 2}.
     * StateFlow compares values by equality, so putting into the same map instance would not emit.
     */
    private suspend fun onQuantityChanged(
        quantity: Int,
        props: ProductCellProps<CrossDiscountItem>,
        quantifierMethod: AddQuantifierMethod,
    ) {
        // The cap is what the item's stock leaves for the requested quantity.
        val maxQuantity = props.item.quantityLimit(quantity).maxQuantity
        val validatedQuantity = handleQuantityUseCase.adjustQuantity(quantity, quantifierMethod, maxQuantity)
        cartQuantitiesState.update { HashMap(it).apply { put(props.id, validatedQuantity) } }
        logChangeSelectedQuantityInformation(props, validatedQuantity, quantifierMethod)
    }

    private fun onFreeFormQuantityChanged(
        quantity: Int,
        props: ProductCellProps<CrossDiscountItem>,
    ) {
        // Same cap as the stepper path but with method NONE, and the result goes to the cart
        // instead of the quantity log.
        val maxQuantity = props.item.quantityLimit(quantity).maxQuantity
        val validatedQuantity = handleQuantityUseCase.adjustQuantity(quantity, AddQuantifierMethod.NONE, maxQuantity)
        cartQuantitiesState.update { HashMap(it).apply { put(props.id, validatedQuantity) } }
        updateCart(props, validatedQuantity)
    }

    private suspend fun logChangeSelectedQuantityInformation(
        props: ProductCellProps<CrossDiscountItem>,
        newQuantity: Int,
        quantifierMethod: AddQuantifierMethod,
    ) {
        // A cell with no quantity counts as zero for the old value.
        val oldQuantity = props.quantity ?: 0
        val editMethod = when (quantifierMethod) {
            AddQuantifierMethod.PLUS -> EditMethod.Plus
            AddQuantifierMethod.MINUS -> EditMethod.Minus
            else -> EditMethod.FreeForm
        }
        // The promotion event needs a loaded deal. The quantity-interaction event below is sent
        // either way.
        currentPromotion?.let {
            val outOfStockEvent = OutOfStockEvent.OnOutOfStockEvent(
                type = OutOfStockMethod.UserInput,
                quantities = hashMapOf()
            )

            segmentExecutor.trackPromotionEvent(
                eventType = outOfStockEvent,
                promotions = listOf(it.toDatasourceDeals()),
                promotionQuantity = newQuantity
            )
        }
        segmentExecutor.trackProductEvent(
            TrackingEvent.OnQuantityInteraction(
                quantity = newQuantity,
                oldQuantity = oldQuantity,
                editMethod = editMethod,
            )
        )
    }

    /**
     * Seeds the selected quantities from the cart once per load, until the screen is dismissed.
     */
    private suspend fun applyCartQuantities(
        freeGood: Deals,
        props: ProductCellProps<CrossDiscountItem>?,
        conditionItems: List<ProductCellProps<CrossDiscountItem>>?,
        currentCartQuantities: HashMap<String, Int>,
        selectedQuantities: HashMap<String, Int>,
    ) {
        // The flag is cleared before the args check, so even a call that returns early uses up
        // this showing's seeding.
        if (!shouldLoadQuantities) return
        shouldLoadQuantities = false

        if (!hasFreeGoodsArgs()) return
        // Starts from the picked map, so picked ids that are not items of this deal keep their
        // values.
        val adjustedQuantities = HashMap(selectedQuantities)
        freeGood.items?.forEach { item ->
            val cartQuantity = currentCartQuantities.getIntOrZero(item.id())
            var adjustedQuantity = handleQuantityUseCase.adjustQuantity(
                cartQuantity,
                AddQuantifierMethod.NONE, item.quantityLimit(cartQuantity).maxQuantity
            )
            // Negative results are stored as zero. For example, an adjusted value of -1 is stored
            // as 0.
            adjustedQuantity = if (adjustedQuantity > 0) adjustedQuantity else 0
            adjustedQuantities[item.id()] = adjustedQuantity
        }
        cartQuantitiesState.update { adjustedQuantities }
        trackPageDetailsViewed(freeGood, props, conditionItems)
    }

    private fun updateCart(props: ProductCellProps<CrossDiscountItem>, quantity: Int) {
        // Before the first deal arrives, a button press updates only the picked quantity and
        // writes nothing to the cart.
        val currentPromotion = currentPromotion ?: return
        val cartAnalyticsData = getCartAnalyticsDataUseCase.execute(
            deal = currentPromotion,
            dealItem = props.item,
            cartParams = buildCartParams()
        )
        // Read before the launch, so the tracked cart quantity is the one from before this update.
        val currentCartQuantity = selectedQuantities.getIntOrZero(props.id)

        viewModelScope.launch(dispatcher.io) {
            // The returned id is the cart id passed on to interaction tracking.
            val cartId = updateOrRemoveFromCartUseCase.updateOrRemoveByType(
                cartId = props.id,
                quantity = quantity,
                type = currentPromotion.type,
                analyticsData = cartAnalyticsData
            )
            onTrackCartInteraction(
                quantity = quantity,
                currentCartQuantity = currentCartQuantity,
                persistentCartId = cartId,
                props = props
            )
        }
    }

    private fun onTrackCartInteraction(
        quantity: Int,
        currentCartQuantity: Int,
        persistentCartId: String,
        props: ProductCellProps<CrossDiscountItem>,
    ) {
        // Position and promotion are read before the launch. The page and page size are read
        // later, inside the launched coroutine.
        val position = freeGoodsArgs.freeGoodPosition
        val promotionModel = currentPromotion ?: return
        viewModelScope.launch(dispatcher.io) {
            trackCartInteraction.trackPromotion(
                quantity = quantity,
                cartQuantity = currentCartQuantity,
                persistentCartId = persistentCartId,
                props = props,
                promotion = promotionModel,
                position = position,
                paginationData = PageInfo(
                    page = freeGoodsArgs.page.toLong(),
                    pageSize = freeGoodsArgs.pageItemCount.toLong(),
                    scrollIndex = 0,
                    scrollSize = 0
                )
            )
        }
    }

    private suspend fun trackPageDetailsViewed(
        freeGood: Deals,
        props: ProductCellProps<CrossDiscountItem>?,
        conditionItems: List<ProductCellProps<CrossDiscountItem>>?,
    ) {
        // The main cell event is sent only when both the props and their mapping are present.
        val productCellEventProps = props?.mapPromotionCell(freeGood, freeGoodsArgs.freeGoodPosition)
        // Carousel positions are list indexes. Items that fail to map are dropped but do not shift
        // the others: mapping fails for index 1 of 3, giving entries for indexes 0 and 2.
        val productCarouselEventProps = conditionItems?.mapIndexedNotNull { index, item ->
            item.mapPromotionCell(freeGood, index)
        }
        productCellEventProps?.let {
            segmentExecutor.trackProductEvent(
                TrackingEvent.OnDetailsPageViewedEvent(
                    props = it,
                    propsList = productCarouselEventProps,
                    paginationData = PageInfo(
                        page = freeGoodsArgs.page.toLong(),
                        pageSize = freeGoodsArgs.pageItemCount.toLong(),
                        scrollIndex = 0,
                        scrollSize = 0
                    ),
                    pdpPaginationData = PageInfo(
                        page = 0,
                        pageSize = productCarouselEventProps?.size.toLongOrZero(),
                        scrollIndex = 0,
                        scrollSize = productCarouselEventProps?.size.toLongOrZero()
                    )
                )
            )
        }
        // Sent even when the main cell event was skipped.
        trackFreeGoodShown(freeGood)
    }

    private suspend fun trackFreeGoodShown(freeGood: Deals) {
        val outOfStockEvent = OutOfStockEvent.OnOutOfStockEvent(
            type = OutOfStockMethod.Screen,
            quantities = selectedQuantities
        )
        segmentExecutor.trackPromotionEvent(
            eventType = outOfStockEvent,
            promotions = listOf(freeGood.toDatasourceDeals()),
            promotionId = freeGood.firstItem?.id()
        )
    }

    /**
     * Uses the same position and paging values as the tracking events.
     */
    private fun buildCartParams() = CartParams(
        position = freeGoodsArgs.freeGoodPosition,
        pageNumber = freeGoodsArgs.page,
        pageSize = freeGoodsArgs.pageItemCount
    )

    private fun hasFreeGoodsArgs() = this::freeGoodsArgs.isInitialized

    companion object
}
