/*
 * Drives a carousel of recommended items for the forgotten-items use case. The UI sends events
 * through event, which routes each one to a private handler that fetches data, logs analytics or
 * saves the clicked card. A fetched recommendation passes through the in-cart filter and becomes a
 * UI model whose cells get their props from the cell-props use case, and the result is stored in
 * the single state flow. onItemViewed and onGetItemProps read that stored state, so they do
 * nothing until a fetch has filled it. Props for a single item can later be recomputed without
 * fetching again.
 */
package com.dranero.android.beerrecommender.features.forgottenitems

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beerrecommender.analytics.AnalyticsHandler
import com.dranero.android.beerrecommender.analytics.SegmentTracking
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.extensions.getPostOffPrice
import com.dranero.android.beerrecommender.model.CardClicked
import com.dranero.android.beerrecommender.model.RecommenderCellStrings
import com.dranero.android.beerrecommender.model.toUIModel
import com.dranero.android.beerrecommender.prefs.CardClickedPrefs
import com.dranero.android.beerrecommender.usecases.FetchRecommendationUseCase
import com.dranero.android.beerrecommender.usecases.GetRecommenderCellPropsUseCase
import com.dranero.android.beerrecommender.usecases.forgottenitems.RemoveAddedToCartUseCase
import com.dranero.android.beerrecommender.usecases.pdp.ClickAndOpenDetailsPageCardUseCaseV2
import com.dranero.android.beerrecommender.usecases.productcellcontrol.ProductCellControlUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the carousel state as one immutable snapshot that is replaced through copy, so collectors
 * of state always see a complete recommendation.
 */
internal class ForgottenItemsViewModel(
    private val fetchRecommendationUseCase: FetchRecommendationUseCase,
    val productCellControlUseCase: ProductCellControlUseCase,
    private val removeAddedToCartUseCase: RemoveAddedToCartUseCase,
    private val clickAndOpenDetailsPageCardUseCase: ClickAndOpenDetailsPageCardUseCaseV2,
    private val getRecommenderCellPropsUseCase: GetRecommenderCellPropsUseCase,
    private val analyticsHandler: AnalyticsHandler,
    private val cardClickedPrefs: CardClickedPrefs
) : ViewModel(), ForgottenItemsContract {
    /**
     * Keeps the running collection so that a new fetch can cancel it first.
     */
    private var fetchRecommendationJob: Job? = null
    private val _state = MutableStateFlow(ForgottenItemsContract.State())

    override val state = _state.asStateFlow()

    private val _effect = MutableSharedFlow<ForgottenItemsContract.Effect>()
    override val effect = _effect.asSharedFlow()

    /**
     * Passed as the page argument, so each fetch requests page 1 with up to 100 items.
     */
    private val defaultPageSize = 1
    private val limitPageSize = 100

    override fun event(event: ForgottenItemsContract.Event) {
        when (event) {
            is ForgottenItemsContract.Event.OnFetchRecommendation -> {
                fetchRecommendation(
                    event.vendorId,
                    event.recommenderCellStrings
                )
            }
            is ForgottenItemsContract.Event.OnLinkClicked -> onLinkClicked()
            is ForgottenItemsContract.Event.OnItemClicked -> onItemClicked(event.item, event.keyboardVisibility)
            is ForgottenItemsContract.Event.OnItemViewed -> onItemViewed(event.position)
            is ForgottenItemsContract.Event.OnGetItemProps -> onGetItemProps(
                event.item,
                event.recommenderCellStrings
            )
        }
    }

    private fun fetchRecommendation(vendorId: String?, recommenderCellStrings: RecommenderCellStrings) {
        // Cancelling first stops an older flow, for example one started with another vendorId,
        // from overwriting the state written by the newer request.
        fetchRecommendationJob?.cancel()
        fetchRecommendationJob = viewModelScope.launch {
            fetchRecommendationUseCase(
                ASUseCaseEnum.FORGOTTEN_ITEMS,
                vendorId = vendorId,
                page = defaultPageSize,
                pageSize = limitPageSize
            ).collect { recommendation ->
                // Items already in the cart are dropped before the result reaches the UI state
                val filteredRecommendation = removeAddedToCartUseCase(recommendation)
                // A null emission leaves the state untouched. Props are built from the unfiltered
                // recommendation's useCase and isDtaas, while the items come from the filtered
                // copy.
                recommendation?.let {
                    _state.update { currentState ->
                        currentState.copy(
                            recommendation = filteredRecommendation?.toUIModel { item ->
                                getRecommenderCellPropsUseCase.invoke(
                                    item,
                                    CardLocation.CAROUSEL,
                                    recommendation.useCase,
                                    recommendation.isDtaas,
                                    recommenderCellStrings
                                )
                            }
                        )
                    }
                }
            }
        }
    }

    private fun onLinkClicked() {
        val event = SegmentTracking.logSeeSimilarProductsLinkClicked(CardLocation.CAROUSEL)
        analyticsHandler.trackLinkClicked(event)
    }

    private fun onItemClicked(item: ASItemModel, keyboardVisibility: Boolean) {
        // The click opens the details page and records the card only when keyboardVisibility is
        // true. Otherwise the event has no effect.
        if (keyboardVisibility) {
            clickAndOpenDetailsPageCardUseCase(
                recommendationItem = item,
                cardLocation = CardLocation.CAROUSEL
            )
            // Saves the clicked card's use case name, carousel location and adjusted position, so
            // the last click is kept beyond this view model.
            cardClickedPrefs.save(
                CardClicked(
                    viewName = item.useCase.name,
                    type = CardLocation.CAROUSEL,
                    position = adjustPosition(item.position)
                )
            )
        }
    }

    /**
     * Moves any positive position down by one and leaves zero or a negative value as it is. For
     * example, 3 becomes 2, 1 becomes 0, and 0 stays 0.
     */
    private fun adjustPosition(position: Int): Int {
        return if (position > 0) {
            position - 1
        } else {
            position
        }
    }

    private fun onItemViewed(position: Int) {
        // getOrNull makes a position outside the current list, or a call before any fetch, log
        // nothing instead of throwing.
        val item = _state.value.recommendation?.items?.getOrNull(position)
        item?.let {
            // The viewed event reports the post-off price and the adapter position converted to
            // Long. The fifth argument is always null here.
            val event = SegmentTracking.logCardViewedEvent(
                item.item,
                ASUseCaseEnum.FORGOTTEN_ITEMS,
                CardLocation.CAROUSEL,
                item.item.getPostOffPrice(),
                null,
                position.toLong()
            )
            analyticsHandler.trackCardViewed(
                cardViewed = event
            )
        }
    }

    /**
     * Recomputes props for one item inside the stored recommendation and leaves every other item
     * unchanged. With no stored recommendation the state stays as it was.
     */
    private fun onGetItemProps(item: ASItemModel, recommenderCellStrings: RecommenderCellStrings) {
        _state.update { state ->
            state.copy(
                recommendation = state.recommendation?.let { recommendation ->
                    val selectedItem = state.recommendation.items?.firstOrNull {
                        // Matching is by id, so the item passed in can be a different instance
                        // from the one held in state.
                        it.item.id == item.id
                    }?.run {
                        val props = getRecommenderCellPropsUseCase(
                            this.item,
                            CardLocation.CAROUSEL,
                            recommendation.useCase,
                            recommendation.isDtaaS,
                            recommenderCellStrings
                        )
                        copy(
                            props = props
                        )
                    }
                    // Every item that shares the selected id is replaced by the same recomputed
                    // copy. If ids repeat, all of those items receive the props of the first
                    // match.
                    recommendation.copy(
                        items = recommendation.items.map { uiItemModel ->
                            if (uiItemModel.item.id == selectedItem?.item?.id) {
                                selectedItem
                            } else {
                                uiItemModel
                            }
                        }
                    )
                }
            )
        }
    }
}
