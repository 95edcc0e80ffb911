/*
 * Holds the editable filter selection behind the filter list screens. The filters passed in are
 * deep-copied into workingFilters, and every check or uncheck mutates those copies. After each
 * edit the apply button, left button and hasChanges values are recomputed from them. The
 * navigation flow switches between the category list and one filter's options. buildFiltersResult
 * packages the working copies and their checked items for the caller.
 */
package com.dranero.android.rewards.base.custom_views.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.dranero.android.rewards.data.domain.model.ApplyButtonVO
import com.dranero.android.rewards.data.domain.model.Filter
import com.dranero.android.rewards.data.domain.model.FilterItem
import com.dranero.android.rewards.data.domain.model.FilterOption
import com.dranero.android.rewards.data.domain.model.Filters
import com.dranero.android.rewards.data.domain.model.FiltersResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import unnamed.FilterTopBarState
import unnamed.R
import unnamed.UiText
import unnamed.countSelected
import unnamed.toLiveData

class FilterListViewModel(
    private val filtersFromArgs: Filters
) : ViewModel() {

    private val topBarStateMutable = MutableLiveData<FilterTopBarState>()
    val topBarState: LiveData<FilterTopBarState> = topBarStateMutable.toLiveData()

    private val applyButtonMutable = MutableLiveData<ApplyButtonVO>()
    val applyButton: LiveData<ApplyButtonVO> = applyButtonMutable.toLiveData()

    private val leftButtonMutable = MutableLiveData<FilterTopBarLeftButtonStateEnum>()
    val leftButtonState: LiveData<FilterTopBarLeftButtonStateEnum> =
        leftButtonMutable.toLiveData()

    /**
     * Uncopied list kept as the baseline that hasPendingChanges compares against.
     */
    private val originalFilters: List<Filter> = filtersFromArgs.filterList
    /**
     * Must stay declared before the initializers below, which read it during construction and
     * would otherwise see null.
     */
    val workingFilters: List<Filter> = filtersFromArgs.filterList.copyFilters()

    /**
     * Mirrors the apply-button LiveData as a StateFlow that collects only while subscribed, seeded
     * with a freshly built value.
     */
    val applyButtonFlow: StateFlow<ApplyButtonVO> = applyButtonMutable
        .asFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), buildApplyButtonVO())

    /**
     * Tracks whether at least one item is checked, not whether the selection differs from the
     * original.
     */
    private val hasChangesMutable = MutableStateFlow(hasSelectedItems())
    val hasChanges: StateFlow<Boolean> = hasChangesMutable

    private val navigationMutable = MutableStateFlow<FilterListState>(
        FilterListState.ShowItems(workingFilters)
    )
    val navigation: StateFlow<FilterListState> = navigationMutable

    init {
        applyButtonMutable.value = buildApplyButtonVO()
        leftButtonMutable.value = computeLeftButtonState()
    }

    /**
     * Only clears isChecked; unlike resetFilters it pushes no new button, hasChanges or navigation
     * values.
     */
    fun uncheckAll() {
        uncheckItems(allItems())
    }

    /**
     * Resets every filter to its unselected state and returns the user to the top-level list.
     */
    fun resetFilters() {
        // Unchecking first makes the following recomputations see zero selected, giving the plain
        // apply label and the BACK button.
        uncheckItems(allItems())
        hasChangesMutable.value = false
        showAllFilters()
        updateApplyButton()
        leftButtonMutable.value = computeLeftButtonState()
    }

    // Deep copy so that edits to the working filters leave the original ones untouched.
    fun List<Filter>.copyFilters(): List<Filter> = map {
        // Data-class copy is shallow, so options and items are copied too; otherwise toggling
        // isChecked would also change originalFilters.
        it.copy(
            options = it.options.map { option ->
                option.copy(
                    filterItems = option.filterItems.map { item -> item.copy() }
                )
            }
        )
    }

    /**
     * Example: with 2 items checked the label is apply_filter with argument 2, paired with
     * hasPendingChanges().
     */
    fun buildApplyButtonVO(): ApplyButtonVO = ApplyButtonVO(
        applyButtonText(selectedCount()),
        hasPendingChanges()
    )

    fun uncheckItems(list: List<FilterItem>) {
        list.forEach { item -> item.isChecked = false }
    }

    /**
     * Structural comparison of the working copies against the originals.
     */
    fun hasPendingChanges(): Boolean = workingFilters != originalFilters

    /**
     * Zero uses the plain apply string; any other count is passed as a format argument.
     */
    fun applyButtonText(count: Int): UiText {
        return when (count) {
            0 -> UiText.Resource(R.string.apply)
            else -> UiText.Resource(R.string.apply_filter, count)
        }
    }

    fun clearButtonText(count: Int): UiText {
        return when (count) {
            0 -> UiText.Resource(R.string.clear_filters)
            else -> UiText.Resource(R.string.clear_filter, count)
        }
    }

    /**
     * Any checked item anywhere turns the left button into CLEAR_ALL; otherwise it is BACK.
     */
    fun computeLeftButtonState(): FilterTopBarLeftButtonStateEnum {
        return when {
            selectedCount() > 0 -> FilterTopBarLeftButtonStateEnum.CLEAR_ALL
            else -> FilterTopBarLeftButtonStateEnum.BACK
        }
    }

    fun hasSelectedItems(): Boolean {
        return selectedCount() > 0
    }

    fun allItems(): List<FilterItem> {
        return workingFilters
            .flatMap { it.options }
            .flatMap { it.filterItems }
    }

    /**
     * Filters sharing a queryParam have their options concatenated; no match yields an empty list.
     */
    fun getOptionsForQueryParam(queryParam: String): List<FilterOption> {
        return workingFilters.filter { it.queryParam == queryParam }.flatMap { it.options }
    }

    /**
     * Sorting is passed through unchanged from the arguments; only the filters reflect edits.
     */
    fun buildFiltersResult(): FiltersResult = FiltersResult(
        clearButtonText(selectedCount()),
        Filters(workingFilters, filtersFromArgs.sortingList),
        getSelectedItems()
    )

    fun selectedCount(): Int = allItems().countSelected()

    fun getSelectedItems(): List<FilterItem> {
        return workingFilters.selectedItems()
    }

    /**
     * Options are looked up by queryParam in workingFilters, so the sub-screen shows the copies
     * this view model edits even if the caller passes another instance.
     */
    fun navigateToFilter(filter: Filter) {
        navigationMutable.value = FilterListState.ShowOptions(
            filterTitle = filter.title,
            filterOptions = getOptionsForQueryParam(filter.queryParam)
        )
    }

    fun updateItemChecked(filterItem: FilterItem, isChecked: Boolean) {
        // Matches by id and queryParam, so equal ids in different filters stay distinct. Throws
        // NoSuchElementException when nothing matches, and updates only the first match.
        val item = allItems().first {
            it.id == filterItem.id && it.queryParam == filterItem.queryParam
        }
        item.isChecked = isChecked
        updateApplyButton()
        leftButtonMutable.value = computeLeftButtonState()
        hasChangesMutable.value = hasSelectedItems()
    }

    /**
     * Only place the top bar state is set; it has no value until this is called.
     */
    fun setTopBar(
        topBarTitle: String,
        leftButtonStateEnum: FilterTopBarLeftButtonStateEnum,
        showFilters: Boolean
    ) {
        topBarStateMutable.value = FilterTopBarState(
            topBarTitle,
            leftButtonStateEnum,
            showFilters
        )
    }

    fun showAllFilters() {
        navigationMutable.value = FilterListState.ShowItems(workingFilters)
    }

    /**
     * Same traversal as allItems, keeping only checked items in filter, option and item order.
     */
    fun List<Filter>.selectedItems(): List<FilterItem> {
        return flatMap { it.options }
            .flatMap { it.filterItems }
            .filter { it.isChecked }
    }

    fun updateApplyButton() {
        applyButtonMutable.value = buildApplyButtonVO()
    }

}
