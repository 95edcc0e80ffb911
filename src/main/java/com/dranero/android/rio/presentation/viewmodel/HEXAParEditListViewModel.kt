/*
 * Loads a par list from RioRepository, lets the user edit it and writes it back. The list itself
 * is held in the parList StateFlow, while the cellState LiveData carries the screen state and the
 * events LiveData carries the result of a save. loadParList maps a non-empty list into ParEditCell
 * props and posts Content. Edits either write parValue straight into the shown ParItem objects or
 * replace the list with a copy, and saveParList turns the current list into a ParListRequest. The
 * tracking methods only forward screen, toggle and quantity details to RioSegmentTracker.
 */
package com.dranero.android.rio.presentation.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps
import com.dranero.android.rio.domain.tracker.enum_.ParSegmentEventEnum
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ParAddQuantifierMapper
import unnamed.RioSegmentTracker
import unnamed.ListProps
import unnamed.ParEditCell
import unnamed.ParItem
import unnamed.ParItemRequest
import unnamed.ParItemValidator
import unnamed.ParList
import unnamed.ParListRequest
import unnamed.ProductItemMapper
import unnamed.QuantityInteractionParams
import unnamed.RioRepository
import unnamed.ToggleInteractionParams
import unnamed.UiState
import unnamed.UseCaseProps
import unnamed.ViewEvent

class HEXAParEditListViewModel(
    private val rioRepository: RioRepository,
    private val segmentTracker: RioSegmentTracker,
    private val addQuantityUseCase: ParAddQuantifierMapper,
) : ViewModel() {

    /**
     * Posted as Loading when a load starts, then Empty, Content or Error; setParEnabled later
     * posts Changed.
     */
    private val mutableCellState = MutableLiveData<UiState<ListProps<ParEditCell>>>()
    val cellState: LiveData<UiState<ListProps<ParEditCell>>> = mutableCellState

    private val mutableEvents = MutableLiveData<ViewEvent<Unit>>()
    val events: LiveData<ViewEvent<Unit>> = mutableEvents

    /**
     * Stays null until a load succeeds; the methods below read it through safe calls, so they do
     * nothing while it is null.
     */
    private val mutableParList = MutableStateFlow<ParList?>(null)
    val parList = mutableParList.asStateFlow()

    /**
     * Copied from the loaded list's parEnabled only when the list has items; setParEnabled also
     * writes it.
     */
    private val mutableEnabled = MutableStateFlow(false)
    val enabled: StateFlow<Boolean> = mutableEnabled

    /**
     * Assigned only when a loaded list has items; until then setParEnabled leaves the cells
     * untouched.
     */
    private lateinit var parEditCellProps: ListProps<ParEditCell>

    /**
     * The fetch starts as soon as the view model is built, so no caller has to trigger the first
     * load.
     */
    init {
        loadParList()
    }

    /**
     * Set only by onBackPressed and cleared by dismissConfirmDialog.
     */
    var confirmDialogVisible: MutableState<Boolean> = mutableStateOf(false)
        private set

    /**
     * Filters by parItem.id, so every entry sharing that id is dropped, not just the first.
     */
    fun removeItem(item: ParEditCell) {
        mutableParList.value?.items?.let { items ->
            mutableParList.update { it?.copy(items = items.filter { it.id != item.parItem.id }) }
        }
    }

    fun buildTapQuantifierProps(item: ParEditCell): TapQuantifierProps {
        // The item's parValue is passed in three positions, next to its cartQuantity, its
        // parEnabled flag and the result of isItemValid; only tapQuantifierProps is kept from the
        // result.
        return addQuantityUseCase.buildAddQuantifierProps(
            UseCaseProps(
                item.parItem.parValue,
                item.parItem.cartQuantity,
                0,
                9999,
                null,
                item.parEnabled,
                item.parItem.parValue,
                item.parItem.parValue,
                false,
                isItemValid(item),
            ),
        ).tapQuantifierProps
    }

    /**
     * true gives the par list screen name and false gives the edit list screen name.
     */
    fun getScreenName(isEnabled: Boolean): String {
        return if (isEnabled) {
            ParSegmentEventEnum.SEGMENT_PAR_LIST_SCREEN_NAME.value
        } else {
            ParSegmentEventEnum.SEGMENT_PAR_EDIT_LIST_SCREEN_NAME.value
        }
    }

    /**
     * True only when at least one item has a non-zero parValue; values [0, 0] give false and [0,
     * 3] give true.
     */
    fun hasQuantifiedItems(): Boolean {
        return mutableParList.value?.items?.isNotEmpty() == true &&
            mutableParList.value?.items?.any { it.parValue != 0 } == true
    }

    /**
     * The result is the negation of ParItemValidator.check.
     */
    fun isItemValid(item: ParEditCell): Boolean {
        return !ParItemValidator.check(item.parItem)
    }

    fun dismissConfirmDialog() {
        confirmDialogVisible.value = false
    }

    fun onBackPressed() {
        // An empty list is saved at once. Otherwise, an enabled list whose values are all zero
        // opens the dialog and is not saved, and any other list is saved straight away.
        if (mutableParList.value?.items?.isEmpty() == true) {
            saveParList()
        } else {
            // An enabled par list without any quantity needs the user's confirmation first
            confirmDialogVisible.value = !hasQuantifiedItems() && mutableEnabled.value
            if (!confirmDialogVisible.value) {
                saveParList()
            }
        }
    }

    fun saveParList() {
        // If the list is null, putParList is not called but onSuccess still runs, which posts
        // Success.
        viewModelScope.launch {
            runCatching {
                mutableParList.value?.run {
                    val items = this.items.map {
                        ParItemRequest(
                            id = it.id,
                            platformId = it.platformId,
                            parValue = it.parValue,
                        )
                    }
                    // A list without an id is sent with an empty string as its id, and parEnabled
                    // goes out as parLevel.
                    rioRepository.putParList(
                        ParListRequest(
                            id = id ?: "",
                            accountId = accountId,
                            parLevel = parEnabled,
                            list = items,
                        ),
                    )
                }
            }.onSuccess {
                // The event is chosen from the list as it stands after the request: an empty list
                // gives Navigate, an enabled list with no non-zero value gives ShowConfirm, and
                // anything else gives Success.
                mutableEvents.postValue(
                    if (mutableParList.value?.items?.isEmpty() == true) {
                        ViewEvent.Navigate
                    } else if (mutableParList.value?.parEnabled == true && !hasQuantifiedItems()) {
                        ViewEvent.ShowConfirm
                    } else {
                        ViewEvent.Success(Unit)
                    },
                )
            }.onFailure {
                // runCatching catches failures from both building the request and calling the
                // repository, so either one ends up here.
                mutableEvents.postValue(ViewEvent.Failed(it))
            }
        }
    }

    fun trackParList(isEnabled: Boolean, parList: List<ParItem>) {
        segmentTracker.trackParList(getScreenName(isEnabled), parList)
    }

    /**
     * Always reports the par list screen name, whatever the toggle state.
     */
    fun trackQuantityEdit(editMethod: String, originalQuantity: Int, currentQuantity: Int) {
        segmentTracker.trackQuantityInteraction(
            QuantityInteractionParams(
                editMethod = editMethod,
                screenName = ParSegmentEventEnum.SEGMENT_PAR_LIST_SCREEN_NAME.value,
                originalQuantity = originalQuantity,
                currentQuantity = currentQuantity,
            ),
        )
    }

    /**
     * The screen name comes from the new checked state, so turning the toggle on reports the par
     * list screen.
     */
    fun trackToggle(isChecked: Boolean) {
        segmentTracker.trackToggleInteraction(
            ToggleInteractionParams(
                toggleName = ParSegmentEventEnum.SEGMENT_PAR_TOGGLE_NAME.value,
                screenName = getScreenName(isChecked),
                isChecked = isChecked,
            ),
        )
    }

    fun discardChanges() {
        // Sets the flag on the held ParList object, so the save that follows sends parLevel false.
        mutableParList.value?.parEnabled = false
        saveParList()
    }

    /**
     * With currentValue 3, the tracked change is from the item's stored parValue to 2, and then 2
     * is written into the item. No lower bound is applied here.
     */
    fun decrementQuantity(currentValue: Int, item: ParEditCell): TapQuantifierProps {
        val newValue = currentValue - 1
        trackQuantityEdit(ParSegmentEventEnum.SEGMENT_MINUS_BUTTON_EDIT_METHOD.value, item.parItem.parValue, newValue)
        item.parItem.parValue = newValue
        return buildTapQuantifierProps(item)
    }

    fun setQuantity(currentValue: Int, item: ParEditCell): TapQuantifierProps {
        // Logged as a free-form edit; the typed value is stored without any check.
        trackQuantityEdit(ParSegmentEventEnum.SEGMENT_FREE_FORM_EDIT_METHOD.value, item.parItem.parValue, currentValue)
        item.parItem.parValue = currentValue
        return buildTapQuantifierProps(item)
    }

    /**
     * With currentValue 3, the item's parValue becomes 4.
     */
    fun incrementQuantity(currentValue: Int, item: ParEditCell): TapQuantifierProps {
        val newValue = currentValue + 1
        trackQuantityEdit(ParSegmentEventEnum.SEGMENT_PLUS_BUTTON_EDIT_METHOD.value, item.parItem.parValue, newValue)
        item.parItem.parValue = newValue
        return buildTapQuantifierProps(item)
    }

    fun moveItem(fromIndex: Int, toIndex: Int) {
        // Works on a copy: for [A, B, C], moving 0 to 2 removes A to leave [B, C], then inserts it
        // at 2 to give [B, C, A]. If either index is out of range, the order is kept and the copy
        // is still assigned.
        mutableParList.value?.items?.toMutableList()?.apply {
            if (fromIndex in indices && toIndex in indices) {
                add(toIndex, removeAt(fromIndex))
            }
            mutableParList.value = mutableParList.value?.copy(items = toList())
        }
    }

    fun setParEnabled(isEnabled: Boolean) {
        // Does nothing until a list has loaded. Otherwise it updates the list flag, the cells (if
        // they were built), every ParItem and the enabled flow, then posts Changed.
        mutableParList.value?.apply {
            parEnabled = isEnabled
            if (::parEditCellProps.isInitialized) parEditCellProps.items.forEach { it.parEnabled = isEnabled }
            mutableParList.value?.items?.forEach { it.isParEnabled = isEnabled }
            mutableEnabled.value = isEnabled
            mutableCellState.postValue(UiState.Changed)
        }
    }

    fun loadParList() {
        viewModelScope.launch {
            // Loading is posted before the request. On failure, the list already held stays as it
            // was.
            mutableCellState.postValue(UiState.Loading)
            runCatching {
                rioRepository.getParList()
            }.onSuccess {
                mutableParList.value = it
                mutableParList.value?.let {
                    // An empty or null result posts Empty without building any cells, which leaves
                    // parEditCellProps unassigned.
                    if (it.items.isEmpty()) {
                        mutableCellState.postValue(UiState.Empty)
                    } else {
                        mutableEnabled.value = it.parEnabled
                        parEditCellProps = ProductItemMapper.mapToSearchResults(it)
                        mutableCellState.postValue(UiState.Content(parEditCellProps))
                    }
                } ?: mutableCellState.postValue(UiState.Empty)
            }.onFailure {
                mutableCellState.postValue(UiState.Error(it))
            }
        }
    }
}
