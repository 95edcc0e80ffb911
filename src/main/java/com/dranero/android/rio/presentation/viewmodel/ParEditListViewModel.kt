/*
 * Loads one par list from the repository, lets the screen edit it in memory, and sends it back,
 * reporting progress through three LiveData streams: list state, save result and select-all flag.
 * The held parList and the cell props built from it share the same item order, and the reorder and
 * select-all edits change both. loadParList must succeed with a non-empty list before swapParItems
 * or setSelectAll run, because only that path assigns the lateinit parEditCellProps. Saving drops
 * removed items from the held list, sends the rest, and then works out the result from what is
 * left. The tracking methods pass screen names and values to the segment tracker and keep no
 * state.
 */
package com.dranero.android.rio.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.rio.domain.tracker.enum_.ParSegmentEventEnum
import kotlinx.coroutines.launch
import unnamed.RioSegmentTracker
import unnamed.ListProps
import unnamed.ListState
import unnamed.ParEditCell
import unnamed.ParItem
import unnamed.ParItemRequest
import unnamed.ParList
import unnamed.ParListRequest
import unnamed.ProductItemMapper
import unnamed.QuantityInteractionParams
import unnamed.RioRepository
import unnamed.SaveResult
import unnamed.ToggleInteractionParams
import java.util.Collections

internal class ParEditListViewModel(
    private val rioRepository: RioRepository,
    private val segmentTracker: RioSegmentTracker
): ViewModel() {
    private val mutableListState = MutableLiveData<ListState<ListProps<ParEditCell>>>()
    val listState: LiveData<ListState<ListProps<ParEditCell>>> = mutableListState

    private val mutableSaveResult = MutableLiveData<SaveResult<Unit>>()
    val saveResult: LiveData<SaveResult<Unit>> = mutableSaveResult

    private val mutableSelectAll = MutableLiveData<Boolean>()
    val selectAll: LiveData<Boolean> = mutableSelectAll

    /**
     * Shared by load, save, edit and tracking calls; setParList can replace it without rebuilding
     * parEditCellProps.
     */
    private var parList: ParList? = null
    private lateinit var parEditCellProps: ListProps<ParEditCell>

    /**
     * Posts Loading first and then exactly one of Empty, Success or Error; any exception from
     * getParList becomes Error. An empty list sets neither selectAll nor parEditCellProps.
     */
    fun loadParList() {
        viewModelScope.launch {
            mutableListState.value = ListState.Loading
            runCatching {
                rioRepository.getParList()
            }.onSuccess {
                parList = it

                parList?.let {
                    when {
                        it.items.isEmpty() -> mutableListState.value = ListState.Empty
                        else -> {
                            mutableSelectAll.value = it.parEnabled
                            parEditCellProps = ProductItemMapper.mapToSearchResults(it)
                            mutableListState.value = ListState.Success(parEditCellProps)
                        }
                    }
                }
            }.onFailure {
                mutableListState.value = ListState.Error(it)
            }
        }
    }

    /**
     * Example: parValues [0, 0, 3] give true, all zeros give false, and a null list gives false.
     */
    fun hasSelectedItems(): Boolean = parList?.items?.any { it.parValue != 0 } ?: false

    fun saveParList() {
        viewModelScope.launch {
            runCatching {
                parList?.let {
                    // Replaces the held list's items in place, so getParList returns the filtered
                    // list after a save.
                    it.items = filterActiveItems(it.items)

                    rioRepository.putParList(
                        ParListRequest(
                            id = it.id!!,
                            accountId = it.accountId,
                            parLevel = it.parEnabled,
                            list = it.items.map { item ->
                                ParItemRequest(
                                    item.id,
                                    item.platformId,
                                    item.parValue
                                )
                            }
                        )
                    )
                }
            }.onSuccess {
                // Empty list, selection required but nothing selected, otherwise success
                mutableSaveResult.value = when {
                    // Checked before the selection rule, so a list whose items were all removed
                    // reports Empty even when parEnabled is true.
                    parList != null && parList!!.items.isEmpty() -> SaveResult.Empty
                    // Example: parEnabled is true and every remaining parValue is 0, so this gives
                    // Unselected even though the request was already sent.
                    parList?.parEnabled == true && !hasSelectedItems() -> SaveResult.Unselected
                    else -> SaveResult.Success(Unit)
                }
            }.onFailure {
                mutableSaveResult.value = SaveResult.Error(it)
            }
        }
    }

    fun setParList(list: ParList?) {
        parList = list
    }

    fun getParList(): ParList? = parList

    fun getScreenName(isEnabled: Boolean): String {
        return if (isEnabled) ParSegmentEventEnum.SEGMENT_PAR_LIST_SCREEN_NAME.value
        else ParSegmentEventEnum.SEGMENT_PAR_EDIT_LIST_SCREEN_NAME.value
    }

    fun swapParItems(firstIndex: Int, secondIndex: Int) {
        parList?.let {
            // Both swaps use the same indices to keep items and cells aligned; an index out of
            // range throws IndexOutOfBoundsException.
            Collections.swap(it.items, firstIndex, secondIndex)
            Collections.swap(parEditCellProps.items, firstIndex, secondIndex)
        }
    }

    fun cancelEdits() {
        parList?.let {
            // Turning par off before saving means the outcome arrives through saveResult like any
            // other save.
            it.parEnabled = false
        }
        saveParList()
    }

    fun setSelectAll(selected: Boolean) {
        parList?.let {
            it.parEnabled = selected

            // Changes the existing cells in place, so the view must redraw from the same props
            // when it sees Updated.
            val parEditCells = parEditCellProps.items
            parEditCells.forEach { cell ->
                cell.isSelected = selected
            }

            mutableSelectAll.value = selected
            // Updated is posted instead of a fresh Success because the props object itself is
            // unchanged.
            mutableListState.value = ListState.Updated
        }
    }

    /**
     * The screen name depends on enabled: list screen when true, edit screen when false.
     */
    fun trackParList(enabled: Boolean, parList: List<ParItem>) {
        segmentTracker.trackParList(
            screenName = getScreenName(enabled),
            parList = parList
        )
    }

    fun trackToggle(enabled: Boolean) {
        segmentTracker.trackToggleInteraction(
            ToggleInteractionParams(
                toggleName = ParSegmentEventEnum.SEGMENT_PAR_TOGGLE_NAME.value,
                screenName = getScreenName(enabled),
                isChecked = enabled
            )
        )
    }

    fun trackEdit(editMethod: String, originalQuantity: Int, currentQuantity: Int) {
        // The screen name here is always the list screen, whatever the par state.
        segmentTracker.trackQuantityInteraction(
            QuantityInteractionParams(
                editMethod = editMethod,
                screenName = ParSegmentEventEnum.SEGMENT_PAR_LIST_SCREEN_NAME.value,
                originalQuantity = originalQuantity,
                currentQuantity = currentQuantity
            )
        )
    }

    // Drops items marked as removed before saving
    fun filterActiveItems(items: List<ParItem>?): List<ParItem> = items?.filter { !it.isRemoved } ?: emptyList()
}
