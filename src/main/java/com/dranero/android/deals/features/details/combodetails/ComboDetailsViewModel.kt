/*
 * Drives a combo details screen by loading a combo from a use-case flow and publishing its title,
 * price, image, limits, quantity editor and item lists through LiveData. onComboOpened records the
 * screen start, stores the screen arguments and starts the load. Each combo the flow emits marks
 * the load as Loaded and refills every state through updateComboInfo. The add, remove and update
 * cart actions and changeQuantity work on the combo held in comboState, so they do nothing until a
 * combo has been emitted. They then rebuild the item amounts for the new quantity.
 */
package com.dranero.android.deals.features.details.combodetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.deals.model.AvailableQtyForDisplay
import com.dranero.android.beesdatasource.datasource.deals.model.RecommendationComboInfo
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.deals.features.details.combodetails.domain.ComboDetailsUseCase
import com.dranero.android.deals.features.details.combodetails.domain.ComboQuantityAvailableUseCase
import com.dranero.android.deals.segment.model.EditMethod
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import unnamed.ComboListItemProps
import unnamed.ComponentProps
import unnamed.CoroutinesDispatcherProvider
import unnamed.CrossDiscountItem
import unnamed.ImageProps
import unnamed.QuantityEditorState
import unnamed.ResourceStrings
import unnamed.VolumeInfo
import unnamed.VolumeProps
import unnamed.toDate
import unnamed.toDatasourceDeals
import unnamed.toDealsItem
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class ComboDetailsViewModel(
    private val comboDetailsUseCase: ComboDetailsUseCase,
    private val configUseCase: ConfigUseCase,
    private val comboQuantityAvailableUseCase: ComboQuantityAvailableUseCase,
    private val volumeInfo: VolumeInfo,
    private val dispatcher: CoroutinesDispatcherProvider
) : ViewModel() {

    /** The combo's load: started, done, or failed. */
    sealed class LoadingState {
        object Loading : LoadingState()
        object Loaded : LoadingState()
        /**
         * Error is a class rather than an object, so each failure creates a fresh instance that is
         * not equal to any earlier one.
         */
        class Error : LoadingState()
    }

    // The LiveData here is set on the main thread (the loads and cart calls run on dispatcher.main): set from another thread it throws.
    val loadingState: MutableLiveData<LoadingState> = MutableLiveData()

    /**
     * These three indexes can be read from outside but are set only through setComboArguments.
     * Every cart and tracking call passes them along unchanged.
     */
    var position: Int = 0
        private set
    var sectionIndex: Int = 0
        private set
    var itemIndex: Int = 0
        private set
    /**
     * Holds an empty string when onComboOpened or setComboArguments receives a null id.
     */
    private var comboId: String = ""
    private var referrerScreen: String = ""
    private var screenName: String = ""

    val titleState: MutableLiveData<ComponentProps> = MutableLiveData(ComponentProps())
    val priceState: MutableLiveData<Price> = MutableLiveData()
    val imageState: MutableLiveData<ImageProps> = MutableLiveData(ImageProps(""))
    val subtitleState: MutableLiveData<ComponentProps> = MutableLiveData(ComponentProps())
    val limitState: MutableLiveData<ComponentProps> = MutableLiveData(ComponentProps())
    val comboState: MutableLiveData<Deals> = MutableLiveData()
    /**
     * The editor stays disabled until updateQuantityState runs after a combo is emitted.
     */
    val quantityState: MutableLiveData<QuantityEditorState> = MutableLiveData(
        QuantityEditorState(isEnabled = false)
    )
    val itemsState: MutableLiveData<List<ComboListItemProps>> = MutableLiveData(listOf())
    val freeGoodsState: MutableLiveData<List<ComboListItemProps>> = MutableLiveData(listOf())
    val messageState: MutableLiveData<ComponentProps> = MutableLiveData()

    /**
     * The items are rebuilt only after the use-case call returns, so the amounts shown match the
     * quantity sent to it.
     */
    fun addCombo(newQuantity: Int) {
        viewModelScope.launch(dispatcher.main) {
            val combo = comboState.value ?: return@launch
            comboDetailsUseCase.addCombo(combo.toDatasourceDeals(), newQuantity, position, sectionIndex, itemIndex)
            refreshItems(combo, newQuantity)
        }
    }

    private fun updateLimitState(combo: Deals) {
        // With no limit the state is cleared to empty props. Otherwise the monthly text gets the
        // count and the limit, each defaulting to 0; for example, a secondaryCount of 3 and a
        // secondaryLimit of 10 give ["3", "10"].
        limitState.value = if (combo.limit == null) {
            ComponentProps()
        } else {
            ComponentProps(
                text = ResourceStrings.LIMIT_MONTHLY,
                formatValues = listOf(
                    (combo.availableQtyForDisplay?.secondaryCount ?: 0).toString(),
                    (combo.limit?.secondaryLimit ?: 0).toString()
                )
            )
        }
    }

    // Days between the two dates, counting both the start and the end day
    private fun daysBetween(endDateString: String?, date: Date): Int {
        val endDate = endDateString.toDate()
        // abs makes the order of the two dates irrelevant. Partial days are truncated before
        // adding 1: an end date 36 hours after date converts to 1 day, giving 2.
        val diff = abs((date.time - (endDate?.time ?: 0L)))
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt() + 1
    }

    private fun buildItemState(
        comboItem: CrossDiscountItem,
        comboQuantity: Int,
        isFreeGoodsItem: Boolean = false
    ): ComboListItemProps {
        // Item quantity defaults to 1. The amount is quantity times comboQuantity, for example 2 ×
        // 3 = "6". When the product is 0, as with comboQuantity 0 after a removal, the per-combo
        // quantity "2" is shown instead.
        val quantity = comboItem.quantity ?: 1
        return ComboListItemProps(
            titleProps = ComponentProps(comboItem.name),
            imageProps = ImageProps(comboItem.image),
            volumeProps = VolumeProps(volumeInfo.formatLabel(comboItem.toDealsItem()), comboItem.returnable ?: false),
            amountProps = ComponentProps("${(quantity * comboQuantity).takeIf { it != 0 } ?: quantity}"),
            showOutOfStock = false,
            isFree = isFreeGoodsItem
        )
    }

    /**
     * Unlike the cart actions, this makes no cart call and is not launched in a coroutine. It only
     * tracks the edit and refreshes the amounts on the calling thread.
     */
    fun changeQuantity(oldQuantity: Int, newQuantity: Int, interaction: EditMethod) {
        val combo = comboState.value ?: return
        comboDetailsUseCase.trackComboEdit(oldQuantity, newQuantity, interaction)
        refreshItems(combo, newQuantity)
    }

    fun onComboOpened(
        comboId: String?,
        position: Int,
        referrerScreen: String,
        previousState: RecommendationComboInfo?,
        screenName: String,
        sectionIndex: Int,
        itemIndex: Int
    ) {
        // Tracking runs before the arguments are stored. The load then reads this.comboId, so a
        // null id is loaded as "". previousState's recommendQuantity later overrides the editor's
        // initial quantity.
        comboDetailsUseCase.startComboScreen(referrerScreen, screenName, previousState)
        setComboArguments(comboId, position, referrerScreen, screenName, sectionIndex, itemIndex)
        loadComboDetails(
            this.comboId,
            recommendQuantity = previousState?.recommendQuantity
        )
    }

    private fun buildLimitSubtitle(combo: Deals, date: Date): ComponentProps {
        val endDate = combo.endDate
        val limit = combo.limit ?: return ComponentProps()
        // A missing or empty end date selects the daily text with two values. Otherwise the days
        // text puts the day count first, for example ["3", "1", "5"] for 3 days, primaryCount 1
        // and primaryLimit 5.
        return if (endDate.isNullOrEmpty()) {
            ComponentProps(
                text = ResourceStrings.LIMIT_DAILY,
                formatValues = listOf(
                    (combo.availableQtyForDisplay?.primaryCount ?: 0).toString(),
                    limit.primaryLimit.toString()
                )
            )
        } else {
            val availableDaysLimit = daysBetween(endDate, date)
            ComponentProps(
                text = ResourceStrings.LIMIT_DAYS,
                formatValues = listOf(
                    availableDaysLimit.toString(),
                    (combo.availableQtyForDisplay?.primaryCount ?: 0).toString(),
                    limit.primaryLimit.toString()
                )
            )
        }
    }

    fun removeCombo() {
        viewModelScope.launch(dispatcher.main) {
            val combo = comboState.value ?: return@launch
            comboDetailsUseCase.removeCombo(combo.toDatasourceDeals(), position, sectionIndex, itemIndex)
            // Refreshing with 0 makes each amount fall back to the item's per-combo quantity.
            refreshItems(combo, 0)
        }
    }

    fun updateCombo(newQty: Int) {
        viewModelScope.launch(dispatcher.main) {
            val combo = comboState.value ?: return@launch
            comboDetailsUseCase.updateComboQuantity(combo.toDatasourceDeals(), newQty, position, sectionIndex, itemIndex)
            refreshItems(combo, newQty)
        }
    }

    /**
     * Overwrites all six arguments and triggers nothing, so it can be called on its own without
     * starting a load.
     */
    fun setComboArguments(
        comboId: String?,
        position: Int,
        referrerScreen: String,
        screenName: String,
        sectionIndex: Int,
        itemIndex: Int
    ) {
        this.comboId = comboId.orEmpty()
        this.position = position
        this.referrerScreen = referrerScreen
        this.screenName = screenName
        this.sectionIndex = sectionIndex
        this.itemIndex = itemIndex
    }

    private suspend fun updateComboInfo(combo: Deals, date: Date, recommendQuantity: Int?) {
        // comboState is set first so that cart actions fired during the rest of this update
        // already see the combo.
        comboState.value = combo
        comboDetailsUseCase.trackComboViewed(combo.toDatasourceDeals(), position, sectionIndex, itemIndex)
        // Only the first price entry is used, with 0.0 when no entry exists and a null discount
        // passed through as is.
        priceState.value = Price.SimplePrice(
            price = combo.prices?.prices?.firstOrNull()?.originalPrice ?: 0.0,
            discountPrice = combo.prices?.prices?.firstOrNull()?.discountPrice,
            locale = configUseCase.getLocale()
        )
        imageState.value = ImageProps(combo.image)
        titleState.value = ComponentProps(combo.title)
        subtitleState.value = buildLimitSubtitle(combo, date)

        updateLimitState(combo)

        // The current quantity from the use case drives both the editor and the item amounts.
        val comboQuantity = comboDetailsUseCase.getComboQuantity(combo.generalId)
        updateQuantityState(combo, comboQuantity, recommendQuantity)

        refreshItems(combo, comboQuantity)
    }

    private fun refreshItems(combo: Deals, comboQuantity: Int) {
        // When items is null, itemsState keeps its previous list, whereas the free goods list is
        // always replaced.
        combo.items?.let { itemList ->
            itemsState.value = itemList.map {
                buildItemState(
                    comboItem = it,
                    comboQuantity = comboQuantity
                )
            }
        }
        freeGoodsState.value = combo.freeGoodsItems.map {
            buildItemState(
                comboItem = it,
                comboQuantity = comboQuantity,
                isFreeGoodsItem = true
            )
        }
    }

    private fun updateQuantityState(
        combo: Deals,
        comboQuantity: Int,
        initialQuantity: Int?
    ) {
        // Primary counts and limits map to today and daily, and secondary ones map to month and
        // monthly.
        val quantityState = comboQuantityAvailableUseCase.buildQuantityState(
            quantity = comboQuantity,
            availableQty = combo.availableQty,
            availableQtyForDisplay = AvailableQtyForDisplay(
                today = combo.availableQtyForDisplay?.primaryCount,
                month = combo.availableQtyForDisplay?.secondaryCount
            ),
            dailyLimit = combo.limit?.primaryLimit,
            monthlyLimit = combo.limit?.secondaryLimit
        )
        // The qualifier is required because the local val shadows the property. A non-null
        // recommended quantity replaces the built initialQuantity.
        this@ComboDetailsViewModel.quantityState.value = quantityState.copy(
            initialQuantity = initialQuantity ?: quantityState.initialQuantity
        )
    }

    /**
     * date defaults to now and feeds the days-left subtitle. Each call launches a new collection
     * without cancelling earlier ones.
     */
    fun loadComboDetails(
        comboId: String,
        date: Date = Date(),
        recommendQuantity: Int? = null
    ) {
        viewModelScope.launch(dispatcher.main) {
            comboDetailsUseCase
                .getCombo(comboId)
                .onStart {
                    // Runs before the flow emits anything, so the screen shows Loading even when
                    // the first emission is immediate.
                    loadingState.value = LoadingState.Loading
                }
                .catch {
                    // catch handles only exceptions from the getCombo flow upstream of it.
                    // Exceptions thrown inside the collector below are not turned into Error.
                    loadingState.value = LoadingState.Error()
                }
                .collect(
                    object : FlowCollector<Deals> {
                        override suspend fun emit(value: Deals) {
                            // Every emission sets Loaded and reruns the whole update, including
                            // trackComboViewed, so a flow that emits twice tracks the view twice.
                            loadingState.value = LoadingState.Loaded
                            updateComboInfo(
                                combo = value,
                                date = date,
                                recommendQuantity = recommendQuantity
                            )
                        }
                    }
                )
        }
    }
}
