package com.dranero.android.shopexcommons.ui.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.model.toFilters
import com.dranero.android.shopexcommons.analytics.FilterTrack
import com.dranero.android.shopexcommons.shared_components.compose.dynamicfilter.model.DynamicFilterState
import com.dranero.android.shopexcommons.ui.fragments.FilterEnum
import com.dranero.android.shopexcommons.ui.fragments.SwitchEnum
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.DynamicFilterSortProps
import unnamed.DynamicFilterUseCase
import unnamed.Either
import unnamed.OneOf
import unnamed.FacetItemFinder
import unnamed.FilterItemProps
import unnamed.ShopexFilter
import unnamed.ShopexFilterProvider

/**
 * The filter bar of a product list whose filters come from the backend: the facets it offers for
 * the list's term, category and applied filters, the selection being edited on the filter page
 * (pending) and the one applied to the list.
 */
@Suppress("TooManyFunctions")
class DynamicFilterViewModel(
    private val dynamicFilterUseCase: DynamicFilterUseCase,
    private val shopexFilterProvider: ShopexFilterProvider,
    private val filterTrack: FilterTrack
) : ViewModel() {

    var props: DynamicFilterSortProps = DynamicFilterSortProps()
        private set

    private var showingProductsFromAllStores = false

    /** The selection applied to the list. */
    var facets: ShopexFacets = ShopexFacets()
        private set

    /** The selection being edited on the filter page. */
    private var pendingFacets: ShopexFacets = ShopexFacets()

    /** The pending options of the open filter when its options page opened. */
    private var optionsOnOpen: List<String>? = null

    private var selectedFilter: FilterEnum? = null

    private var lastRequest: (() -> Unit)? = null

    private var requestJob: Job? = null

    private val state = MutableStateFlow(DynamicFilterState.DEFAULT)

    private val hasChanges = MutableStateFlow(false)

    private val count = mutableStateOf(0)

    /** The facets the backend offers, with the options that can still be chosen. */
    val shopexFacets: MutableState<ShopexFacets> = mutableStateOf(ShopexFacets())

    /** The open filter's options, with the pending choice marked; null while none is open. */
    val optionsState: MutableState<FilterItemProps?> = mutableStateOf(null)

    /** Whether the pending selection differs from the applied one (the apply button's state). */
    val hasUpdated: MutableState<Boolean> = mutableStateOf(false)

    val filterOptions: List<ShopexFilter>
        get() = shopexFilterProvider.getFilterOptions(
            shopexFacets.value,
            props.filterFirebaseInfo,
            showingProductsFromAllStores
        )

    val switchFilters: List<ShopexFilter>
        get() = shopexFilterProvider.getFilterOptionsForFacets(shopexFacets.value, props.filterFirebaseInfo)

    fun setProps(props: DynamicFilterSortProps) {
        this.props = props
    }

    fun setShowingProductsFromAllStores(showingProductsFromAllStores: Boolean) {
        this.showingProductsFromAllStores = showingProductsFromAllStores
    }

    fun isEnabled(): Boolean = dynamicFilterUseCase.isEnabled()

    fun dynamicFilterState(): StateFlow<DynamicFilterState> = state

    fun hasChangesState(): StateFlow<Boolean> = hasChanges

    fun setHasFilterChanges(value: Boolean) {
        hasChanges.value = value
    }

    /**
     * The list's own selection handed over (a list opened with filters already picked): [facets]
     * become the applied selection when given, and [hasSelectedFacets] has the list apply the
     * selection again, as after a change on the filter page.
     */
    fun setSelectedFacets(hasSelectedFacets: Boolean, facets: ShopexFacets?) {
        facets?.let {
            this.facets = it.copy()
            count.value = shopexFilterProvider.getFilterCount(it)
            updatePending()
        }
        hasChanges.value = hasSelectedFacets
    }

    /** The number of options and switches applied to the list. */
    fun filterCount(): State<Int> = count

    /** Opens the filter page on the applied selection and asks for the facets it offers. */
    fun loadFacets() {
        pendingFacets = facets.copy()
        selectedFilter = null
        optionsState.value = null
        fetchFilters()
    }

    /**
     * Asks for the facets offered with the pending selection applied; [clearAll] drops the pending
     * selection first.
     */
    fun fetchFilters(clearAll: Boolean = false) {
        if (clearAll) {
            pendingFacets = ShopexFacets()
            updatePending()
        }
        val filters = pendingFacets.toFilters()
        val request = {
            requestJob?.cancel()
            state.value = DynamicFilterState.LOADING
            requestJob = viewModelScope.launch {
                try {
                    shopexFacets.value = dynamicFilterUseCase.getFacets(
                        props.textSearched,
                        props.categoryId,
                        filters,
                        props.screenTypeEnum,
                        showingProductsFromAllStores
                    )
                    optionsOnOpen = selectedFilter?.let { pendingOptions(it) }
                    refreshOptions()
                    state.value = DynamicFilterState.SUCCESS
                } catch (cancellation: CancellationException) {
                    throw cancellation
                } catch (error: Exception) {
                    state.value = DynamicFilterState.ERROR
                }
            }
        }
        lastRequest = request
        request()
    }

    fun retryLastRequest() {
        lastRequest?.invoke()
    }

    fun setStateToDefault() {
        state.value = DynamicFilterState.DEFAULT
    }

    fun hideError() {
        setStateToDefault()
    }

    /** Leaves the filter page: the pending selection goes back to the applied one. */
    fun discardChanges() {
        requestJob?.cancel()
        pendingFacets = facets.copy()
        selectedFilter = null
        optionsState.value = null
        state.value = DynamicFilterState.DEFAULT
        updatePending()
    }

    /** Applies the pending selection to the list and tells the list that it changed. */
    fun applySwitchFilters() {
        facets = pendingFacets.copy()
        count.value = shopexFilterProvider.getFilterCount(facets)
        filterTrack.trackProductListFiltered(null, facets.toFilters(), shopexFacets.value, props.screenTypeEnum.name)
        updatePending()
        hasChanges.value = true
    }

    /** Whether the pending selection holds any option or switch (the page offers "clear all"). */
    fun hasAppliedFilters(): Boolean = shopexFilterProvider.hasFilters(pendingFacets)

    fun clearFilters() {
        pendingFacets = ShopexFacets()
        updatePending()
    }

    /** Drops the pending options of the open filter. */
    fun clearSelectedOptions() {
        val filter = selectedFilter ?: return
        pendingOptions(filter).forEach { option ->
            pendingFacets = dynamicFilterUseCase.removeFilter(pendingFacets, Either.Left(filter), option)
        }
        updatePending()
    }

    fun isSwitchEnabled(switchEnum: SwitchEnum): Boolean =
        FacetItemFinder.findSwitchItem(switchEnum, pendingFacets)?.option == true

    fun isEnabled(filter: ShopexFilter): Boolean =
        (filter.filterType() as? OneOf.Second)?.value?.let { isSwitchEnabled(it) } ?: false

    /**
     * Chooses or drops an option of a filter (its place among the offered options) or turns a
     * switch on or off, in the pending selection.
     */
    fun updateFilterSelection(filter: OneOf<FilterEnum, SwitchEnum>, index: Int, isSelected: Boolean) {
        val (key, option) = when (filter) {
            is OneOf.First -> Either.Left<FilterEnum, SwitchEnum>(filter.value) to
                (FacetItemFinder.findFilterItem(filter.value, shopexFacets.value)?.options?.getOrNull(index) ?: return)
            is OneOf.Second -> Either.Right<FilterEnum, SwitchEnum>(filter.value) to ""
        }
        pendingFacets = if (isSelected) {
            dynamicFilterUseCase.addFilter(pendingFacets, key, option)
        } else {
            dynamicFilterUseCase.removeFilter(pendingFacets, key, option)
        }
        updatePending()
    }

    /** Opens a filter's options page. */
    fun selectFilter(filterEnum: FilterEnum) {
        selectedFilter = filterEnum
        optionsOnOpen = pendingOptions(filterEnum)
        refreshOptions()
    }

    fun selectOption(filterEnum: FilterEnum, index: Int, isSelected: Boolean) {
        updateFilterSelection(OneOf.First(filterEnum), index, isSelected)
    }

    /** Whether the open filter's options changed since its page opened (the offer must be asked again). */
    fun hasPendingOptionChanges(): Boolean =
        selectedFilter?.let { pendingOptions(it) != optionsOnOpen } ?: false

    /** Goes between the filter page and the open filter's options page. */
    fun toggleOptionsView() {
        if (optionsState.value != null) {
            selectedFilter = null
            optionsState.value = null
        } else {
            refreshOptions()
        }
    }

    private fun pendingOptions(filterEnum: FilterEnum): List<String> =
        FacetItemFinder.findFilterItem(filterEnum, pendingFacets)?.options.orEmpty()

    private fun refreshOptions() {
        optionsState.value = selectedFilter?.let { filter ->
            shopexFilterProvider.createFilterProps(
                filter,
                FacetItemFinder.findFilterItem(filter, shopexFacets.value),
                pendingOptions(filter)
            )
        }
    }

    private fun updatePending() {
        refreshOptions()
        hasUpdated.value = pendingFacets != facets
    }
}
