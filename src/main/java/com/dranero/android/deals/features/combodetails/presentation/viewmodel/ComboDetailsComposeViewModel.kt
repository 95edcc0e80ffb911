/*
 * Backs the combo details screen: it merges the combo details flow, the combo's cart quantity flow
 * and the quantity chosen on screen into one view state. UI events come in through onEvent, which
 * records the screen arguments, starts or restarts loading, edits the chosen quantity or sends it
 * to the cart. Each of these paths also reports to the product tracker. Initialize must come
 * before Refresh, because loading does nothing without arguments, and Stop re-arms the one-time
 * quantity seeding and page-view tracking for the next load.
 */
package com.dranero.android.deals.features.combodetails.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.shared_components.DealCellProps
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.quantifier.model.AddQuantifierMethod
import com.dranero.android.browsedomain.usecases.GetCartQuantityByIdUseCase
import com.dranero.android.browsedomain.usecases.GetComboDetailsUseCase
import com.dranero.android.browsedomain.usecases.UpdateOrRemoveFromCartUseCase
import com.dranero.android.deals.features.combodetails.presentation.ui.ComboDetailsArgs
import com.dranero.android.deals.segment.model.EditMethod
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import unnamed.ComboCartStore
import unnamed.CoroutinesDispatcherProvider
import unnamed.PageInfo
import unnamed.ProductTracker
import unnamed.QuantityAdjuster
import unnamed.PaginationArgs
import unnamed.DealCartInteractionTracker
import unnamed.TrackingEvent
import unnamed.ValidateQuantityUseCase
import unnamed.toDatasourceDeals
import unnamed.toRecommendationComboData

internal class ComboDetailsComposeViewModel(
    private val getComboDetailsUseCase: GetComboDetailsUseCase,
    private val getCartQuantityByIdUseCase: GetCartQuantityByIdUseCase,
    private val updateOrRemoveFromCartUseCase: UpdateOrRemoveFromCartUseCase,
    private val trackCartInteraction: DealCartInteractionTracker,
    private val handleQuantityUseCase: QuantityAdjuster,
    private val validateQuantityUseCase: ValidateQuantityUseCase,
    private val comboDetailsScreenPropsMapper: ComboDetailsScreenPropsMapper,
    private val comboPropsMapper: ComboCartStore,
    private val segmentExecutor: ProductTracker,
    private val dispatcher: CoroutinesDispatcherProvider
) : ViewModel() {
    /**
     * Set by the Initialize event; onLoad and handleFirstExecution check it with
     * hasComboDetailsArgs before reading it.
     */
    private lateinit var currentComboDetailsArgs: ComboDetailsArgs
    /**
     * Kept so that a repeated Refresh cancels the previous collection, leaving one combine writing
     * the view state.
     */
    private var onLoadJob: Job? = null
    /**
     * Starts true and is set back to true by Stop; the first combined emission of a load clears
     * it.
     */
    private var isFirstExecution: Boolean = true

    /**
     * Holds the quantity chosen on screen, kept apart from the cart quantity; every new value
     * re-runs the combine started in onLoad.
     */
    val quantityState = MutableStateFlow(0)
    private val mutableViewState = MutableStateFlow<ComboDetailsViewState>(ComboDetailsViewState.Loading)
    val viewState: StateFlow<ComboDetailsViewState> = mutableViewState

    /**
     * onStart shows Loading each time collection begins, and catch turns any upstream failure into
     * Error; if the failure comes before any combo was emitted, combine never emits, so Error
     * stays on screen.
     */
    private fun comboRequest(comboId: String) = getComboDetailsUseCase
        .fetchComboDetails(comboId)
        .onStart { mutableViewState.value = ComboDetailsViewState.Loading }
        .catch { mutableViewState.value = ComboDetailsViewState.Error }

    /**
     * A failing cart lookup counts as 0 in the cart, so the screen can still load.
     */
    private fun getCartQuantityFlow(comboId: String) = getCartQuantityByIdUseCase.getQuantityById(comboId)
        .catch { emit(0) }

    /**
     * Rebuilds the cart pagination context from the current arguments on each call; recommendation
     * is null when the screen has no recommendation info.
     */
    private fun cartContext(): PaginationArgs {
        val comboDetailsArgs = currentComboDetailsArgs
        return PaginationArgs(
            position = comboDetailsArgs.comboPosition,
            page = comboDetailsArgs.page,
            pageItemCount = comboDetailsArgs.pageItemCount,
            recommendation = comboDetailsArgs.recommendationComboInfo?.toRecommendationComboData()
        )
    }

    private fun hasComboDetailsArgs() = ::currentComboDetailsArgs.isInitialized

    fun allowFirstExecution() {
        isFirstExecution = true
    }

    /**
     * The offers map has a single entry, the combo's generalId mapped to the given quantity.
     */
    private fun buildCellProps(item: Deals, quantity: Int): DealCellProps {
        return comboPropsMapper.map(
            cartPosition = currentComboDetailsArgs.comboPosition,
            combo = item.toDatasourceDeals(),
            offers = mapOf(item.generalId to quantity),
            pageIndex = currentComboDetailsArgs.page,
            pageItemCount = currentComboDetailsArgs.pageItemCount
        )
    }

    // On the first load an empty cart quantity falls back to the recommended one, then the view is tracked.
    private fun handleFirstExecution(deals: Deals, quantity: Int) {
        if (isFirstExecution) {
            isFirstExecution = false
            if (hasComboDetailsArgs()) {
                val comboDetailsArgs = currentComboDetailsArgs
                var definedQuantity = quantity
                // With nothing in the cart, the recommended quantity (0 when absent) is checked
                // against the stock limit; for example a recommendation of 3 with availableQty 10
                // calls validate(3, null, 0, 10), and a null availableQty uses 9999 as the limit.
                if (quantity == 0 && hasComboDetailsArgs()) {
                    val providedQuantity = comboDetailsArgs.recommendationComboInfo?.recommendQuantity ?: 0
                    val productQuantity = deals.availableQty ?: 9999
                    // Only the first component of the validation result is used.
                    val (validatedQuantity) = validateQuantityUseCase.validate(providedQuantity, null, 0, productQuantity)
                    definedQuantity = validatedQuantity
                }
                // Writing quantityState here makes the combine emit again with this quantity; the
                // flag is already cleared, so that emission skips this block.
                quantityState.value = definedQuantity
                val page = comboDetailsArgs.page.toLong()
                val pageItemCount = comboDetailsArgs.pageItemCount.toLong()
                // The page-view event is sent in its own coroutine, so the combine transform does
                // not wait for tracking; it reads quantityState when it runs.
                viewModelScope.launch(dispatcher.main) {
                    segmentExecutor.trackProductEvent(
                        TrackingEvent.OnDetailsPageViewedEvent(
                            props = buildCellProps(deals, quantityState.value),
                            recommendationComboInfo = comboDetailsArgs.recommendationComboInfo,
                            paginationData = PageInfo(page, pageItemCount, 0L, 0L)
                        )
                    )
                }
            }
        }
    }

    /**
     * For ButtonClicked the event's position value goes in as the quantity argument, and the cart
     * quantity is taken from the last Loaded state.
     */
    fun onEvent(event: ComboDetailsIntents.Event) {
        when (event) {
            is ComboDetailsIntents.Event.Initialize -> setComboDetailsArgs(event.args)
            is ComboDetailsIntents.Event.Refresh -> onLoad()
            is ComboDetailsIntents.Event.Stop -> allowFirstExecution()
            is ComboDetailsIntents.Event.ValueUp -> updateQuantity(event.position, event.props, AddQuantifierMethod.PLUS)
            is ComboDetailsIntents.Event.ValueDown -> updateQuantity(event.position, event.props, AddQuantifierMethod.MINUS)
            is ComboDetailsIntents.Event.ValueTyped -> updateQuantity(event.position, event.props, AddQuantifierMethod.TYPED)
            is ComboDetailsIntents.Event.ValueChanged -> updateQuantity(event.position, event.props, AddQuantifierMethod.CHANGED)
            is ComboDetailsIntents.Event.ButtonClicked -> onInteractWithCart(event.position, cartQuantity(), event.props)
        }
    }

    /** The combo's quantity in the cart, as last loaded. */
    private fun cartQuantity(): Int =
        (mutableViewState.value as? ComboDetailsViewState.Loaded)?.screenProps?.cartQuantity ?: 0

    /**
     * The item's availableQty, or 9999 when absent, caps the adjustment; the result replaces the
     * on-screen quantity, which refreshes the view through the combine, and is then tracked.
     */
    private fun updateQuantity(position: Int, props: ProductCellProps<Deals>, method: AddQuantifierMethod) {
        val productQuantity = props.item.availableQty ?: 9999
        val adjustedQuantity = handleQuantityUseCase.adjustQuantity(position, method, productQuantity)
        quantityState.value = adjustedQuantity
        trackQuantityInteractionOnSegment(adjustedQuantity, props, method)
    }

    private fun trackQuantityInteractionOnSegment(
        quantity: Int,
        props: ProductCellProps<Deals>,
        method: AddQuantifierMethod
    ) {
        // The old quantity is the one the cell showed, or 0 when it has none; TYPED and CHANGED
        // both count as free-form edits.
        val oldQuantity = props.quantity ?: 0
        val editMethod = when (method) {
            AddQuantifierMethod.PLUS -> EditMethod.Plus
            AddQuantifierMethod.MINUS -> EditMethod.Minus
            else -> EditMethod.FreeForm
        }
        viewModelScope.launch(dispatcher.main) {
            segmentExecutor.trackProductEvent(
                TrackingEvent.OnQuantityInteraction(
                    quantity = quantity,
                    oldQuantity = oldQuantity,
                    editMethod = editMethod
                )
            )
        }
    }

    /**
     * cartQuantity is the value before this action, so the tracker gets the quantities before and
     * after; the value returned by updateOrRemove is reported as persistentCartId.
     */
    private fun onInteractWithCart(quantity: Int, cartQuantity: Int, props: ProductCellProps<Deals>) {
        viewModelScope.launch(dispatcher.main) {
            // The quantity is validated against a floor of 0 and the stock limit, or 9999 without
            // one, before it is stored and sent to the cart.
            val (definedQuantity) = validateQuantityUseCase.validate(
                quantity,
                null,
                0,
                props.item.availableQty ?: 9999
            )
            quantityState.value = definedQuantity
            val action = updateOrRemoveFromCartUseCase.updateOrRemove(
                cartId = props.id,
                quantity = quantityState.value,
                item = props.item,
                paginationArgs = cartContext()
            )
            trackCartInteraction.trackProduct(
                quantity = quantityState.value,
                cartQuantity = cartQuantity,
                persistentCartId = action,
                props = props,
                position = currentComboDetailsArgs.comboPosition,
                recommendationComboInfo = currentComboDetailsArgs.recommendationComboInfo?.toRecommendationComboData()
            )
        }
    }

    /**
     * Without arguments a Refresh is ignored and the current view state is left as it is.
     */
    private fun onLoad() {
        if (!hasComboDetailsArgs())
            return

        // launchIn(this) runs the collection inside this job, so cancelling the job also stops the
        // previous combine.
        onLoadJob?.cancel()
        onLoadJob = viewModelScope.launch(dispatcher.main) {
            val comboId = currentComboDetailsArgs.comboId
            // combine emits once all three sources have produced a value, then again whenever any
            // of them changes.
            combine(
                comboRequest(comboId),
                getCartQuantityFlow(comboId),
                quantityState
            ) { deals, cartQuantity, quantity ->
                handleFirstExecution(deals, cartQuantity)
                // The mapper gets the combo, the on-screen quantity and the cart quantity for each
                // emission.
                mutableViewState.value = ComboDetailsViewState.Loaded(
                    comboDetailsScreenPropsMapper.map(deals, quantity, cartQuantity)
                )
            }.launchIn(this)
        }
    }

    private fun setComboDetailsArgs(comboDetailsArgs: ComboDetailsArgs) {
        currentComboDetailsArgs = comboDetailsArgs

        // On each Initialize the referrer and current screen names are passed to the tracker.
        if (hasComboDetailsArgs()) {
            segmentExecutor.updateScreenName(
                previousScreen = currentComboDetailsArgs.referrerScreen,
                currentScreen = currentComboDetailsArgs.screenName
            )
        }
    }
}
