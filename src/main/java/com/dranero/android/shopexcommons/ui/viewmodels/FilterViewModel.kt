/*
 * Holds the filter and sort state of a product list and mirrors it into both LiveData and Compose
 * mutable state. Edits are staged in pendingFacets and compared with appliedFacets to report
 * unsaved changes. updateFilterText turns the pending facets into appliedFacets, currentFilters
 * and a count label, while setSortBy and resetFilters drop all facets and text.
 * notifyFiltersChanged and notifySortChanged push the current filters and sort to observers and
 * onFilterChanged. updateResponse records response facets and, once per change, sends the filter
 * to analytics.
 */
package com.dranero.android.shopexcommons.ui.viewmodels

import android.content.res.Resources
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dranero.android.beesdatasource.datasource.common.algolia.models.AlgoliaMetadata
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacetItem
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.model.toFilters
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.FilterOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.model.firebaseremoteconfig.SortOptionsItems
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.shopexcommons.R
import com.dranero.android.shopexcommons.analytics.FilterTrack
import com.dranero.android.shopexcommons.ui.fragments.FilterEnum
import com.dranero.android.shopexcommons.ui.fragments.SwitchEnum
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import unnamed.FilterOptionsParams
import unnamed.SortByOption

@Suppress("TooManyFunctions")
class FilterViewModel(
    private val filterTrack: FilterTrack,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Written only by updateResponse on an initial page, and it takes the raw argument, so it can
     * become null.
     */
    var lastResponseFacets: ShopexFacets? = null
    var sortOptionsItems: SortOptionsItems? = null
    var filterOptionsItems: FilterOptionsItems? = null
    var searchJob: Job? = null
    /** The options page of the filter the filter list opened last (`FilterOptions` sets it, `FilterOptionList` shows it). */
    internal var filterOptionsInternal: FilterOptionsParams? = null
    /**
     * Set by sort and filter changes and cleared only in updateResponse after tracking, so each
     * change is tracked once.
     */
    var filtersChanged = false
        private set
    var onFilterChanged: ((ShopexFilters, ShopexSortBy) -> Unit)? = null
    private var filterOpen = false
    var shouldRefresh = false
    private var searchQuery: String? = null
    /**
     * Keeps the last non-null response facets as a fallback for tracking when a later response has
     * none.
     */
    private var responseFacets: ShopexFacets? = null
    var filterText: String? = null
    var formattedFilterText: String? = null
        private set
    var isInitialState = true
    /**
     * Assigning a base sort also resets the current sort and its Compose state, but nothing is
     * posted to sortByLiveData.
     */
    var baseSortBy: ShopexSortBy = ShopexSortBy.DEFAULT
        set(value) {
            field = value
            currentSortBy = value
            sortByState.value = value
        }
    /**
     * Read once at construction, when baseSortBy is still DEFAULT.
     */
    var currentSortBy: ShopexSortBy = baseSortBy
    /**
     * Null means no active filter; the notify methods send an empty ShopexFilters in its place.
     */
    var currentFilters: ShopexFilters? = ShopexFilters()
        private set
    var pendingFacets: ShopexFacets = ShopexFacets()
        private set
    var appliedFacets: ShopexFacets = ShopexFacets()
    var baseFacets = ShopexFacets()
    val filterOpenState = mutableStateOf(filterOpen)
    private val facetsResult = MutableLiveData<ShopexFacets>()

    val facets: LiveData<ShopexFacets>
        get() = facetsResult

    val facetsState = mutableStateOf(ShopexFacets())

    private val _filtersApplied = MutableLiveData<Boolean>()

    val filtersApplied: LiveData<Boolean>
        get() = _filtersApplied

    private val _hasFilterChanges = MutableLiveData<Boolean>()

    val hasFilterChanges: LiveData<Boolean>
        get() = _hasFilterChanges

    val hasChangesState = mutableStateOf(false)

    private val filtersState = mutableStateOf(currentFilters)

    private val mutableFilters: MutableLiveData<ShopexFilters> = MutableLiveData()

    val filtersLiveData: LiveData<ShopexFilters> = mutableFilters

    private val mutableSortBy: MutableLiveData<ShopexSortBy> = MutableLiveData()

    val sortByLiveData: LiveData<ShopexSortBy> = mutableSortBy

    private val sortByState = mutableStateOf(currentSortBy)

    val filterTextState = mutableStateOf(filterText)

    val formattedFilterTextState = mutableStateOf(formattedFilterText)

    val filterItemsState = mutableStateOf(listOf<SortByOption>())

    val filterCountState = mutableStateOf(0)

    /**
     * Changing the sort discards applied and pending facets and the filter text. filtersChanged is
     * raised only when the sort really differs.
     */
    fun setSortBy(sort: ShopexSortBy) {
        if (currentSortBy != sort) {
            filtersChanged = true
        }
        currentSortBy = sort
        sortByState.value = sort
        appliedFacets = ShopexFacets()
        clearFilters()
        resetPendingFacets()
    }

    /**
     * Raises filtersChanged whether or not the sort differs, and unlike setSortBy it leaves all
     * facets in place.
     */
    fun setSortAndText(sort: ShopexSortBy, text: String?) {
        filtersChanged = true
        if (currentSortBy != sort) {
            filtersChanged = true
        }
        currentSortBy = sort
        sortByState.value = sort
        filterText = text
        filterTextState.value = text
    }

    fun setFilterOpen(isOpen: Boolean) {
        filterOpen = isOpen
        filterOpenState.value = isOpen
    }

    fun resetPendingFacets() {
        // An empty pending set is published through commitFacets, which also recomputes the change
        // flags.
        pendingFacets = ShopexFacets()
        commitFacets()
    }

    fun setFiltersApplied(value: Boolean) {
        // postValue lets this run off the main thread; observers receive the value later on the
        // main thread.
        _filtersApplied.postValue(value)
    }

    /**
     * Clears only the text and filters; the facet sets are left to the caller.
     */
    fun clearFilters() {
        filterText = null
        currentFilters = null
        formattedFilterText = null
        filterTextState.value = null
        formattedFilterTextState.value = null
        filtersState.value = currentFilters
    }

    /**
     * Blocks the calling thread until the account flow emits once. With the filter open, any
     * option shows the section. With it closed, an isABIStore account needs one option and any
     * other account needs two, so one option and a non-ABI store gives false.
     */
    fun showSoldBy(item: ShopexFacetItem?) = runBlocking {
        val unifiedAccountInfo = userRepository.getUnifiedAccountInfo().first()
        val facetOptionList = item?.options
        return@runBlocking if (filterOpenState.value) {
            !facetOptionList.isNullOrEmpty()
        } else {
            if (unifiedAccountInfo?.isABIStore == true && !facetOptionList.isNullOrEmpty()) {
                true
            } else {
                (facetOptionList?.size ?: 0) > 1
            }
        }
    }

    fun getFilterEnumTriples(resources: Resources): List<Triple<Int, String, FilterEnum>> {
        val result = mutableListOf<Triple<Int, String, FilterEnum>>()

        // The remote-config options win whenever the list exists, even if empty, which yields an
        // empty result. Options with no FilterEnum match or no text are skipped. Only a missing
        // list falls back to the resource array, indexed by position.
        filterOptionsItems?.options?.map { option ->
            FilterEnum.fromFirebaseOption(option)?.let { filterOption ->
                filterOption.getText(resources)?.let { text ->
                    result.add(Triple(filterOption.position, text, filterOption))
                }
            }
        } ?: run {
            resources.getStringArray(R.array.first_filters_string_array).mapIndexed { index, value ->
                result.add(Triple(index, value, FilterEnum.fromPosition(index)))
            }
        }

        return result
    }

    fun getSwitchEnumTriples(resources: Resources): List<Triple<Int, String, SwitchEnum>> {
        val result = mutableListOf<Triple<Int, String, SwitchEnum>>()

        // The label is read from the resource array at the enum's position, so each matched
        // position must lie within that array.
        filterOptionsItems?.options?.map { option ->
            SwitchEnum.findByFirebaseOption(option)?.let { filterOption ->
                result.add(
                    Triple(
                        filterOption.position,
                        resources.getStringArray(R.array.second_filters_string_array)[filterOption.position],
                        filterOption
                    )
                )
            }
        } ?: run {
            resources.getStringArray(R.array.second_filters_string_array).mapIndexed { index, value ->
                result.add(Triple(index, value, SwitchEnum.findByPosition(index)))
            }
        }

        return result
    }

    fun updateHasChanges() {
        // Relies on ShopexFacets equality; the result goes to LiveData by post and to Compose
        // state directly.
        val hasChanges = pendingFacets != appliedFacets
        _hasFilterChanges.postValue(hasChanges)
        hasChangesState.value = hasChanges
    }

    fun applyPendingFacets() {
        // When the applied set has list selections, unsaved edits are discarded by restoring
        // pending from applied. A set holding only switches takes the else branch, because the
        // switches are not checked here.
        if (hasSelectedFacets(appliedFacets)) {
            pendingFacets = appliedFacets.copy()
            commitFacets()
        } else {
            updateHasChanges()
        }
    }

    fun commitFacets() {
        // LiveData receives pendingFacets itself, while the Compose state receives a copy().
        facetsResult.postValue(pendingFacets)
        facetsState.value = pendingFacets.copy()
        updateHasChanges()
    }

    fun updateFilterText(filterBaseText: String) {
        // Two selected brands plus a true inStock switch give 3, so a base text such as "%d"
        // formats to "3". filterBaseText must hold a format for that integer.
        val filters = pendingFacets.toFilters()
        val selectedFacetOptions = listOf(
            pendingFacets.abv,
            pendingFacets.brands,
            pendingFacets.containers,
            pendingFacets.countriesOfOrigin,
            pendingFacets.suppliers,
            pendingFacets.productStyle,
            pendingFacets.productCategory,
            pendingFacets.packageNames,
            pendingFacets.fullContainerDescriptions,
            pendingFacets.vendorDisplayName
        ).sumOf { it?.options?.size ?: 0 }

        // A switch counts only when its option is exactly true; null and false are ignored.
        val selectedSwitchCount = listOf(
            pendingFacets.hasPromotion,
            pendingFacets.inStock,
            pendingFacets.regular
        ).count { it?.option == true }

        val totalSelectedFilters = selectedFacetOptions + selectedSwitchCount

        // Pending becomes applied here, but updateHasChanges is not called, so the change flags
        // keep their old values until the next commit.
        appliedFacets = pendingFacets.copy()
        filtersChanged = true
        // Checked with the switches included, so a switch-only selection still produces text and
        // filters.
        if (hasPendingFacets()) {
            formattedFilterText = filterBaseText.format(totalSelectedFilters)
            currentFilters = filters
        } else {
            formattedFilterText = null
            currentFilters = null
        }

        formattedFilterTextState.value = formattedFilterText

        filtersState.value = currentFilters
    }

    /**
     * Maps a sort type string to its localized label; an unknown type gives null.
     */
    fun getSortByOptions(resources: Resources, option: String): String? {
        return when {
            option == ShopexSortBy.DEFAULT.type -> resources.getString(R.string.sort_by_default)

            option == ShopexSortBy.PRODUCTNAME_ASC.type -> resources.getString(R.string.sort_by_product_name_asc)

            option == ShopexSortBy.PRODUCTNAME_DESC.type -> resources.getString(R.string.sort_by_product_name_desc)

            option == ShopexSortBy.RANK.type -> resources.getString(R.string.sort_by_rank)

            option == ShopexSortBy.RELEVANCE.type -> resources.getString(R.string.sort_by_relevance)

            option == ShopexSortBy.TITLE_ASC.type -> resources.getString(R.string.sort_by_title_asc)

            option == ShopexSortBy.TITLE_DESC.type -> resources.getString(R.string.sort_by_title_desc)

            option == ShopexSortBy.PRICE_ASC.type -> resources.getString(R.string.sort_by_price_asc)

            option == ShopexSortBy.PRICE_DESC.type -> resources.getString(R.string.sort_by_price_desc)

            option == ShopexSortBy.PACKAGE_SIZE_ASC.type -> resources.getString(R.string.sort_by_package_size_asc)

            option == ShopexSortBy.CONTAINER_SIZE_ASC.type -> resources.getString(R.string.sort_by_container_size_asc)

            option == ShopexSortBy.PACKAGE_SIZE_DESC.type -> resources.getString(R.string.sort_by_package_size_desc)

            option == ShopexSortBy.CONTAINER_SIZE_DESC.type -> resources.getString(R.string.sort_by_container_size_desc)

            else -> null
        }
    }

    // removeFacets also takes the promotion, stock and regular switches into account
    fun hasSelectedFacets(facets: ShopexFacets, removeFacets: Boolean = false): Boolean {
        // One non-empty option list makes the result true. A switch counts only when removeFacets
        // is set and its option is true, so inStock=true with nothing else is false by default.
        val selections = mutableListOf<Boolean>()
        selections.add(!facets.brands?.options.isNullOrEmpty())
        selections.add(!facets.vendorDisplayName?.options.isNullOrEmpty())
        selections.add(!facets.suppliers?.options.isNullOrEmpty())
        selections.add(!facets.countriesOfOrigin?.options.isNullOrEmpty())
        selections.add(!facets.containers?.options.isNullOrEmpty())
        selections.add(!facets.abv?.options.isNullOrEmpty())
        selections.add(!facets.productCategory?.options.isNullOrEmpty())
        selections.add(!facets.productStyle?.options.isNullOrEmpty())
        if (removeFacets) {
            selections.add(facets.hasPromotion?.option != false && facets.hasPromotion?.option != null)
            selections.add(facets.inStock?.option != false && facets.inStock?.option != null)
            selections.add(facets.regular?.option != false && facets.regular?.option != null)
        }
        selections.add(!facets.packageNames?.options.isNullOrEmpty())
        selections.add(!facets.fullContainerDescriptions?.options.isNullOrEmpty())
        return selections.contains(true)
    }

    /**
     * Pending selections here include the three switches.
     */
    fun hasPendingFacets(): Boolean = hasSelectedFacets(pendingFacets, true)

    fun updateResponse(
        isInitialPage: Boolean,
        responseFacets: ShopexFacets?,
        metadata: AlgoliaMetadata? = null,
        marketPlaceToggle: Boolean? = null
    ) {
        // A null argument keeps the earlier facets for later tracking.
        responseFacets?.run { this@FilterViewModel.responseFacets = this }
        // Only the first page tracks, so loading more pages of the same result does not report
        // again.
        if (isInitialPage) {
            if (filtersChanged) {
                // Uses the new facets, or the stored ones when this response has none, with the
                // search query set by resetFilters.
                filterTrack.trackProductListFiltered(
                    metadata,
                    currentFilters,
                    responseFacets ?: this@FilterViewModel.responseFacets,
                    searchQuery,
                    marketPlaceToggle
                )
                filtersChanged = false
            }
            lastResponseFacets = responseFacets
        }
    }

    fun notifyFiltersChanged() {
        // A null filter is sent as an empty ShopexFilters, so observers never receive null.
        mutableFilters.postValue(currentFilters ?: ShopexFilters())
        onFilterChanged?.invoke(currentFilters ?: ShopexFilters(), currentSortBy)
    }

    fun notifySortChanged() {
        mutableSortBy.postValue(currentSortBy)
        onFilterChanged?.invoke(currentFilters ?: ShopexFilters(), currentSortBy)
    }

    fun resetFilters(searchQuery: String? = null) {
        currentSortBy = baseSortBy
        sortByState.value = currentSortBy
        // setValue delivers at once but must run on the main thread, unlike the postValue calls
        // elsewhere.
        mutableSortBy.setValue(currentSortBy)
        appliedFacets = ShopexFacets()
        clearFilters()
        resetPendingFacets()
        // Stored for the next analytics call. A reset does not raise filtersChanged, so it alone
        // triggers no tracking.
        this.searchQuery = searchQuery
    }
}
