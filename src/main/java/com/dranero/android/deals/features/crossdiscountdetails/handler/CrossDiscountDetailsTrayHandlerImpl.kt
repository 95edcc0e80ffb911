/*
 * Runs a details tray for a two-item cross-discount deal: `handleAction` turns UI events into
 * tray-state changes, quantity edits and cart writes. `handleEvent` must supply the coroutine
 * scope first, since every launch goes through it and is skipped while it is null. `OnStart`
 * stores the tray arguments, seeds quantities from the cart and starts `onLoad`. `onLoad` combines
 * the pending quantity map with live cart quantities for both items, and the mapper turns the
 * result into an `Expanded` or `Hidden` state on `uiState`. Quantity edits change only the pending
 * map; `OnAddButtonClicked` compares a pending value with `quantityByItemId` to choose remove, add
 * or update on the repository.
 */
package com.dranero.android.deals.features.crossdiscountdetails.handler

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.UnitPricingMeasureType
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.model.PriceOptions
import com.dranero.android.browsecommons.shared_components.DealCellProps
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.quantifier.model.AddQuantifierMethod
import com.dranero.android.browsedomain.usecases.GetCartQuantityByIdUseCase
import com.dranero.android.deals.data.core.TruckRepository
import com.dranero.android.deals.segment.model.EditMethod
import com.dranero.android.deals.segment.model.OutOfStockMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.BrowseFlags
import unnamed.CoroutinesDispatcherProvider
import unnamed.CrossDiscountDetailsContract
import unnamed.CrossDiscountDetailsTrayArgs
import unnamed.OutOfStockEvent
import unnamed.ProductCellFactory
import unnamed.ProductTracker
import unnamed.QuantityAdjuster
import unnamed.TrackingEvent
import unnamed.getIntOrZero
import unnamed.mapDealsCell
import unnamed.quantityLimit
import unnamed.toDatasourceDeals

class CrossDiscountDetailsTrayHandlerImpl(
    private val cartRepository: TruckRepository,
    private val getCartQuantityByIdUseCase: GetCartQuantityByIdUseCase,
    private val handleQuantityUseCase: QuantityAdjuster,
    private val dispatcher: CoroutinesDispatcherProvider,
    private val configUseCase: ConfigUseCase,
    private val flags: BrowseFlags,
    private val crossDiscountTrayPropsMapper: ProductCellFactory,
    private val segmentExecutor: ProductTracker,
) : CrossDiscountDetailsContract {

    /**
     * Null until `handleEvent` runs; every `?.launch` below silently does nothing before then.
     */
    private var viewModelScope: CoroutineScope? = null

    private var trayProps: CrossDiscountDetailsTrayArgs? = null
    private var loadJob: Job? = null
    /**
     * Cart ids of the deal's first and second items, set in `onStart` and read by
     * `handleInitialQuantity`.
     */
    private var conditionCartId: String? = null
    private var itemCardId: String? = null

    /**
     * Pending quantities shown in the tray, keyed by cart item id. Callers build a new map for
     * each update because `StateFlow` skips values equal to the current one, and a map changed in
     * place stays equal to itself.
     */
    private val cartQuantitiesFlow = MutableStateFlow(hashMapOf<String, Int>())
    /**
     * Last known cart quantity per item. It is the baseline `onUpdateCartQuantity` compares
     * pending values against to pick a cart operation.
     */
    private var quantityByItemId: HashMap<String, Int> = hashMapOf()

    private val uiState = MutableStateFlow<DetailsTrayState>(DetailsTrayState.Hidden)

    /**
     * A failing quantity source emits 0 instead of ending, so the combine in `onLoad` keeps
     * producing states.
     */
    private fun getCartQuantityFlow(id: String): Flow<Int> {
        return getCartQuantityByIdUseCase.getQuantityById(id).catch { emit(0) }
    }

    /**
     * Copies the pending map, overwrites both item ids with the first value read from the cart,
     * and publishes the result as both pending map and baseline. It runs in its own coroutine, so
     * it may finish after `onLoad` has started collecting.
     */
    private fun handleInitialQuantity() {
        viewModelScope?.launch(dispatcher.io) {
            val itemsQuantity = HashMap(cartQuantitiesFlow.value)
            conditionCartId?.let {
                itemsQuantity[it] = getCartQuantityByIdUseCase.getQuantityById(it).first()
            }
            itemCardId?.let {
                itemsQuantity[it] = getCartQuantityByIdUseCase.getQuantityById(it).first()
            }
            quantityByItemId = itemsQuantity
            cartQuantitiesFlow.update { itemsQuantity }
        }
    }

    private fun hasTrayProps(): Boolean =
        trayProps != null


    private fun resetState() {
        uiState.update { DetailsTrayState.Hidden }
        clearState()
    }

    /**
     * Example: with props id "A" and an adjusted quantity of 3, the pending map gets A=3 and other
     * entries are kept. Nothing is written to the cart here.
     */
    private fun onQuantityChanged(props: ProductCellProps<Deals>, quantity: Int, method: AddQuantifierMethod) {
        // The limit is always the first item's, even for the second item's props. Without a first
        // item, 9999 is the cap.
        val maxQuantity = props.item.firstItem?.quantityLimit(quantity)?.maxQuantity ?: 9999
        val adjustedQuantity = handleQuantityUseCase.adjustQuantity(quantity, method, maxQuantity)
        val quantities = HashMap(cartQuantitiesFlow.value).apply {
            put(props.id, adjustedQuantity)
        }
        cartQuantitiesFlow.update { quantities }
        changeSelectedQuantitySegment(props, adjustedQuantity, method)
    }

    private fun onLoad() {
        // Cancelling the previous load keeps only one combine collector alive per tray.
        loadJob?.cancel()
        loadJob = viewModelScope?.launch(dispatcher.io) {
            if (hasTrayProps().not()) {
                trayProps?.currentProps?.item?.let {
                    uiState.update { DetailsTrayState.Hidden }
                    return@launch
                }
            }

            // Any missing piece ends the load quietly and leaves the current UI state as it is.
            val tp = trayProps ?: return@launch
            val cp = tp.currentProps ?: return@launch
            val item = cp.item ?: return@launch
            getPriceOptions()
            // A missing item yields an empty id, which is still passed to the quantity source.
            val firstId = item.firstItem?.cartItemId.orEmpty()
            val secondId = item.secondItem?.cartItemId.orEmpty()
            // Emits once all three flows have a value, then again on each change, re-reading price
            // options each time. `launchIn(this)` makes the collector a child of `loadJob`, so
            // cancelling that job stops it.
            combine(
                cartQuantitiesFlow,
                getCartQuantityFlow(firstId),
                getCartQuantityFlow(secondId)
            ) { quantitiesMap, firstQuantity, secondQuantity ->
                val priceOptions = getPriceOptions()
                // Live cart values become the new baseline for the next add-button decision.
                quantityByItemId[firstId] = firstQuantity
                quantityByItemId[secondId] = secondQuantity
                // When the mapper returns null, the tray is hidden instead of expanded.
                crossDiscountTrayPropsMapper.createDealsCellState(
                    item,
                    quantitiesMap,
                    firstQuantity,
                    secondQuantity,
                    priceOptions
                )
                    ?.let { cellState -> uiState.update { DetailsTrayState.Expanded(cellState) } }
                    ?: run { uiState.update { DetailsTrayState.Hidden } }
            }
                .launchIn(this)
        }
    }

    private suspend fun trackOutOfStock(
        props: DealCellProps,
        quantity: Int? = null,
        type: OutOfStockMethod
    ) {
        // The event carries a snapshot of every pending quantity, not just this item's.
        segmentExecutor.trackPromotionEvent(
            eventType = OutOfStockEvent.OnOutOfStockEvent(
                type = type,
                quantities = cartQuantitiesFlow.value
            ),
            promotions = listOf(props.item),
            promotionQuantity = quantity
        )
    }

    /**
     * The result always contains `DiscountRangesOption`; `PricePerUOM` is added only when the
     * config reports `PRICE_PER_UOM` and the flag is on.
     */
    private suspend fun getPriceOptions(): ArrayList<PriceOptions> {
        val showPricePerUom =
            (configUseCase.getUnitPricingMeasure() == UnitPricingMeasureType.PRICE_PER_UOM) && flags.pricePerUomEnabled
        return arrayListOf<PriceOptions>(PriceOptions.DiscountRangesOption).apply {
            if (showPricePerUom) add(PriceOptions.PricePerUOM)
        }
    }

    /**
     * Args are stored before the launch so later handlers can read position and page. Without an
     * item or a scope, the tray is hidden and nothing loads.
     */
    private fun onStart(tp: CrossDiscountDetailsTrayArgs) {
        trayProps = tp
        val tray = tp.currentProps?.item
        val scope = viewModelScope
        if (tray != null && scope != null) {
            viewModelScope?.launch(dispatcher.io) {
                getPriceOptions()
                conditionCartId = tray.firstItem?.cartItemId
                itemCardId = tray.secondItem?.cartItemId
                // Both calls launch their own coroutines and return at once, so seeding and
                // loading overlap.
                handleInitialQuantity()
                onLoad()
            }
        } else {
            uiState.update { DetailsTrayState.Hidden }
        }
    }

    /**
     * Example: baseline 2 with pending 0 removes the item (reporting 2); baseline 0 with pending 3
     * adds 3; baseline 2 with pending 5 updates with old 2 and new 5.
     */
    private fun onUpdateCartQuantity(props: ProductCellProps<Deals>) {
        viewModelScope?.launch(dispatcher.io) {
            val itemCartId = props.id
            val newQuantity = cartQuantitiesFlow.value.getIntOrZero(itemCartId)
            val oldQuantity = quantityByItemId.getIntOrZero(itemCartId)
            // The baseline moves to the pending value before the repository call, so a repeated
            // tap with no edit reaches the update branch with equal old and new values.
            quantityByItemId[itemCartId] = newQuantity

            when {
                newQuantity == 0 -> {
                    // Remove item from Cart
                    removeFromCart(props, oldQuantity)
                }
                oldQuantity == 0 -> {
                    // If quantity was 0 add quantity <newQuantity> to the Cart
                    addToCart(props, newQuantity)
                }
                else -> {
                    // If a quantity already exists, update to the new quantity
                    updateCart(props, newQuantity, oldQuantity)
                }
            }
        }
    }

    private suspend fun removeFromCart(
        props: ProductCellProps<Deals>,
        oldQuantity: Int,
    ) {
        // The tracked removed quantity is the previous baseline, since the new value is 0.
        cartRepository.removeDeal(
            id = props.id,
            deal = props.item.toDatasourceDeals(),
        )
        props.mapDealsCell()?.let { product ->
            segmentExecutor.trackProductEvent(
                event = TrackingEvent.OnProductRemovedPropsEvent(
                    props = product,
                    removedQuantity = oldQuantity
                )
            )
        }
    }

    /**
     * `trayProps` becomes default args rather than null, so `hasTrayProps` still returns true
     * after a reset.
     */
    private fun clearState() {
        loadJob?.cancel()
        loadJob = null

        cartQuantitiesFlow.update { HashMap() }
        quantityByItemId = HashMap()

        trayProps = CrossDiscountDetailsTrayArgs()
    }

    private suspend fun updateCart(
        props: ProductCellProps<Deals>,
        newQuantity: Int,
        oldQuantity: Int
    ) {
        // Missing tray args fall back to 0 for position, page and page item count; `addToCart`
        // does the same.
        val position = trayProps?.position ?: 0
        val page = trayProps?.page ?: 0
        val pageItemCount = trayProps?.pageItemCount ?: 0

        cartRepository.addDeal(
            id = props.id,
            quantity = newQuantity,
            deals = props.item.toDatasourceDeals(),
            position = position,
            page = page,
            pageItemCount = pageItemCount
        )
        props.mapDealsCell(position)?.let { product ->
            segmentExecutor.trackProductEvent(
                event = TrackingEvent.OnProductEditedPropsEvent(
                    props = product,
                    quantity = newQuantity,
                    oldQuantity = oldQuantity
                )
            )
            // Tracked with no quantity, unlike the user-input out-of-stock event.
            trackOutOfStock(props = product, type = OutOfStockMethod.Screen)
        }
    }

    override fun observeState(): StateFlow<DetailsTrayState> = uiState

    /**
     * Only stores the scope; it must run before `handleAction` for any event to have an effect.
     */
    override fun handleEvent(viewModelScope: CoroutineScope) {
        this.viewModelScope = viewModelScope
    }

    /**
     * `OnEditQuantity` and `OnQuantityChanged` take the same path. Only `OnAddButtonClicked`
     * writes to the cart.
     */
    override fun handleAction(event: DetailsTrayEvent) {
        when (event) {
            is DetailsTrayEvent.OnStart -> onStart(
                tp = event.args
            )

            DetailsTrayEvent.OnBack -> resetState()

            is DetailsTrayEvent.OnEditQuantity -> onQuantityChanged(
                props = event.props,
                quantity = event.quantity,
                method = event.method
            )

            is DetailsTrayEvent.OnQuantityChanged -> onQuantityChanged(
                props = event.props,
                quantity = event.quantity,
                method = event.method
            )

            is DetailsTrayEvent.OnAddButtonClicked -> onUpdateCartQuantity(props = event.props)
        }
    }

    private suspend fun addToCart(props: ProductCellProps<Deals>, newQuantity: Int) {
        val position = trayProps?.position ?: 0
        val page = trayProps?.page ?: 0
        val pageItemCount = trayProps?.pageItemCount ?: 0

        // Used only when the baseline was 0, so this is the first write of the item in this tray.
        cartRepository.insertOrUpdateDeal(
            id = props.id,
            quantity = newQuantity,
            unifiedPromotion = props.item.toDatasourceDeals(),
            position = position,
            page = page,
            pageItemCount = pageItemCount
        )
        props.mapDealsCell(position)?.let { product ->
            segmentExecutor.trackProductEvent(
                event = TrackingEvent.OnProductAddedPropsEvent(props = product, quantity = newQuantity)
            )
        }
    }

    private fun changeSelectedQuantitySegment(
        props: ProductCellProps<Deals>,
        adjustedQuantity: Int,
        method: AddQuantifierMethod
    ) {
        // The old quantity for tracking comes from the props, which may differ from the pending
        // map.
        val currentQuantity = props.quantity ?: 0
        // Only `PLUS` and `MINUS` map to their own methods; any other input counts as free-form
        // entry.
        val editMethod = when (method) {
            AddQuantifierMethod.PLUS -> EditMethod.Plus
            AddQuantifierMethod.MINUS -> EditMethod.Minus
            else -> EditMethod.FreeForm
        }
        // Runs on the scope's own dispatcher, not dispatcher.io.
        viewModelScope?.launch {
            segmentExecutor.trackProductEvent(
                TrackingEvent.OnQuantityInteraction(
                    quantity = adjustedQuantity,
                    oldQuantity = currentQuantity,
                    editMethod = editMethod
                )
            )
            props.mapDealsCell()?.let { product ->
                trackOutOfStock(
                    props = product,
                    quantity = adjustedQuantity,
                    type = OutOfStockMethod.UserInput
                )
            }
        }
    }

    companion object
}
