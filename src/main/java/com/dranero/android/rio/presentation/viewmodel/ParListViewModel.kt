/*
 * Loads a PAR list from the repository and publishes its state as LiveData, along with a count of
 * units already in the cart. Adding one item or all items records each item's current cart
 * quantity into originalQuantity, sends the PAR quantity to the cart service, refreshes the count
 * and reports a Segment event. The parList field is assigned only in fetchParList, so reads of it
 * depend on a fetch having succeeded first.
 */
package com.dranero.android.rio.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.rio.domain.tracker.enum_.ParSegmentEventEnum
import kotlinx.coroutines.launch
import unnamed.ParListAddAllProductsParams
import unnamed.RioSegmentTracker
import unnamed.ListProps
import unnamed.ParCellProps
import unnamed.ParItem
import unnamed.ParList
import unnamed.ProductAddedParams
import unnamed.ParItemUtils
import unnamed.ProductItemMapper
import unnamed.QuantityInteractionParams
import unnamed.Result5
import unnamed.RioRepository
import unnamed.StateLiveData

class ParListViewModel(
    private val cartAlgoSellingService: CartAlgoSellingService,
    private val rioRepository: RioRepository,
    private val segmentTracker: RioSegmentTracker
) : ViewModel() {

    /**
     * Assigned only when the repository returns a non-null list; the public getters check
     * isInitialized and return false or 0 until then.
     */
    private lateinit var parList: ParList

    private val mutableResult = StateLiveData<Result5<ListProps<ParCellProps>>>()
    val result: LiveData<Result5<ListProps<ParCellProps>>> = mutableResult

    /**
     * Starts at 0 and afterwards holds the sum of cartQuantity over all items.
     */
    private val mutableAddedCount = StateLiveData(0)
    val addedCount: LiveData<Int> = mutableAddedCount

    fun isAllAddedToCart(): Boolean {
        if (!::parList.isInitialized) return false
        // Totals are compared, not single items: PAR quantities 2 and 3 with cart quantities 2 and
        // 3 give 5 == 5, so the result is true when no selected item is modified, while an
        // all-zero list is never reported as added.
        return parList.items.sumOf { it.quantity } > 0 &&
            !hasModifiedItems() &&
            parList.items.sumOf { it.quantity } == parList.items.sumOf { it.cartQuantity }
    }

    fun getTotalQuantity(): Int {
        if (!::parList.isInitialized) return 0
        return parList.items.sumOf { it.quantity }
    }

    // True when a selected item's cart quantity differs from its PAR quantity.
    fun hasModifiedItems(): Boolean {
        if (!::parList.isInitialized) return false
        return parList.items
            .filter { ParItemUtils.isSelected(it) }
            .any { it.cartQuantity != it.quantity }
    }

    fun fetchParList() {
        viewModelScope.launch {
            // Finished is published before the repository call, so observers see it even when the
            // call later fails.
            mutableResult.update(Result5.Finished)
            runCatching {
                // A null list leaves both the published result and the parList field unchanged.
                rioRepository.getParList()?.let { parList ->
                    this@ParListViewModel.parList = parList
                    // The order of checks matters: an empty item list wins over isEmptyState, and
                    // only the Success branch reports the view and refreshes the added count.
                    val result = if (parList.items.isEmpty()) {
                        Result5.Empty
                    } else if (parList.isEmptyState) {
                        Result5.Idle
                    } else {
                        trackParListView(parList.parEnabled, parList.items)
                        updateAddedCount()
                        Result5.Success(
                            ProductItemMapper.mapToCartItems(parList)
                        )
                    }
                    mutableResult.update(result)
                }
            }.onFailure {
                // Any exception thrown inside the block, including from mapping or tracking, is
                // published as Error.
                mutableResult.update(Result5.Error(it))
            }
        }
    }

    fun addParItem(parItem: ParItem) {
        viewModelScope.launch {
            runCatching {
                // Remember the cart quantity before sending the PAR quantity to the cart.
                parItem.originalQuantity = parItem.cartQuantity
                // The absolute PAR quantity is sent, not the difference from the current cart
                // quantity.
                cartAlgoSellingService.insertOrUpdateAlgoSellingProducts(
                    AlgoSellingProduct(
                        parItem.id,
                        parItem.quantity,
                        CartAlgoSellingService.AlgoSellingType.REGULAR,
                        null
                    )
                )
            }.onSuccess { response ->
                updateAddedCount()
                // indexOf returns -1 when this item is not in the loaded list, and a null response
                // is reported as an empty cart id.
                trackAddItem(
                    ParSegmentEventEnum.SEGMENT_PAR_LIST_ADD_BUTTON.value,
                    parItem,
                    parList.items.indexOf(parItem),
                    parList.parEnabled,
                    response ?: ""
                )
            }
        }
    }

    fun addAllParItems() {
        // Does nothing before a list has been fetched.
        if (!::parList.isInitialized) return
        viewModelScope.launch {
            runCatching {
                // Every item's originalQuantity is overwritten before the single batch call, so it
                // keeps the new value even if that call throws.
                parList.items.forEach {
                    it.originalQuantity = it.cartQuantity
                }
                cartAlgoSellingService.insertOrUpdateAlgoSellingProductsAll(parList.items.map {
                    AlgoSellingProduct(
                        it.id,
                        it.quantity,
                        CartAlgoSellingService.AlgoSellingType.REGULAR,
                        null
                    )
                })
            }.onSuccess {
                updateAddedCount()
                trackAddAllProducts(
                    ParSegmentEventEnum.SEGMENT_PAR_LIST_ADD_ALL_BUTTON.value,
                    parList.items,
                    parList.parEnabled
                )
                // After a successful add-all, the result switches to Loading, replacing the
                // earlier Success.
                mutableResult.update(Result5.Loading)
            }
        }
    }

    /**
     * Reads parList without an isInitialized check, so it must only run after fetchParList has
     * assigned the list.
     */
    fun updateAddedCount() {
        mutableAddedCount.update(parList.items.sumOf { it.cartQuantity })
    }

    /**
     * True selects the list screen name; false selects the edit-list screen name.
     */
    fun getScreenName(isEnabled: Boolean): String {
        return if (isEnabled) {
            ParSegmentEventEnum.SEGMENT_PAR_LIST_SCREEN_NAME.value
        } else {
            ParSegmentEventEnum.SEGMENT_PAR_EDIT_LIST_SCREEN_NAME.value
        }
    }

    fun trackAddAllProducts(
        buttonName: String,
        parList: List<ParItem>,
        isEnabled: Boolean
    ) {
        segmentTracker.trackAddAllProducts(
            ParListAddAllProductsParams(
                buttonName,
                getScreenName(isEnabled),
                parList
            )
        )
    }
    fun trackAddItem(
        methodType: String,
        parItem: ParItem,
        index: Int,
        isEnabled: Boolean,
        cartId: String
    ) {
        // The screen name is derived from parEnabled, the same way as in the other tracking
        // methods.
        val screenName = getScreenName(isEnabled)
        segmentTracker.trackProductAdded(
            ProductAddedParams(
                methodType,
                screenName,
                index,
                parItem,
                cartId
            )
        )
    }
    fun trackParListView(isEnabled: Boolean, parList: List<ParItem>) {
        segmentTracker.trackParList(getScreenName(isEnabled), parList)
    }

    fun trackEditItem(
        editMethod: String,
        initialQuantity: Int,
        inputQuantity: Int,
        isEnabled: Boolean
    ) {
        // Reports both the quantity before the edit and the entered quantity, together with the
        // current screen name.
        segmentTracker.trackQuantityInteraction(
            QuantityInteractionParams(
                editMethod,
                getScreenName(isEnabled),
                initialQuantity,
                inputQuantity
            )
        )
    }
}
