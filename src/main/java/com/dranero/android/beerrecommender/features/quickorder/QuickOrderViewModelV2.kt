/*
 * A view model for a quick-order recommendation carousel. Every UI event enters through one
 * dispatcher method and is turned into updates of a single state flow, one-off effects, analytics
 * calls or navigation through the listener. Loading starts with OnGetRecommendation, which asks
 * for the product card variant and collects the recommendation flow into a UI model whose items
 * carry precomputed cell props. The item-based handlers (viewed, clicked, props refresh, add all)
 * read that stored recommendation and its carousel limit, so they only do work after a
 * recommendation has been loaded.
 */
package com.dranero.android.beerrecommender.features.quickorder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dranero.android.beerrecommender.analytics.AnalyticsHandler
import com.dranero.android.beerrecommender.analytics.RecommenderEvents
import com.dranero.android.beerrecommender.analytics.SegmentHelper
import com.dranero.android.beerrecommender.analytics.SegmentTracking
import com.dranero.android.beerrecommender.converters.RecommendationInfoConverter
import com.dranero.android.beerrecommender.data.enums.ASPromotionTypeEnum
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.enums.MethodType
import com.dranero.android.beerrecommender.enums.ProductCardVariation
import com.dranero.android.beerrecommender.enums.QuickOrderLocation
import com.dranero.android.beerrecommender.extensions.itemToAddToCart
import com.dranero.android.beerrecommender.extensions.maxItemOnCarousel
import com.dranero.android.beerrecommender.extensions.postOffPrice
import com.dranero.android.beerrecommender.listeners.ActionsRecommenderListener
import com.dranero.android.beerrecommender.model.CardClicked
import com.dranero.android.beerrecommender.model.RecommenderCellStrings
import com.dranero.android.beerrecommender.model.toUIModel
import com.dranero.android.beerrecommender.prefs.CardClickedPrefs
import com.dranero.android.beerrecommender.usecases.FetchRecommendationUseCase
import com.dranero.android.beerrecommender.usecases.GetCurrentAccountUseCase
import com.dranero.android.beerrecommender.usecases.GetRecommenderCellPropsUseCase
import com.dranero.android.beerrecommender.usecases.pdp.ClickAndOpenDetailsPageCardUseCaseV2
import com.dranero.android.beerrecommender.usecases.productcard.ProductCardUseCase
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
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Shared state lives in mutableState and is changed only through update. The injected dispatcher
 * is used only for the add-all cart write; every other coroutine runs on the viewModelScope
 * default.
 */
internal class QuickOrderViewModelV2(
    val analyticsHandler: AnalyticsHandler,
    private val actionsRecommenderListener: ActionsRecommenderListener,
    val productCellControlUseCase: ProductCellControlUseCase,
    val cartAlgoSellingService: CartAlgoSellingService,
    private val clickAndOpenDetailsPageCardUseCase: ClickAndOpenDetailsPageCardUseCaseV2,
    private val fetchRecommendation: FetchRecommendationUseCase,
    private val cardClickedPrefs: CardClickedPrefs,
    val shouldShowLastCardUseCase: ShouldShowLastCardUseCase,
    val getRecommenderCellPropsUseCase: GetRecommenderCellPropsUseCase,
    private val getCurrentAccountUseCase: GetCurrentAccountUseCase,
    private val recommenderEvents: RecommenderEvents,
    private val productCardUseCase: ProductCardUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel(), QuickOrderContract {
    private val mutableState = MutableStateFlow(QuickOrderContract.State())
    override val state = mutableState.asStateFlow()
    /**
     * Created with no replay and no buffer, so an effect emitted while nothing collects is dropped
     * rather than held for a later collector.
     */
    private val effectFlow = MutableSharedFlow<QuickOrderContract.Effect>()
    override val effect = effectFlow.asSharedFlow()

    /**
     * Passed as the page argument of the fetch, not as the page size.
     */
    private val defaultPageSize = 1

    /**
     * Passed as the pageSize of the single fetch; the carousel limit is applied separately through
     * maxItemOnCarousel.
     */
    private val limitPageSize = 50

    /**
     * Keeps the running collection so that a repeated OnGetRecommendation cancels it first;
     * otherwise two collectors would keep overwriting the same state.
     */
    private var currentJob: Job? = null

    override fun event(event: QuickOrderContract.Event) {
        when (event) {
            is QuickOrderContract.Event.OnGetRecommendation -> {
                // The variant request and the recommendation collection run as separate coroutines
                // in either order; each copies only its own fields inside update, so neither
                // result overwrites the other.
                getProductCardVariation()
                getRecommendations(event.recommenderCellStrings)
            }
            is QuickOrderContract.Event.OnAddAllClicked -> onAddAllClick(event.buttonLabel)
            is QuickOrderContract.Event.OnGoToTruckClicked -> onGoToTruckClicked()
            is QuickOrderContract.Event.OnShowMoreClicked -> onShowMoreClicked(event.buttonLabel)
            is QuickOrderContract.Event.OnDismissClicked -> onDismissClicked()
            is QuickOrderContract.Event.OnGetItemProps -> onGetItemProps(
                event.item,
                event.recommenderCellStrings
            )
            is QuickOrderContract.Event.OnLastCardClicked -> onLastCardClicked()
            is QuickOrderContract.Event.OnCardClicked -> onCardClicked(
                event.item, event.keyboardVisibility
            )
            is QuickOrderContract.Event.OnItemViewed -> onItemViewed(event.position)
            is QuickOrderContract.Event.OnShowSimilarProductsClicked -> onShowSimilarProductsClicked(
                event.itemId
            )

            is QuickOrderContract.Event.OnLinkClicked -> onLinkClicked(event.item)
            is QuickOrderContract.Event.OnAddButtonClicked -> trackAddButtonClicked()
        }
    }

    private fun trackAddButtonClicked() {
        recommenderEvents.addButtonClicked()
    }

    private fun onShowSimilarProductsClicked(itemId: String) {
        analyticsHandler.trackLinkClicked(
            SegmentTracking.logSeeSimilarProductsLinkClicked(
                CardLocation.CAROUSEL
            )
        )
        // emit is a suspend call, so it is launched in viewModelScope instead of being called
        // directly.
        viewModelScope.launch {
            effectFlow.emit(QuickOrderContract.Effect.ShowOOSReplacement(itemId))
        }
    }

    /**
     * Nothing is logged when no item exists at the position. Positions below maxItemOnCarousel log
     * a card view, and the item count is capped by the carousel limit: with a limit of 10 and 6
     * items, numberOfItems is 6. With 12 items and a limit of 10, position 10 logs the last-card
     * view with an empty item instead, and position 12 logs nothing.
     */
    private fun onItemViewed(position: Int) {
        state.value.recommendation?.items?.elementAtOrNull(position)?.item?.let {
            if (position < state.value.maxItemOnCarousel) {
                val size =
                    min(state.value.maxItemOnCarousel, state.value.recommendation?.items?.size ?: 0)
                analyticsHandler.trackCardViewed(
                    SegmentTracking.logCardViewedEvent(
                        item = it,
                        useCase = it.useCase,
                        cardLocation = CardLocation.CAROUSEL,
                        price = it.postOffPrice,
                        numberOfItems = size.toLong(),
                        position = position.toLong()
                    )
                )
            } else {
                analyticsHandler.trackCardViewed(
                    SegmentTracking.logLastCardViewedEvent(
                        item = ASItemModel(),
                        useCase = it.useCase,
                        cardLocation = CardLocation.CAROUSEL
                    )
                )
            }
        }
    }

    private fun onCardClicked(
        item: ASItemModel,
        keyboardVisibilityChanged: Boolean
    ) {
        // Handles the click only when the flag is true; a false flag drops the click without
        // tracking or navigation.
        if (keyboardVisibilityChanged) {
            viewModelScope.launch {
                val accountInfo = getCurrentAccountUseCase()
                val carouselSize = state.value.maxItemOnCarousel
                val size = state.value.recommendation?.items?.size ?: 0
                val count = min(carouselSize, size)
                val pdpItem = state.value.recommendation?.items?.find { it.item.id == item.id }
                // Gives the 1-based index of the item matched by id. If no item matches, indexOf
                // returns -1 and the index becomes 0; if no recommendation is loaded, the index is
                // null.
                val index = state.value.recommendation?.items?.indexOf(pdpItem)?.plus(1)
                recommenderEvents.logCardClicked(
                    CardLocation.CAROUSEL,
                    count,
                    accountInfo?.country ?: "",
                    accountInfo?.accountId ?: "",
                    index,
                    item
                )
                clickAndOpenDetailsPageCardUseCase.invoke(
                    item,
                    CardLocation.CAROUSEL
                )
                // Saves the item's own position field, shifted by adjustPosition, not the list
                // index computed above: a position of 3 is stored as 2, and 0 stays 0.
                cardClickedPrefs.save(
                    CardClicked(item.useCase.name, CardLocation.CAROUSEL, adjustPosition(item.position))
                )
            }
        }
    }

    /**
     * Shifts positive positions down by one.
     */
    private fun adjustPosition(position: Int) =
        if (position > 0) position - 1 else position

    private fun onLastCardClicked() {
        analyticsHandler.trackLinkClicked(
            SegmentTracking.logLastCardLinkClicked(
                CardLocation.CAROUSEL,
                ASUseCaseEnum.QUICK_ORDER
            )
        )
        // Tracked under the QUICK_ORDER use case no matter what use case the loaded recommendation
        // has.
        actionsRecommenderListener.openViewEntireOrder(null)
    }

    private fun onGetItemProps(
        item: ASItemModel,
        recommenderCellStrings: RecommenderCellStrings
    ) {
        // update may run this lambda more than once if another update lands first, so the props
        // use case can be called repeatedly for one event.
        mutableState.update {
            val oldItem = it.recommendation
            // Only the first item whose id matches is rebuilt with fresh props; it needs the
            // stored recommendation for the use case and DTaaS flag.
            val newProps = it.recommendation?.items?.firstOrNull { it.item.id == item.id }?.let { itemModel ->
                if (oldItem != null) {
                    itemModel.copy(
                        props = getRecommenderCellPropsUseCase.invoke(
                            itemModel.item,
                            CardLocation.CAROUSEL,
                            oldItem.useCase,
                            oldItem.isDtaaS,
                            recommenderCellStrings
                        )
                    )
                } else {
                    null
                }
            }
            // Replaces every list entry whose id equals the rebuilt item's id and leaves the
            // others as they were. With no stored recommendation, the state keeps a null
            // recommendation.
            val recommendation = oldItem?.copy(
                items = oldItem.items.map { itemModel ->
                    if (itemModel.item.id == newProps?.item?.id) {
                        newProps
                    } else {
                        itemModel
                    }
                }
            )
            it.copy(recommendation = recommendation)
        }
    }

    private fun onDismissClicked() {
        // The added-all alert is cleared here once it has been dismissed.
        mutableState.update {
            it.copy(showAlertDialog = false)
        }
    }

    private fun onShowMoreClicked(buttonLabel: String) {
        analyticsHandler.trackButtonClicked(
            SegmentTracking.logClickButtonQuickOrder(
                QuickOrderLocation.RECOMMENDER_CELL,
                buttonLabel
            )
        )
        // Opens the same entire-order view as the last card, but is tracked as a button click with
        // the given label.
        actionsRecommenderListener.openViewEntireOrder(null)
    }

    private fun onGoToTruckClicked() {
        actionsRecommenderListener.openCart()
    }

    private fun getProductCardVariation() {
        viewModelScope.launch {
            runCatching {
                productCardUseCase.requestVariant()
            }.onSuccess { variant ->
                mutableState.update {
                    it.copy(
                        productCardVariation = try {
                            // The variant string is upper-cased and looked up as an enum constant
                            // name; a name with no matching constant throws, and the catch falls
                            // back to CONTROL_GROUP.
                            ProductCardVariation.valueOf(variant.uppercase())
                        } catch (_: Exception) {
                            ProductCardVariation.CONTROL_GROUP
                        }
                    )
                }
            }.onFailure {
                // A failed variant request also falls back to CONTROL_GROUP, so the field is
                // always set once the request ends.
                mutableState.update {
                    it.copy(productCardVariation = ProductCardVariation.CONTROL_GROUP)
                }
            }
        }
    }

    private fun getRecommendations(
        recommenderCellStrings: RecommenderCellStrings
    ) {
        if (currentJob != null){
            currentJob?.cancel()
        }

        currentJob = viewModelScope.launch {
            fetchRecommendation(
                ASUseCaseEnum.QUICK_ORDER,
                page = defaultPageSize,
                pageSize = limitPageSize
            ).collect { recommendationModel ->
                try {
                    // The carousel limit comes from the use case; with no model or no use case it
                    // becomes Int.MAX_VALUE, which means no cap in the min calls of the click and
                    // view handlers.
                    val numberOfCards = recommendationModel?.useCase?.maxItemOnCarousel
                        ?: Int.MAX_VALUE
                    mutableState.update { oldState ->
                        val uiRecommendationModel = recommendationModel?.toUIModel {
                            getRecommenderCellPropsUseCase.invoke(
                                item = it,
                                cardLocation = CardLocation.CAROUSEL,
                                useCase = recommendationModel.useCase,
                                isDTaaS = recommendationModel.isDtaas,
                                recommenderCellString = recommenderCellStrings
                            )
                        }
                        // A null emission still replaces the state, clearing the recommendation,
                        // and computes the last-card flag from 0 items and no next page.
                        oldState.copy(
                            recommendation = uiRecommendationModel,
                            shouldShowLastCard = shouldShowLastCardUseCase(
                                recommendationModel?.items?.size ?: 0,
                                numberOfCards,
                                recommendationModel?.pagination?.hasNextPage ?: false
                            ),
                            maxItemOnCarousel = numberOfCards,
                            productCellControlUseCase = productCellControlUseCase
                        )
                    }
                } catch (e: Exception) {
                    // The catch covers only errors thrown while building the new state inside
                    // collect; the recommendation is cleared and later emissions are still
                    // handled.
                    e.printStackTrace()
                    mutableState.update { it.copy(recommendation = null) }
                }
            }

        }
    }

    private fun onAddAllClick(buttonLabel: String) {
        // Both the recommendation and its items are read once before launching, so the cart write
        // and the analytics use this snapshot even if the state changes meanwhile.
        val recommendation = state.value.recommendation ?: return
        val items = state.value.recommendation?.items ?: return
        // Runs on the injected dispatcher, which is IO by default, because the cart insert is
        // blocking work; the update at the end can run off the main thread because
        // MutableStateFlow.update is atomic.
        viewModelScope.launch(dispatcher) {
            runCatching {
                val products = items.map {
                    it.item.itemToAddToCart
                }
                // All items are written in a single call, and its result is passed as the cart id
                // to each per-item event below.
                cartAlgoSellingService.insertOrUpdateAlgoSellingProductsAll(products)
            }.onSuccess { productAdded ->
                analyticsHandler.trackAddAllProducts(
                    SegmentTracking.logAddAllRecommendation(
                        CardLocation.CAROUSEL,
                        items.map { it.item },
                        buttonLabel
                    )
                )
                // After the single add-all event, one add-item event is logged for each item, all
                // tagged with the add-all method.
                items.forEach {
                    SegmentTracking.logRecommendationAddItem(
                        analyticsHandler = analyticsHandler,
                        cardData = Triple(it.item, recommendation.useCase, null),
                        cardLocation = CardLocation.CAROUSEL,
                        method = MethodType.ADD_ALL_BUTTON,
                        price = it.item.postOffPrice,
                        cartId = productAdded
                    )
                }
                // The added-all alert is shown only on success. A failure is swallowed by runCatching and
                // leaves the state unchanged.
                mutableState.update { it.copy(showAlertDialog = true) }
            }
        }
    }

    private fun onLinkClicked(item: ASItemModel) {
        // Launched in a coroutine because the account lookup is called from suspend code; the
        // screen name and recommendation info are built for every click, even when nothing is
        // opened.
        viewModelScope.launch {
            val accountInfo = getCurrentAccountUseCase()
            val useCase = item.useCase
            val screenName = SegmentHelper.getRecommenderScreenName(
                useCase,
                CardLocation.CAROUSEL
            )

            val itemPromotion = item.getItemPromotion

            val recommendationInfo = RecommendationInfoConverter().convert(item, screenName)
            // Only free-good promotions are handled; a link on an item with no promotion or any
            // other promotion type is neither tracked nor opened.
            if (itemPromotion != null && itemPromotion.promotionType == ASPromotionTypeEnum.FREE_GOOD) {
                recommenderEvents.linkClicked(
                    accountInfo?.country.orEmpty(),
                    "show_offer_details",
                    "show_offer_details",
                    CardLocation.CAROUSEL,
                    item.useCase
                )
                // The converted recommendation info and the promotion's platform id are handed to
                // the listener, which opens the free-goods details.
                actionsRecommenderListener.openFreeGoodsDetails(
                    recommendationInfo,
                    itemPromotion.platformId
                )
            }
        }
    }
}
