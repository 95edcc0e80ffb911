/*
 * Loads redeemable combos and their filter and sort options through use cases, keeps the combos in
 * combosByKey, and publishes a rebuilt RedeemListVO through LiveData after each change.
 * combosByKey maps each id to an (isVariant, combo) pair, holding variants beside their parent
 * combos; combosList() drops the variant entries before the list mapper sees them. Selection,
 * quantity and cart actions copy entries in that map and then post a fresh list. The init block
 * runs getCombos and getRedeemFilters, and getCombos runs again whenever a new filter result
 * arrives. quantityRange holds the positions visible at the last tracking call, so view events
 * fire only for positions that newly appear.
 */
package com.dranero.android.rewards.view_models

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdsm.components.hexadsm.emptystate.PageParameters
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Type
import com.dranero.android.beesdsm.components.hexadsm.image.SQUARE
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Parameters
import com.dranero.android.rewards.analytics.AnalyticsTracker
import com.dranero.android.rewards.base.custom_views.sort.SortLoadData
import com.dranero.android.rewards.base.custom_views.sort.SortOption
import com.dranero.android.rewards.data.domain.model.Combo
import com.dranero.android.rewards.data.domain.model.ComboErrorType
import com.dranero.android.rewards.data.domain.model.ComboVO
import com.dranero.android.rewards.data.domain.model.Combos
import com.dranero.android.rewards.data.domain.model.CombosVO
import com.dranero.android.rewards.data.domain.model.FilterItem
import com.dranero.android.rewards.data.domain.model.Filters
import com.dranero.android.rewards.data.domain.model.FiltersResult
import com.dranero.android.rewards.data.domain.model.LayoutType
import com.dranero.android.rewards.data.domain.model.RedeemListVO
import com.dranero.android.rewards.data.domain.model.TrackingAttributes
import com.dranero.android.rewards.ui.redeem.compose.RedeemCartAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Locale
import unnamed.ConsumableValue
import unnamed.DevelopmentFeatureFlag
import unnamed.FilterTrackMapper
import unnamed.FiltersParams
import unnamed.HeaderState
import unnamed.R
import unnamed.RedeemAdapterProperties
import unnamed.RedeemFiltersUseCase
import unnamed.RedeemListViewMapper
import unnamed.RedeemUseCases
import unnamed.RewardsChallengeTracker
import unnamed.RewardsConfigs
import unnamed.SegmentEventBuilderFactory
import unnamed.UiText
import unnamed.countFilterOptions
import unnamed.asLiveData
import unnamed.toSortOptions
import unnamed.sortingCombo
import unnamed.ComboUtils
import androidx.lifecycle.MutableLiveData
import unnamed.visibleRangeOf

class RedeemViewModel(private val redeemFiltersUseCase: RedeemFiltersUseCase,
                      private val redeemUseCases: RedeemUseCases,
                      private val redeemListMapper: RedeemListViewMapper,
                      private val rewardsConfigs: RewardsConfigs,
                      private val trackingEvent: AnalyticsTracker,
                      private val locale: Locale,
                      private val developmentFeatureFlag: DevelopmentFeatureFlag,
                      private val rewardsLogger: RewardsChallengeTracker
) : ViewModel() {

    /**
     * Read once at construction, unlike isDevelopmentFeatureEnabled, which asks the flag on every
     * call.
     */
    val featureEnabled = developmentFeatureFlag.isEnabled()

    /**
     * Built by buildComboMap, so it keeps insertion order. That order sets both the order of
     * combosList() and the 1-based positions from getComboPosition, so rebuilding the map in a
     * different order changes both.
     */
    private var combosByKey: MutableMap<String, Pair<Boolean, Combo>> = mutableMapOf()

    private val _redeemList = MutableLiveData<RedeemListVO>()
    val redeemList: LiveData<RedeemListVO> = _redeemList.asLiveData()

    private val _listRefreshEvents = MutableLiveData<ConsumableValue<Unit>>()
    val listRefreshEvents: LiveData<ConsumableValue<Unit>> = _listRefreshEvents.asLiveData()

    private val _viewState = MutableLiveData<LayoutState>()
    val viewState: LiveData<LayoutState> = _viewState.asLiveData()

    private val _navigateToCartEvents = MutableLiveData<ConsumableValue<Unit>>()
    val navigateToCart: LiveData<ConsumableValue<Unit>> = _navigateToCartEvents.asLiveData()


    private val _headerState = MutableLiveData<HeaderState>()
    val headerState: LiveData<HeaderState> = _headerState.asLiveData()

    private val _filtersAvailable = MutableLiveData<Boolean>()
    val filtersAvailable: LiveData<Boolean> = _filtersAvailable.asLiveData()

    private val _sortingAvailable = MutableLiveData<Boolean>()
    val sortingAvailable: LiveData<Boolean> = _sortingAvailable.asLiveData()

    private val _addedToCartEvents = MutableLiveData<ConsumableValue<Unit>>()
    val addedToCartEvents: LiveData<ConsumableValue<Unit>> = _addedToCartEvents.asLiveData()

    /**
     * Only set to true inside this class, by sortCombos and updateFiltersResult; setDataLoaded
     * lets callers reset it.
     */
    private var dataLoaded = false

    /**
     * The value of filters is read once, when the mapper is first created; later assignments to
     * filters in updateFilters are not passed to an existing mapper.
     */
    val filterTrackMapper by lazy {
        FilterTrackMapper(
            filtersFromViewModel = filters,
            eventBuilderFactory = SegmentEventBuilderFactory()
        )
    }


    /**
     * AddToCart applies selection, then the clamped quantity, then the cart request, in that
     * order, because the cart request reads the entries those two steps update.
     */
    fun handleEvent(event: RedeemCartAction) {
        when (event) {
            is RedeemCartAction.AddToCart -> {
                // Update selection and quantity, then add to the cart
                onComboSelected(event.comboVO)
                updateQuantity(event.comboVO, event.quantity)
                addComboToCart(event.combosVO, event.quantity)

            }

            is RedeemCartAction.BoxConversion -> {
                // While this flag is true for the first combo's id, the next
                // addComboToCart(CombosVO, Int) sends the first combo with quantity 0 instead of
                // the selected variant.
                variantSelections[event.combosVO.first.id] = true
                event.combosVO.second?.let { selectCombo(it) }

            }

            is RedeemCartAction.VariantChanged -> {
                // Clearing the flag makes later cart adds send the selected combo with its new
                // quantity.
                variantSelections[event.comboVO.id] = false
                selectCombo(event.comboVO)
            }
        }

    }

    private val filterButtonLabel = UiText.Resource(R.string.filter)

    private var filters = Filters(emptyList(), null)

    /**
     * Starts with the empty Filters, so hasActiveFilters() is false until updateFiltersResult
     * stores a result.
     */
    private var filtersResult = FiltersResult(
        filterButtonLabel = filterButtonLabel,
        filters = filters
    )

    private var sortOptions: List<SortOption> = emptyList()

    private var selectedSortOption: SortOption? = null

    /**
     * Matched against SortOption.fieldName in sortCombos; any other field name sorts by ascending
     * points.
     */
    private val pointsDescKey = "POINTS_DESC"
    private val relevanceKey = "RELEVANCE"

    /**
     * sortOptions is captured on first access, so if this is read before getRedeemFilters
     * succeeds, it keeps the empty list.
     */
    private val defaultSortOptionData: SortLoadData by lazy {
        SortLoadData(
            sortOptions = sortOptions
        )
    }

    /**
     * The use case is asked once, on the first buildHeaderConfig call.
     */
    private val dropdownIncrementLimit: Int by lazy { redeemUseCases.getDropdownIncrementLimit() }

    // Flags per first combo id; when true, the first combo is reset before adding the selected variant
    private val variantSelections = mutableMapOf<String, Boolean>()

    /**
     * getCombos is sent before the filters request, so the first load uses the default filter
     * result and a null sort key.
     */
    init {
        getCombos()
        getRedeemFilters()
    }

    /**
     * IntRange(-1, -1) contains only -1, so no real position counts as already visible and every
     * position in the next visible range is tracked.
     */
    private var quantityRange = IntRange(-1, -1)

    fun getSelectedItems(): List<FilterItem> = filtersResult.selectedItems

    /**
     * Returns the stored result's filters when it has any, and otherwise the full set loaded by
     * getRedeemFilters.
     */
    fun getActiveFilters() = filtersResult.filters.takeIf {
        it.filterList.isNotEmpty()
    } ?: filters

    fun getSelectedSortOption() = selectedSortOption

    fun onComboSelected(comboVO: ComboVO) {
        selectCombo(comboVO)
        _redeemList.postValue(redeemListMapper.buildRedeemList(combosList()))
    }

    fun trackFilters() {
        trackingEvent.trackFiltersChanged(
            trackMapper = filterTrackMapper,
            list = filtersResult.selectedItems
        )
    }

    fun setDataLoaded(isLoaded: Boolean) {
        dataLoaded = isLoaded
    }

    fun getSelectedSortKey() = selectedSortOption?.fieldName

    /**
     * Re-sorts the combos already held, without a new request; getCombos later sends the same key
     * through getSelectedSortKey.
     */
    fun setSelectedSortOption(sortOption: SortOption) {
        selectedSortOption = sortOption
        sortCombos(sortOption)
        trackingEvent.trackSearchChanged(sortOption.fieldName)
    }

    private fun updateFilters(filters: Filters) {
        // With one option or fewer, the filter button is hidden and the previously stored filters
        // stay in place.
        if (filters.countFilterOptions() <= 1) {
            _filtersAvailable.postValue(false)
            rewardsLogger.debug("RedeemViewModel: Filter list with invalid size")
        } else {
            this.filters = filters
            _filtersAvailable.postValue(true)
        }
    }

    fun updateFiltersResult(filtersResult: FiltersResult) {
        this.filtersResult = filtersResult
        // Posts an empty layout first, then getCombos posts Loading while the new request runs.
        _viewState.postValue(LayoutState.Empty(getLayoutType()))
        setDataLoaded(true)
        getCombos()
        trackFilters()
    }

    fun hasActiveFilters(): Boolean {
        return filtersResult.filters.filterList.isNotEmpty()
    }

    fun getFilterButtonLabel(): UiText {
        return filtersResult.filterButtonLabel
    }

    private fun updateSortOptions(filters: Filters) {
        sortOptions = filters.toSortOptions().orEmpty()

        // Sorting is offered only with at least two options.
        if (sortOptions.size > 1) {
            _sortingAvailable.postValue(true)
        } else {
            _sortingAvailable.postValue(false)
            rewardsLogger.debug("RedeemViewModel: Sorting list with invalid size")
        }
    }

    fun sortCombos(sortOption: SortOption) {
        // Works on parent combos only; variants come back when the map is rebuilt below. Example
        // for relevance: priorities 2, null, 1 sort to 1, 2, null, and equal priorities fall back
        // to ascending points.
        val comboList = combosList()
        val sortedCombos = when (sortOption.fieldName) {
            // Relevance orders by priority with null priorities last, then by ascending
            // points.
            relevanceKey -> comboList.sortedWith(
                compareBy<Combo, Int?>(nullsLast(naturalOrder())) { sortingCombo(it).priority }
                    .thenBy { sortingCombo(it).points }
            )

            pointsDescKey -> comboList.sortedByDescending { sortingCombo(it).points }
            else -> comboList.sortedBy { sortingCombo(it).points }
        }

        setDataLoaded(true)
        // A reordered list invalidates the last visible range, so every visible position is
        // tracked again.
        resetQuantityRange()

        // Variant entries are rebuilt from each parent's variants list, which replaces any variant
        // entry that was stored separately.
        combosByKey = buildComboMap(sortedCombos) as MutableMap<String, Pair<Boolean, Combo>>

        _redeemList.postValue(redeemListMapper.buildRedeemList(combosList()))
        _listRefreshEvents.postValue(ConsumableValue(Unit))
    }

    private fun resetQuantityRange() {
        quantityRange = IntRange(-1, -1)
    }

    fun trackComboViewed(position: Int) {

        // The position indexes all map values, variant entries included, and cardsQty counts them
        // too.
        combosByKey.values.elementAtOrNull(position)?.let { (_, combo) ->
            trackingEvent.redemptionCardViewed(
                position = position,
                combo = combo,
                cardsQty = combosByKey.values.size,
                experimentName = if (combo.isPrioritizedCombo) "Featured Redemption" else null
            )
        }

    }

    // Tracks the positions that became visible since the last call
    fun trackVisibleCombos(initialThreshold: Pair<Int, Boolean>, endThreshold: Pair<Int, Boolean>) {
        // Example: the last range was 0..3 and the new range is 2..5, so only positions 4 and 5
        // are tracked, and 2..5 becomes the stored range.
        val visibleRange = visibleRangeOf(initialThreshold, endThreshold)
        visibleRange.filterNot { it in quantityRange }.forEach { trackComboViewed(it) }
        quantityRange = visibleRange
    }

    /**
     * Positions in the last visible range get 0, all others 0.5.
     */
    fun visibilityFactor(index: Int): Float = if (index in quantityRange) 0f else 0.5f

    fun trackCartAction() {
        trackingEvent.trackBackPressed()
    }

    fun addComboToCart(comboVO: ComboVO) {
        // Returns without a request when the id is not in the map.
        val (_, combo) = findComboPair(comboVO) ?: return
        val comboWithQuantity = combo.copy(quantity = comboVO.quantity)

        // The selection is applied before the request, so the list shows it whatever the outcome;
        // on error the failure is only logged and no added event is posted.
        updateComboSelection(comboVO)
        redeemUseCases.addComboToCart(
            scope = viewModelScope,
            params = comboWithQuantity,
            onError = { rewardsLogger.debug("Error adding combo to cart: $it") },
            onSuccess = { returnedCombo ->
                ComboUtils.trackComboAdded(
                    returnedCombo,
                    comboVO.trackingAttributes.copy(screenName = "Rewards Redemption List"),
                    trackingEvent
                )
                _addedToCartEvents.postValue(ConsumableValue(Unit))
            }
        )
    }

    fun trackRedeemView() = trackingEvent.redemptionListViewed()

    fun addComboToCart(combosVO: CombosVO, newQuantity: Int) {
        // Takes the variant the user picked, set to the new quantity; its id selects the map entry
        // sent below.
        val bottleCombo = combosVO.comboVOByVariantSelected.copy(quantity = newQuantity)

        // Null when the picked id is not in combosByKey.
        val bottleComboToUpdate = combosByKey[bottleCombo.id]?.second?.copy(quantity = newQuantity)

        var resetCombo: Combo? = null

        // When this path runs, the request carries the first combo reset to quantity 0. If the
        // first combo's id is missing from the map, the method returns without sending anything.
        if (variantSelections[combosVO.first.id] == true) {
            val resetVO = combosVO.first.copy(quantity = 0, truckQuantity = 0)

            val (isVariant, comboToReset) = combosByKey[resetVO.id] ?: return

            val resetVariant = comboToReset.copy(quantity = 0)

            resetCombo = resetVariant
            // The map entry also gets truckQuantity 0. The request object keeps its previous
            // truckQuantity, for example 3, and carries only quantity 0.
            combosByKey[resetVO.id] = isVariant to resetVariant.copy(truckQuantity = 0)
        }

        // Runs after the reset, so the reset entry is rebuilt as a non-selected pair whose
        // quantity is set from its truckQuantity of 0.
        updateComboSelection(bottleCombo)

        redeemUseCases.addComboToCart(
            scope = viewModelScope,
            params = resetCombo ?: bottleComboToUpdate,
            onError = { rewardsLogger.debug("Error adding combo to cart: $it") },
            onSuccess = {
                ComboUtils.trackComboAdded(it, trackingAttributesOf(combosVO, it.id), trackingEvent)
                _addedToCartEvents.postValue(ConsumableValue(Unit))
            }
        )

    }

    /**
     * Uses the second combo's attributes only when its id matches the id returned by the cart
     * call, and otherwise uses the first combo's.
     */
    private fun trackingAttributesOf(combosVO: CombosVO, comboId: String): TrackingAttributes {
        val comboVO = combosVO.second?.takeIf { it.id == comboId } ?: combosVO.first
        return comboVO.trackingAttributes.copy(screenName = "Rewards Redemption List")
    }

    fun trackComboError(list: List<CombosVO>, selectedId: String) {
        // Matches the pair by either its first or its second id; an unknown id means no event.
        val selectedCombo =
            list.firstOrNull { it.first.id == selectedId || it.second?.id == selectedId }
                ?: return
        val comboVOByVariantSelected = selectedCombo.comboVOByVariantSelected
        val showError = comboVOByVariantSelected.showError
        if (showError) {
            // The when covers the two ComboErrorType cases handled here, Balance and Limit.
            val message = when (comboVOByVariantSelected.errorType) {
                is ComboErrorType.Balance -> "POC Balance"
                is ComboErrorType.Limit -> "Product Limit"
            }
            trackingEvent.errorEvent(errorMessage = message)
        }

    }

    /**
     * Example: combo A with variants B and C gives A→(false, A), B→(true, B), C→(true, C). If a
     * variant shares an id with a standard combo, the variant pair wins, and that id drops out of
     * combosList().
     */
    fun buildComboMap(comboList: Collection<Combo>): Map<String, Pair<Boolean, Combo>> {
        val variants = comboList.flatMap { it.variants.orEmpty() }

        // Map each combo id to (isVariant, combo); variants override standard entries with the same id
        val variantPairs = variants
            .associate { it.id to (true to it) }
            .toMutableMap()

        val standardPairs = comboList
            .associate { it.id to (false to it) }
            .toMutableMap()

        // Map plus keeps standard entries first and appends variant ids after them, which fixes
        // the positions.
        return standardPairs + variantPairs
    }

    fun updateQuantity(comboVO: ComboVO, newQuantity: Int): Int {
        // Returns 0 when the id is unknown, and nothing is posted.
        val (isVariant, combo) = findComboPair(comboVO) ?: return 0

        // Clamp the quantity to the maximum redeem limit
        val validQuantity = getValidQuantity(newQuantity, comboVO)
        // Example: with maxRedeemLimit 5 and a request for 7, quantity 5 is stored, showComboError
        // is set, and 5 is returned.
        val showViewError = newQuantity > comboVO.maxRedeemLimit

        // Update the combo with the new quantity and store it back in the map
        val updatedCombo = copyComboWithQuantity(combo, validQuantity, showViewError)

        // Keeps the entry's isVariant flag, so a variant stays out of combosList().
        combosByKey[combo.id] = isVariant to updatedCombo

        // Applies only when this combo is the first variant of some parent, and then every variant
        // in that parent's list gets the same quantity.
        updateVariantQuantities(combo, validQuantity, showViewError)

        val updatedList = redeemListMapper.buildRedeemList(combosList())
        // Error tracking reads the rebuilt list, so it sees the showError value just stored.
        trackComboError(updatedList.combosList, combo.id)

        // Update the LiveData with the new combo list
        _redeemList.postValue(updatedList)

        return validQuantity
    }

    /**
     * Only an upper bound is applied; values at or below the limit pass through unchanged.
     */
    fun getValidQuantity(newQuantity: Int, comboVO: ComboVO): Int =
        newQuantity.coerceAtMost(comboVO.maxRedeemLimit)

    // Clears the error and vendor flags of the combo
    fun resetQuantity(comboId: String) {
        // Does nothing when the id is not in the map; the quantity fields are left as they are.
        combosByKey[comboId]?.let { pair ->
            val resetCombo = pair.second.copy(showComboError = false, showCartAlert = false)
            combosByKey[pair.second.id] = pair.copy(second = resetCombo)

            _redeemList.postValue(redeemListMapper.buildRedeemList(combosList()))
        }
    }

    fun updateComboSelection(selectedVO: ComboVO) {
        // Rebuilds every entry in the same key order. The selected entry gets the view object's
        // quantity as truckQuantity, and all others have quantity set back to their own
        // truckQuantity, with the cart alert off.
        combosByKey = combosByKey.map { (key, pair) ->
            val position = getComboPosition(key)

            if (key == selectedVO.id) {
                key to buildVariantPair(pair.first, pair.second, selectedVO, position)
            } else {
                key to buildNonVariantPair(pair.first, pair.second, selectedVO, position)
            }
        }.toMap().toMutableMap()

        _redeemList.postValue(redeemListMapper.buildRedeemList(combosList()))
    }

    private fun onCombosLoaded(result: List<Combo>) {
        // On an empty result the previous map and list are left as they were, and only the empty
        // layout is posted.
        if (result.isEmpty())
            _viewState.postValue(LayoutState.Empty(layoutType = getLayoutType()))
        else {
            combosByKey = buildComboMap(result) as MutableMap<String, Pair<Boolean, Combo>>
            // With a sort option chosen, sortCombos posts the list and a refresh event; otherwise
            // the unsorted result is posted directly.
            selectedSortOption?.let(::sortCombos)
                ?: run {
                    _redeemList.postValue(redeemListMapper.buildRedeemList(result))
                }
            _viewState.postValue(LayoutState.Initial)
        }
    }

    fun combosList(): List<Combo> =
        combosByKey.values.filterNot { it.first }.map { it.second }

    fun selectCombo(selectedVO: ComboVO) {
        // A variant updates its parent's selectedId, but the parent is found only through its
        // first variant. Any other variant id makes the method return without a change.
        val (isVariant, combo) = findComboPair(selectedVO) ?: return

        val updatedCombo = if (isVariant) {
            val parentPair = findParentPair(combo) ?: return
            val parentCombo = parentPair.second ?: return
            parentCombo.copy(selectedId = selectedVO.id)
        } else {
            combo.copy(selectedId = selectedVO.id)
        }
        // Written under the parent's id as a non-variant entry.
        combosByKey[updatedCombo.id] = false to updatedCombo
    }


    fun findParentPair(combo: Combo): Pair<Boolean, Combo>? =
        combosByKey.values.find { it.second.variants?.firstOrNull()?.id == combo.id }

    fun findComboPair(comboVO: ComboVO): Pair<Boolean, Combo>? = combosByKey[comboVO.id]

    fun copyComboWithQuantity(
        combo: Combo,
        validQuantity: Int,
        showViewError: Boolean
    ): Combo {
        return combo.copy(
            quantity = validQuantity,
            position = getComboPosition(combo.id),
            showComboError = showViewError
        )
    }

    /**
     * Marks the cart alert only when the view object names a vendor, and rebuilds the variants
     * without one, so their alerts are cleared.
     */
    fun buildVariantPair(isVariant: Boolean, combo: Combo, comboVO: ComboVO, position: Int): Pair<Boolean, Combo> {
        val pair = isVariant to combo.copy(
            truckQuantity = comboVO.quantity,
            position = position,
            showCartAlert = !comboVO.vendorName.isNullOrEmpty()
        )
        return pair.copy(second = pair.second.copy(variants = buildVariants(combo, position)))
    }

    fun buildNonVariantPair(isVariant: Boolean, combo: Combo, comboVO: ComboVO, position: Int): Pair<Boolean, Combo> {
        val pair = isVariant to combo.copy(
            quantity = combo.truckQuantity,
            position = position,
            showCartAlert = false
        )
        // When the selected id is this combo's first variant, the variants take the selected
        // quantity and alert; otherwise they keep their own truckQuantity.
        return if (combo.variants?.firstOrNull()?.id == comboVO.id) {
            pair.copy(second = pair.second.copy(variants = buildVariants(combo, position, comboVO)))
        } else {
            pair.copy(second = pair.second.copy(variants = buildVariants(combo, position)))
        }
    }

    fun updateVariantQuantities(combo: Combo, validQuantity: Int, showViewError: Boolean) {
        // Get the parent pair for the combo
        val parentPair = findParentPair(combo) ?: return
        val existingParentPair = combosByKey[parentPair.second.id] ?: return

        // Prepare the updated variants with new quantities
        val updatedVariants = parentPair.second.variants?.map { variant ->
            variant.copy(
                quantity = validQuantity,
                position = parentPair.second.position,
                showComboError = showViewError
            )
        }

        // Update the combo in the map
        combosByKey[parentPair.second.id] = existingParentPair.copy(
            second = parentPair.second.copy(
                variants = updatedVariants
            )
        )
    }

    /**
     * With no comboVO, truckQuantity is kept and showCartAlert becomes false, because a null
     * vendorName counts as null-or-empty.
     */
    fun buildVariants(combo: Combo, position: Int, comboVO: ComboVO? = null): List<Combo>? =
        combo.variants?.map { variant ->
            variant.copy(
                truckQuantity = comboVO?.quantity ?: variant.truckQuantity,
                position = position,
                showCartAlert = !comboVO?.vendorName.isNullOrEmpty()
            )
        }


    fun getComboPosition(comboId: String): Int {
        // This is the 1-based index in key order, counting variant entries too; an unknown id
        // gives -1 + 1 = 0.
        return combosByKey.keys.indexOf(comboId) + 1
    }

    fun isDevelopmentFeatureEnabled() = developmentFeatureFlag.isEnabled()

    /**
     * The reskin flag is read on every call, so later layout posts follow its current value.
     */
    fun getLayoutType() = if (developmentFeatureFlag.isReskinEnabled()) LayoutType.RESKIN else LayoutType.DEFAULT

    fun buildPageParameters(resources: Resources) = PageParameters(
        type = Type.CUSTOM,
        textHeader = UiText.Resource(R.string.redeem_empty_main_title).resolve(resources),
        textDescription = UiText.Resource(R.string.redeem_empty_paragraph).resolve(resources)
    )

    fun buildImageParameters() = Parameters(
        image = R.drawable.poc.toString(),
        aspectRatio = SQUARE,
        fill = Fill.FIT
    )

    private fun buildHeaderState(): HeaderState {
        // The balance is read each time the header is built, which happens after each successful
        // load.
        val points = rewardsConfigs.pointBalance
        return HeaderState(points, UiText.Plurals(R.plurals.points, points), locale)
    }

    fun buildHeaderConfig(): RedeemAdapterProperties =
        RedeemAdapterProperties(
            isRedeemComposeEnabled = isDevelopmentFeatureEnabled(),
            lineLimit = dropdownIncrementLimit,
            changeVariantFromCombosVOUseCase = redeemUseCases.changeVariantFromCombosVOUseCase
        )

    fun isDataLoaded() = dataLoaded

    /**
     * Returns the cached sort data with the current selection, which may be null.
     */
    fun getDefaultSortData() = defaultSortOptionData.copy(
        selectedSortOption = selectedSortOption
    )

    fun getCombos() {
        _viewState.postValue(LayoutState.Loading)

        // The parameters are read at call time from the current filter result and the sort option.
        redeemUseCases.getCombos(
            scope = viewModelScope,
            params = FiltersParams(
                filters = getSelectedItems(),
                sortOption = getSelectedSortKey()
            ),
            onError = {
                _viewState.postValue(LayoutState.Error(errorType = it.type))
            },
            onSuccess = { comboResults: Flow<Combos> ->
                resetQuantityRange()
                viewModelScope.launch {
                    // Only the first value emitted by the flow is used. The header is posted
                    // before the list, and the refresh event is posted after it.
                    val combos = comboResults.first()
                    _headerState.postValue(buildHeaderState())
                    onCombosLoaded(combos.comboList)
                    _listRefreshEvents.postValue(ConsumableValue(Unit))
                }
            }
        )
    }

    fun getRedeemFilters() {
        // On success the same Filters value feeds both the filter check and the sort options. On
        // error, both the filter and the sort controls are reported unavailable.
        redeemFiltersUseCase(
            scope = viewModelScope,
            onError = {
                _filtersAvailable.postValue(false)
                _sortingAvailable.postValue(false)
                rewardsLogger.debug("RedeemViewModel: Exception on getRedeemFilters call: ${it.message}")
            },
            onSuccess = {
                updateFilters(it)
                updateSortOptions(it)
            }
        )
    }
}
