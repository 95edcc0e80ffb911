package com.dranero.android.rio.presentation.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.rio.domain.tracker.enum_.ParSegmentEventEnum

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import unnamed.ParListAddAllProductsParams
import unnamed.ParAddQuantifierMapper
import unnamed.RioSegmentTracker
import unnamed.ListProps
import unnamed.ParCellProps
import unnamed.ParItem
import unnamed.ParItemUtils
import unnamed.ParList
import unnamed.ProductAddedParams
import unnamed.ProductItemMapper
import unnamed.QuantityInteractionParams
import unnamed.Result5
import unnamed.RioRepository
import unnamed.UseCaseProps
import unnamed.clampedQuantity

/**
 * Holds the PAR list screen. It loads the list from the repository when created and edits the
 * loaded items in place. It sends their quantities to the cart service, derives totals for the UI
 * and reports each action to the segment tracker.
 */
class HEXAParListViewModel(
    private val cartAlgoSellingService: CartAlgoSellingService,
    private val rioRepository: RioRepository,
    private val segmentTracker: RioSegmentTracker,
    private val addQuantityUseCase: ParAddQuantifierMapper
) : ViewModel() {
    /**
     * Screen state, holding the list mapped to cell props; getParList sets it and so does a
     * successful add-all.
     */
    private val mutableParListState: MutableLiveData<Result5<ListProps<ParCellProps>>> =
        MutableLiveData()
    val parListState: LiveData<Result5<ListProps<ParCellProps>>> = mutableParListState
    /**
     * Null until the first non-null load. Items are mutable and edited in place, so every derived
     * value (totals, item count, allSelected) is recomputed from this list rather than kept in
     * step.
     */
    private val parListStateFlow = MutableStateFlow<ParList?>(null)
    val parListFlow = parListStateFlow.asStateFlow()
    /**
     * Sum of cartQuantity over all items; updateItemCount writes null here when no list is loaded.
     */
    private val mutableItemCount = MutableLiveData<Int?>(0)
    val itemCount: LiveData<Int?> = mutableItemCount
    /**
     * Compose state, written only inside this class: the sum of cartQuantity over the items
     * ParItemUtils.isSelected accepts.
     */
    var totalQuantity = mutableStateOf(0)
        private set
    var allSelected = mutableStateOf(false)
        private set

    /**
     * Every tracking method below takes its screen name from here: the list screen when PAR is
     * enabled, the edit list screen otherwise.
     */
    fun getScreenName(isEnabled: Boolean):String {
        return if (isEnabled)
            ParSegmentEventEnum.SEGMENT_PAR_LIST_SCREEN_NAME.value
        else
            ParSegmentEventEnum.SEGMENT_PAR_EDIT_LIST_SCREEN_NAME.value
    }

    /**
     * Loading starts as soon as the ViewModel is created, so the screen needs no explicit load
     * call.
     */
    init {
        getParList()
    }

    fun addAllParItems() {
        viewModelScope.launch {
            runCatching {
                // With no list loaded this block yields null without throwing, so onSuccess still
                // runs and only refreshes the totals.
                parListFlow.value?.items?.let { products ->
                    products.forEach {
                        ParItemUtils.prepare(it)
                        // quantity is the amount sent to the cart: the PAR target when enabled,
                        // otherwise the value already edited into cartQuantity. For example,
                        // parValue 6 with PAR on sends 6.
                        if (it.isParEnabled) {
                            it.quantity = it.parValue
                        } else {
                            it.quantity = it.cartQuantity
                        }
                    }
                    val algoSellingProducts = products
                        .map {
                            AlgoSellingProduct(
                                it.id,
                                it.quantity,
                                CartAlgoSellingService.AlgoSellingType.REGULAR,
                                null
                            )
                        }
                    // One batch call for all items. An exception is caught by runCatching and
                    // there is no onFailure, so quantities stay set but cartQuantity, totals and
                    // tracking are left as they were.
                    cartAlgoSellingService.insertOrUpdateAlgoSellingProductsAll(algoSellingProducts)
                }
            }.onSuccess {
                parListStateFlow.value?.let {
                    trackButtonClick(
                        ParSegmentEventEnum.SEGMENT_PAR_LIST_ADD_ALL_BUTTON.value,
                        it.items,
                        it.parEnabled
                    )
                    // Marks each item as in the cart at the quantity just sent;
                    // recalculateTotalQuantity and updateItemCount read cartQuantity, so this has
                    // to come before them.
                    it.items.forEach { item -> item.cartQuantity = item.quantity }
                }
                recalculateTotalQuantity()
                updateItemCount()
                mutableParListState.value = Result5.Loading
            }
        }
    }

    /**
     * Single-item counterpart of addAllParItems; prepare runs on the caller's thread before the
     * coroutine starts.
     */
    fun addParItem(parItem: ParItem) {
        ParItemUtils.prepare(parItem)
        viewModelScope.launch {
            runCatching {
                if (parItem.isParEnabled) {
                    parItem.quantity = parItem.parValue
                } else {
                    parItem.quantity = parItem.cartQuantity
                }
                val algoSellingProduct = AlgoSellingProduct(
                    parItem.id,
                    parItem.quantity,
                    CartAlgoSellingService.AlgoSellingType.REGULAR,
                    null
                )
                // The returned cart id reaches onSuccess; a null id is tracked as an empty string.
                cartAlgoSellingService.insertOrUpdateAlgoSellingProducts(algoSellingProduct)
            }.onSuccess { cartId: String? ->
                // The cart now holds what was sent: the tray's total counts it.
                parItem.cartQuantity = parItem.quantity
                recalculateTotalQuantity()
                updateItemCount()
                // The position is the item's index in the loaded list, or -1 when indexOf does not
                // find it there.
                parListStateFlow.value?.let {
                    trackParItemChange(
                        ParSegmentEventEnum.SEGMENT_PAR_LIST_ADD_BUTTON.value,
                        parItem,
                        it.items.indexOf(parItem),
                        it.parEnabled,
                        cartId ?: ""
                    )
                }
            }
        }
    }

    /**
     * Only selected items count. For example, cart quantities 2, 3 and 5 with the 5 unselected
     * give 5. It ends by refreshing allSelected, so each quantity edit updates both values.
     */
    fun recalculateTotalQuantity() {
        val parItemList = parListStateFlow.value?.items
        totalQuantity.value = parItemList?.sumOf {
                product ->
            if (ParItemUtils.isSelected(product)) {
                product.cartQuantity
            } else {
                0
            }
        } ?: 0
        this.updateAllSelected()
    }

    /**
     * Compares the sum of quantity, the value last sent, with the sum of the current targets.
     * Because it compares sums, offsetting edits on two items (one +1, one −1) leave it true.
     */
    fun updateAllSelected() {
        val parItemList = parListStateFlow.value?.items
        val totalQuantity = parItemList?.sumOf {
                product ->
            product.quantity
        }
        // A null list gives null on both sides (true). For example, cart quantities
        // 2, 3 and 5 (sum 10) against cards holding 10 in all give true, against 12 false.
        this.allSelected.value = totalQuantity == parItemList?.sumOf { if (it.isParEnabled) it.parValue else it.cartQuantity }
    }

    /**
     * Sets Finished first, then loads. A null list returns without touching the state again, so it
     * stays Finished.
     */
    fun getParList() {
        viewModelScope.launch {
            mutableParListState.value = Result5.Finished
            runCatching {
                val list = rioRepository.getParList()
                if (list != null) {
                    parListStateFlow.value = list
                    recalculateTotalQuantity()

                    // Empty items win over isEmptyState, and isEmptyState gives Idle. Only the
                    // Success branch tracks the view and updates the item count.
                    mutableParListState.value = when {
                        parListStateFlow.value?.items?.isEmpty() == true -> Result5.Empty
                        parListStateFlow.value?.isEmptyState == true -> Result5.Idle
                        else -> parListStateFlow.value?.let {
                            trackParListView(it.parEnabled, it.items)
                            updateItemCount()
                            val mappedItems = ProductItemMapper.mapToCartItems(it)
                            Result5.Success(mappedItems)
                        }
                    }
                }
            }.onFailure {
                mutableParListState.value = Result5.Error(it)
            }
        }
    }

    /**
     * The upper limit starts at 9999 and can only be replaced by the inventory's clamped quantity.
     */
    fun buildAddQuantifierProps(parCellProps: ParCellProps): AddQuantifierProps {
        var maxQuantity = 9999
        // The inventory limit applies when PAR is off or the item's stock is zero
        val stock = parCellProps.parItem.inventorySolution?.quantity
        // For example, with PAR on and stock 4 the limit stays 9999 and 4 is passed as stock. With
        // PAR off and no inventory data, both the limit and the stock argument are 9999.
        if ((!parCellProps.isParEnabled) || stock == 0) {
            parCellProps.parItem.inventorySolution?.let { inventory ->
                maxQuantity =
                    inventory.clampedQuantity(9999)
            }
        }

        // Arguments are positional. Stock falls back to maxQuantity when the item has no inventory
        // data.
        val props = UseCaseProps(
            getItemQuantity(parCellProps),
            parCellProps.parItem.quantity,
            0,
            maxQuantity,
            null,
            parCellProps.isParEnabled,
            parCellProps.parItem.parValue,
            stock ?: maxQuantity,
            true,
            isItemUnselected(parCellProps)
        )

        return addQuantityUseCase.buildAddQuantifierProps(props)
    }

    /**
     * This is the field the edit methods below change: parValue with PAR on, cartQuantity
     * otherwise.
     */
    fun getItemQuantity(parCellProps: ParCellProps): Int {
        return if (parCellProps.parItem.isParEnabled) parCellProps.parItem.parValue else parCellProps.parItem.cartQuantity
    }

    fun isItemUnselected(parCellProps: ParCellProps): Boolean {
        return !ParItemUtils.isSelected(parCellProps.parItem)
    }

    /**
     * Tracking runs before the write, so the tracked "before" value is the stored one and "after"
     * is currentValue − 1. For example, stored 3 and currentValue 3 track 3 → 2. The result is
     * then written to the same field getItemQuantity reads, totals are recomputed and the props
     * are rebuilt from the new value.
     */
    fun decrementQuantity(currentValue: Int, parCellProps: ParCellProps): AddQuantifierProps {
        val updatedValue = currentValue - 1
        trackEditMethod(
            ParSegmentEventEnum.SEGMENT_MINUS_BUTTON_EDIT_METHOD.value,
            getItemQuantity(parCellProps),
            updatedValue,
            parCellProps.isParEnabled
        )

        if (parCellProps.isParEnabled) {
            parCellProps.parItem.parValue = updatedValue
        } else {
            parCellProps.parItem.cartQuantity = updatedValue
        }
        recalculateTotalQuantity()
        return buildAddQuantifierProps(parCellProps)
    }

    /**
     * Same flow as decrementQuantity, but the typed value is tracked and stored as it is.
     */
    fun setItemQuantity(currentValue: Int, parCellProps: ParCellProps): AddQuantifierProps {
        trackEditMethod(
            ParSegmentEventEnum.SEGMENT_FREE_FORM_EDIT_METHOD.value,
            getItemQuantity(parCellProps),
            currentValue,
            parCellProps.isParEnabled
        )

        if (parCellProps.isParEnabled) {
            parCellProps.parItem.parValue = currentValue
        } else {
            parCellProps.parItem.cartQuantity = currentValue
        }
        recalculateTotalQuantity()
        return buildAddQuantifierProps(parCellProps)
    }

    /**
     * Same flow as decrementQuantity with currentValue + 1; for example, 4 becomes 5.
     */
    fun incrementQuantity(currentValue: Int, parCellProps: ParCellProps): AddQuantifierProps {
        val updatedValue = currentValue + 1
        trackEditMethod(
            ParSegmentEventEnum.SEGMENT_PLUS_BUTTON_EDIT_METHOD.value,
            getItemQuantity(parCellProps),
            updatedValue,
            parCellProps.isParEnabled
        )

        if (parCellProps.isParEnabled) {
            parCellProps.parItem.parValue = updatedValue
        } else {
            parCellProps.parItem.cartQuantity = updatedValue
        }
        recalculateTotalQuantity()
        return buildAddQuantifierProps(parCellProps)
    }

    /**
     * Tracks the add-all action with the whole item list.
     */
    fun trackButtonClick(buttonName: String,
                         parList: List<ParItem>,
                         isEnabled: Boolean) {
        segmentTracker.trackAddAllProducts(
            ParListAddAllProductsParams(
                buttonName,
                getScreenName(isEnabled),
                parList
            )
        )
    }
    /**
     * Tracks a single product add along with its list position and cart id.
     */
    fun trackParItemChange(
        methodType: String,
        parItem: ParItem,
        position: Int,
        isParEnabled: Boolean,
        cartId: String
    ) {
        val screenName = getScreenName(isParEnabled)

        segmentTracker.trackProductAdded(
            ProductAddedParams(
                methodType,
                screenName,
                position,
                parItem,
                cartId
            )
        )
    }

    fun trackParListView(isParEnabled: Boolean, parList: List<ParItem>) {
        segmentTracker.trackParList(getScreenName(isParEnabled), parList)
    }

    /**
     * Records the quantity before and after an edit, together with how it was made.
     */
    fun trackEditMethod(editionMethodArg: String, fqBefore: Int, fqAfter: Int, isEnabled: Boolean) {
        segmentTracker.trackQuantityInteraction(
            QuantityInteractionParams(
                editionMethodArg,
                getScreenName(isEnabled),
                fqBefore,
                fqAfter
            )
        )
    }

    /**
     * Counts every item, selected or not, unlike totalQuantity. For example, cart quantities 2, 3
     * and 5 give 10 here even when the 5 is unselected and the total is 5.
     */
    fun updateItemCount() {
        val parItemList = parListStateFlow.value?.items
        mutableItemCount.value =
            parItemList?.sumOf {
                    product ->
                product.cartQuantity
            }
    }

}
