/*
 * Drives a multi-vendor quick-order carousel in which each tab holds one vendor's recommendations,
 * fetched once and then reused when the user switches tabs. The UI sends every action through
 * event, which routes it to one private handler; the handlers change the shared immutable state in
 * _state, send analytics, or emit one-off effects. OnStart must come before the others, because
 * tab lookups use the tab list that initialize builds. The latest fetch runs as currentJob, and a
 * new fetch or a switch to a cached tab cancels it, so an older result cannot replace the carousel
 * settings of the visible tab.
 */
package com.dranero.android.beerrecommender.features.segmentedquickorder

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beerrecommender.analytics.AnalyticsHandler
import com.dranero.android.beerrecommender.analytics.RecommenderEvents
import com.dranero.android.beerrecommender.analytics.SegmentTracking
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.data.model.firebaseremoteconfig.RecommenderMultivendorData
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.enums.MethodType
import com.dranero.android.beerrecommender.extensions.getItemToAddToCart
import com.dranero.android.beerrecommender.extensions.getMaxItemOnCarousel
import com.dranero.android.beerrecommender.extensions.getPostOffPrice
import com.dranero.android.beerrecommender.features.UnidirectionalViewModel
import com.dranero.android.beerrecommender.features.segmentedquickorder.carousel.SegmentedQuickOrderCarouselProps
import com.dranero.android.beerrecommender.listeners.ActionsRecommenderListener
import com.dranero.android.beerrecommender.model.AccountInfo
import com.dranero.android.beerrecommender.model.CardClicked
import com.dranero.android.beerrecommender.model.RecommenderCellStrings
import com.dranero.android.beerrecommender.model.UIItemModel
import com.dranero.android.beerrecommender.model.UIRecommendationModel
import com.dranero.android.beerrecommender.model.experiment.MultiVendorUiModel
import com.dranero.android.beerrecommender.model.experiment.RecommendationTabUiModel
import com.dranero.android.beerrecommender.model.toUIModel
import com.dranero.android.beerrecommender.prefs.CardClickedPrefs
import com.dranero.android.beerrecommender.usecases.FetchRecommendationUseCase
import com.dranero.android.beerrecommender.usecases.GetCurrentAccountUseCase
import com.dranero.android.beerrecommender.usecases.GetRecommenderCellPropsUseCase
import com.dranero.android.beerrecommender.usecases.pdp.ClickAndOpenDetailsPageCardUseCaseV2
import com.dranero.android.beerrecommender.usecases.productcellcontrol.ProductCellControlUseCase
import com.dranero.android.beerrecommender.usecases.quickorder.ShouldShowLastCardUseCase
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import kotlin.math.min
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Keeps the carousel state, and the tab and item data it shows, in a single StateFlow. Most
 * dependencies are called only from event handlers; dispatcher is used only for the add-all cart
 * write.
 */
class SegmentedQuickOrderViewModel(
    private val analyticsHandler: AnalyticsHandler,
    private val actionsRecommenderListener: ActionsRecommenderListener,
    private val productCellControlUseCase: ProductCellControlUseCase,
    private val cartAlgoSellingService: CartAlgoSellingService,
    private val clickAndOpenDetailsPageCardUseCase: ClickAndOpenDetailsPageCardUseCaseV2,
    private val fetchRecommendation: FetchRecommendationUseCase,
    private val cardClickedPrefs: CardClickedPrefs,
    private val shouldShowLastCardUseCase: ShouldShowLastCardUseCase,
    private val getRecommenderCellPropsUseCase: GetRecommenderCellPropsUseCase,
    private val recommenderEvents: RecommenderEvents,
    private val getCurrentAccountUseCase: GetCurrentAccountUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel(),
    UnidirectionalViewModel<SegmentedQuickOrderContract.State,
        SegmentedQuickOrderContract.Event,
        SegmentedQuickOrderContract.Effect> {

    /**
     * The coroutine that is collecting the current recommendation fetch, or null before the first
     * fetch. getRecommendations and the cached-tab branch of switchTabs cancel it before replacing
     * state.
     */
    private var currentJob: Job? = null
    private val _state = MutableStateFlow(SegmentedQuickOrderContract.State())
    override val state: StateFlow<SegmentedQuickOrderContract.State> = _state.asStateFlow()

    /**
     * Created with no replay and no buffer, so an effect emitted while nothing is collecting is
     * lost, and emit suspends until every active collector has received it.
     */
    private val _effect = MutableSharedFlow<SegmentedQuickOrderContract.Effect>()
    override val effect: SharedFlow<SegmentedQuickOrderContract.Effect> = _effect.asSharedFlow()

    /**
     * Holds the header title from the first feed result that has a title or description, and is
     * kept for all later tabs and fetches. Compose state is used here only as a mutable holder.
     */
    private val title = mutableStateOf<String?>(null)

    private val subtitle = mutableStateOf<String?>(null)

    /**
     * Turns a 1-based item position into a 0-based one for the saved card click. For example 3
     * becomes 2, while 0 and negative values stay unchanged.
     */
    private fun adjustPosition(position: Int): Int =
        if (position > 0) {
            position - 1
        } else {
            position
        }

    /**
     * Loads up to 50 quick-order items for the vendor of tabIndex, filtered to that vendor, and
     * stores them in that tab. tabIndex must be inside the tab list, since List.get throws
     * otherwise.
     */
    private fun getRecommendations(tabIndex: Int = 0, strings: RecommenderCellStrings) {
        // Only one fetch runs at a time: the earlier collector is cancelled before the new one
        // starts.
        currentJob?.cancel()
        _state.update {
            it.copy(
                isRefreshing = true,
            )
        }

        // Launched on viewModelScope with its default dispatcher, not the injected one. The vendor
        // id is read when the coroutine starts, and a null tab list gives a null vendorId.
        currentJob = viewModelScope.launch {
            val vendorId = state.value.tabs?.get(tabIndex)?.vendorId
            fetchRecommendation(
                useCase = ASUseCaseEnum.QUICK_ORDER,
                vendorId = vendorId,
                filterProductsByVendorId = true,
                page = 1,
                pageSize = 50,
            ).collect { feedResult ->
                try {
                    // The header texts are captured only while both are still null, so later feeds
                    // or tabs never change them.
                    if (title.value == null && subtitle.value == null) {
                        title.value = feedResult?.titleInfo?.title
                        subtitle.value = feedResult?.titleInfo?.description
                    }
                    // When the feed or its use case is null, the carousel limit falls back to
                    // Int.MAX_VALUE, which in effect means no limit.
                    val maxItemOnCarousel = feedResult?.useCase?.getMaxItemOnCarousel() ?: Int.MAX_VALUE
                    // Each feed item is mapped to a UI item whose cell props are built for the
                    // carousel location with the feed's use case, DTaaS flag and the given
                    // strings.
                    val mappedResult = feedResult?.toUIModel { item ->
                        getRecommenderCellPropsUseCase(
                            item = item,
                            cardLocation = CardLocation.CAROUSEL,
                            useCase = feedResult.useCase,
                            isDTaaS = feedResult.isDtaas,
                            recommenderCellString = strings,
                        )
                    }
                    // Each emission of the flow runs this update again, so a flow that emits more
                    // than once overwrites the tab and carousel each time.
                    _state.update {
                        // Writes the mapped result straight into the existing tab object. The copy
                        // below then passes on the same tabs list, so the new state shares those
                        // tab objects with the old one.
                        it.tabs?.get(tabIndex)?.recommendations = mappedResult
                        it.copy(
                            tabs = it.tabs,
                            headerProps = SegmentedQuickOrderHeaderProps(
                                title = title.value,
                                subtitle = subtitle.value,
                                isDtass = mappedResult?.isDtaaS,
                            ),
                            carouselProps = SegmentedQuickOrderCarouselProps(
                                maxItemOnCarousel = maxItemOnCarousel,
                                shouldShowLastCard = shouldShowLastCardUseCase(
                                    totalItems = feedResult?.items?.size ?: 0,
                                    maxItemsOnCarousel = maxItemOnCarousel,
                                    hasNextPage = feedResult?.pagination?.hasNextPage ?: false,
                                ),
                            ),
                            useCase = productCellControlUseCase,
                            isRefreshing = false,
                        )
                    }
                } catch (ex: Exception) {
                    // Any exception during mapping or state building clears the carousel and the
                    // whole tab list and stops the spinner. Because tabs becomes null, a later
                    // OnStart can build the tabs again.
                    _state.update { state ->
                        state.copy(
                            carouselProps = null,
                            tabs = null,
                            isRefreshing = false,
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds one tab per vendor, and each tabIndex is the vendor's position in the list. Once tabs
     * exist, later calls do nothing, so repeated OnStart events keep the loaded recommendations. A
     * null vendor list leaves tabs null.
     */
    private fun initialize(vendors: List<MultiVendorUiModel>?) {
        val result = state.value.tabs
        if (result != null) return
        _state.update {
            it.copy(
                tabs = vendors?.mapIndexed { index, multiVendorUIModel ->
                    RecommendationTabUiModel(
                        vendorId = multiVendorUIModel.vendorId,
                        vendorName = multiVendorUIModel.vendorName,
                        tabIndex = index,
                    )
                },
            )
        }
    }

    /**
     * Adds every loaded item of the tab to the cart in one call. If the tab has no recommendations
     * yet, nothing happens.
     */
    private fun onAddAllClick(buttonLabel: String, index: Int) {
        val recommendations: UIRecommendationModel? = state.value.tabs?.get(index)?.recommendations
        if (recommendations != null) {
            val products: List<UIItemModel> = recommendations.items
            // Runs on the injected dispatcher, which defaults to IO, because of the cart service
            // call.
            viewModelScope.launch(dispatcher) {
                // Mapping errors and cart-service errors are both caught here. On failure the
                // dialog stays hidden and no analytics are sent.
                val result = runCatching {
                    val algoProductList = products.map { card -> card.item.getItemToAddToCart() }
                    cartAlgoSellingService.insertOrUpdateAlgoSellingProductsAll(algoProductList)
                }
                if (result.isSuccess) {
                    // The value returned by the cart call is used later as the cartId for each
                    // per-item event. getOrThrow cannot throw here, because success was just
                    // checked.
                    val accountEnergyId = result.getOrThrow()
                    _state.update {
                        it.copy(
                            showAlertDialog = true,
                        )
                    }
                    // Sends one summary event for the whole add-all action, then one add-item
                    // event per product below. All of them use the ADD_ALL_BUTTON method and the
                    // price after discount.
                    analyticsHandler.trackAddAllProducts(
                        addAllProducts = SegmentTracking.logAddAllRecommendation(
                            cardLocation = CardLocation.CAROUSEL,
                            items = products.map { it.item },
                            buttonLabel = buttonLabel,
                        ),
                    )
                    products.forEach { asItemModelWithRecommendationData ->
                        SegmentTracking.logRecommendationAddItem(
                            analyticsHandler,
                            Triple(
                                asItemModelWithRecommendationData.item,
                                recommendations.useCase,
                                null,
                            ),
                            cardLocation = CardLocation.CAROUSEL,
                            method = MethodType.ADD_ALL_BUTTON,
                            price = asItemModelWithRecommendationData.item.getPostOffPrice(),
                            cartId = accountEnergyId,
                        )
                    }
                }
            }
        }
    }

    /**
     * Logs a card click and opens the details page, but only when keyBoardVisibility is true.
     * Otherwise the click is ignored.
     */
    private fun onCardClicked(
        item: ASItemModel,
        keyBoardVisibility: Boolean,
    ) {
        if (keyBoardVisibility) {
            viewModelScope.launch {
                // The details page is opened first, and analytics are logged only after this call
                // returns.
                clickAndOpenDetailsPageCardUseCase(
                    recommendationItem = item,
                    cardLocation = CardLocation.CAROUSEL,
                )
                val recommendationTabUiModel: RecommendationTabUiModel? =
                    state.value.tabs?.get(state.value.actualSelectedTab)
                val account: AccountInfo? = getCurrentAccountUseCase.invoke()

                // totalCards is the number of cards the carousel can show: the smaller of the
                // carousel limit and the loaded item count. For example, a limit of 10 with 15
                // items gives 10. Missing carousel props give 0.
                val recommendationSize =
                    min(
                        state.value.carouselProps?.maxItemOnCarousel ?: 0,
                        recommendationTabUiModel?.recommendations?.items?.size ?: 0,
                    )
                // The clicked item is found by id rather than by equality, because the event
                // carries a plain ASItemModel and not the UI wrapper.
                val clickedItem: UIItemModel? =
                    recommendationTabUiModel
                        ?.recommendations
                        ?.items
                        ?.firstOrNull { it.item.id == item.id }
                // An item that is not found yields indexOf -1, so position 0
                val clickedIndex: Int? =
                    recommendationTabUiModel
                        ?.recommendations
                        ?.items
                        ?.indexOf(clickedItem)
                        ?.plus(1)

                // A missing account sends empty strings for country and id. The position is the
                // 1-based index computed above.
                recommenderEvents.logCardClicked(
                    cardLocation = CardLocation.CAROUSEL,
                    totalCards = recommendationSize,
                    pocCountry = account?.country ?: "",
                    pocId = account?.accountId ?: "",
                    position = clickedIndex,
                    item = item,
                )
                // Saves the click with the item's own position moved down by one through
                // adjustPosition. This is separate from the 1-based index sent to analytics.
                cardClickedPrefs.save(
                    CardClicked(
                        viewName = item.useCase.name,
                        type = CardLocation.CAROUSEL,
                        position = adjustPosition(item.position),
                    ),
                )
            }
        }
    }

    /**
     * Hides the confirmation dialog that a successful add-all showed.
     */
    private fun onDismissClicked() {
        _state.update {
            it.copy(
                showAlertDialog = false,
            )
        }
    }

    /**
     * Rebuilds the cell props of one item in the selected tab, found by id, and puts the updated
     * item back into that tab. The other tabs keep their objects.
     */
    private fun onGetItemProps(
        item: ASItemModel,
        strings: RecommenderCellStrings,
    ) {
        _state.update { state: SegmentedQuickOrderContract.State ->
            val tabUiModel = state.tabs?.get(state.actualSelectedTab)
            val recommendation: UIRecommendationModel? = tabUiModel?.recommendations
            val recommendationList: List<UIItemModel>? = recommendation?.items

            val mappedRecommendationList: UIItemModel? =
                if (recommendation != null && recommendationList != null) {
                    // If no item has the same id, the result is null and the tab's items are left
                    // as they were.
                    recommendationList.firstOrNull { it.item.id == item.id }?.let { searchedItem ->
                        searchedItem.copy(
                            props =
                                getRecommenderCellPropsUseCase(
                                    searchedItem.item,
                                    CardLocation.CAROUSEL,
                                    recommendation.useCase,
                                    recommendation.isDtaaS,
                                    strings,
                                ),
                        )
                    }
                } else {
                    null
                }

            // A new tab list is built here. Unlike getRecommendations, the selected tab and its
            // recommendation model are copied, not changed in place.
            val newTabs: List<RecommendationTabUiModel>? =
                state.tabs?.mapIndexed { index, recommendationTabUiModel ->
                    if (index == state.actualSelectedTab) {
                        recommendationTabUiModel.copy(recommendations = recommendationTabUiModel.recommendations?.let { tabRecommendation ->
                            tabRecommendation.copy(items = tabRecommendation.items.map { itemsUiModel: UIItemModel ->
                                if (itemsUiModel.item.id == mappedRecommendationList?.item?.id) {
                                    mappedRecommendationList
                                } else {
                                    itemsUiModel
                                }
                            })
                        })
                    } else {
                        recommendationTabUiModel
                    }
                }

            state.copy(
                tabs = newTabs,
            )
        }
    }

    /**
     * Passes the action to the host listener. The state does not change.
     */
    private fun onGoToTruckClicked() {
        actionsRecommenderListener.openCart()
    }

    /**
     * Tracks that a carousel card was seen. Positions outside the loaded items are ignored.
     */
    private fun onItemViewed(position: Int) {
        val recommendation: UIRecommendationModel? =
            state.value.tabs?.get(state.value.actualSelectedTab)?.recommendations
        recommendation?.items?.getOrNull(position)?.item?.let { item ->
            val maxItemVisibleOnCarousel = recommendation.useCase.getMaxItemOnCarousel()
            // Positions below the carousel limit are real cards. Any position at or past it is the
            // trailing last card. For example, with a limit of 10 and 15 items, position 4 logs a
            // normal view with numberOfItems 10, while position 10 logs a last-card view.
            if (position < maxItemVisibleOnCarousel) {
                analyticsHandler.trackCardViewed(
                    cardViewed =
                        SegmentTracking.logCardViewedEvent(
                            item = item,
                            useCase = item.useCase,
                            cardLocation = CardLocation.CAROUSEL,
                            price = item.getPostOffPrice(),
                            numberOfItems = min(maxItemVisibleOnCarousel, recommendation.items.size).toLong(),
                            position = position.toLong(),
                        ),
                )
            } else {
                // The last-card event is sent with an empty ASItemModel instead of the item at
                // that position; only the item's use case is passed on.
                analyticsHandler.trackCardViewed(
                    cardViewed =
                        SegmentTracking.logLastCardViewedEvent(
                            item = ASItemModel(),
                            useCase = item.useCase,
                            cardLocation = CardLocation.CAROUSEL,
                        ),
                )
            }
        }
    }

    /**
     * Opens the full order for the vendor of the tab at index, with a null vendor id if there are
     * no tabs. This differs from onShowMoreClicked only in the analytics event it sends first.
     */
    private fun onLastCardClicked(index: Int) {
        analyticsHandler.trackLinkClicked(
            linkClicked =
                SegmentTracking.logLastCardLinkClicked(
                    cardLocation = CardLocation.CAROUSEL,
                    useCase = ASUseCaseEnum.QUICK_ORDER,
                ),
        )
        val vendorId = state.value.tabs?.get(index)?.vendorId
        actionsRecommenderListener.openViewEntireOrder(vendorId)
    }

    /**
     * Tracks the button by its label, then opens the same full-order screen for the tab's vendor.
     */
    private fun onShowMoreClicked(buttonLabel: String, index: Int) {
        analyticsHandler.trackButtonClicked(
            SegmentTracking.logClickButtonSegmentedQuickOrder(buttonLabel),
        )
        val vendorId = state.value.tabs?.get(index)?.vendorId
        actionsRecommenderListener.openViewEntireOrder(vendorId)
    }

    private fun onShowSimilarProductsClicked(itemId: String) {
        analyticsHandler.trackLinkClicked(
            SegmentTracking.logSeeSimilarProductsLinkClicked(CardLocation.CAROUSEL),
        )
        // A coroutine is needed because emit suspends. The replacement screen is shown by whatever
        // collects effect.
        viewModelScope.launch {
            _effect.emit(
                SegmentedQuickOrderContract.Effect.ShowOOSReplacement(
                    id = itemId,
                ),
            )
        }
    }

    /**
     * Selects the tab before anything else, so both the analytics and the fetch work on the new
     * tab. index must be inside the tab list.
     */
    private fun switchTabs(index: Int, strings: RecommenderCellStrings) {
        _state.update {
            it.copy(
                actualSelectedTab = index,
            )
        }
        val tab = state.value.tabs?.get(index)
        analyticsHandler.trackButtonClicked(
            SegmentTracking.logQuickOrderTabChanged(
                multivendorData = RecommenderMultivendorData(
                    name = tab?.vendorName,
                ),
            ),
        )
        val tabRecommendations = tab?.recommendations
        // A tab that has never loaded is fetched. The fetch cancels any earlier job and writes
        // carouselProps from the new feed.
        if (tabRecommendations == null) {
            getRecommendations(index, strings)
        } else {
            // A cached tab needs no fetch, but a fetch still running for another tab is cancelled
            // so that its later result cannot replace the carousel settings set below.
            currentJob?.cancel()
            // The cached model's own use case sets the limit. For example, 12 cached items with a
            // limit of 10 ask shouldShowLastCard with totalItems 12 and maxItemsOnCarousel 10.
            val maxItemOnCarousel =
                tabRecommendations.useCase?.getMaxItemOnCarousel() ?: Int.MAX_VALUE
            _state.update {
                // If carouselProps is null, for example after a failed fetch, it stays null,
                // because copy only runs on an existing value.
                it.copy(
                    carouselProps = it.carouselProps?.copy(
                        maxItemOnCarousel = maxItemOnCarousel,
                        shouldShowLastCard = shouldShowLastCardUseCase(
                            totalItems = tabRecommendations.items.size,
                            maxItemsOnCarousel = maxItemOnCarousel,
                            hasNextPage = tabRecommendations.hasNextPage ?: false,
                        ),
                    ),
                    isRefreshing = false,
                )
            }
        }
    }

    /**
     * Single entry point for UI actions. Each event type calls exactly one handler with the
     * event's fields, and every handler returns without waiting for the coroutines it starts.
     */
    override fun event(event: SegmentedQuickOrderContract.Event) {
        when (event) {
            is SegmentedQuickOrderContract.Event.OnStart -> {
                initialize(event.vendors)
            }

            is SegmentedQuickOrderContract.Event.OnGetRecommendation ->
                getRecommendations(
                    event.tabIndex,
                    event.recommenderCellStrings,
                )

            is SegmentedQuickOrderContract.Event.OnTabSwitched ->
                switchTabs(
                    event.index,
                    event.recommenderCellStrings,
                )

            is SegmentedQuickOrderContract.Event.OnShowMoreClicked ->
                onShowMoreClicked(
                    buttonLabel = event.buttonLabel,
                    index = event.tabIndex,
                )

            is SegmentedQuickOrderContract.Event.OnAddAllClicked ->
                onAddAllClick(
                    buttonLabel = event.buttonLabel,
                    index = event.tabIndex,
                )

            is SegmentedQuickOrderContract.Event.OnGoToTruckClicked -> onGoToTruckClicked()
            is SegmentedQuickOrderContract.Event.OnDismissClicked -> onDismissClicked()
            is SegmentedQuickOrderContract.Event.OnLastCardClicked -> {
                onLastCardClicked(event.tabIndex)
            }

            is SegmentedQuickOrderContract.Event.OnItemViewed ->
                onItemViewed(
                    event.position,
                )

            is SegmentedQuickOrderContract.Event.OnCardClicked -> {
                onCardClicked(event.item, event.keyboardVisibility)
            }

            is SegmentedQuickOrderContract.Event.OnShowSimilarProductsClicked ->
                onShowSimilarProductsClicked(
                    event.itemId,
                )

            is SegmentedQuickOrderContract.Event.OnGetItemProps ->
                onGetItemProps(
                    event.item,
                    event.recommenderCellStrings,
                )
        }
    }
}
