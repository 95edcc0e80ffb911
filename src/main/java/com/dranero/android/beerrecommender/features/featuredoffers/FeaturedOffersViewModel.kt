/*
 * Backs a featured-offers carousel by turning UI events into state updates, analytics calls and
 * one-off effects. All UI input enters through event, which sends each event type to a private
 * handler. The fetch handler streams recommendations into the state flow, with item props built
 * per card. The click, link and view handlers read the current state and log analytics before
 * opening details or emitting an effect. The fetch event must come first, because every other
 * handler reads items from the recommendation it stores.
 */
package com.dranero.android.beerrecommender.features.featuredoffers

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
import com.dranero.android.beerrecommender.enums.CardLocation.CAROUSEL
import com.dranero.android.beerrecommender.enums.ProductCardVariation
import com.dranero.android.beerrecommender.extensions.postOffPrice
import com.dranero.android.beerrecommender.listeners.ActionsRecommenderListener
import com.dranero.android.beerrecommender.model.RecommenderCellStrings
import com.dranero.android.beerrecommender.model.toUIModel
import com.dranero.android.beerrecommender.usecases.FetchRecommendationUseCase
import com.dranero.android.beerrecommender.usecases.GetCurrentAccountUseCase
import com.dranero.android.beerrecommender.usecases.GetRecommenderCellPropsUseCase
import com.dranero.android.beerrecommender.usecases.pdp.ClickAndOpenDetailsPageCardUseCaseV2
import com.dranero.android.beerrecommender.usecases.productcard.ProductCardUseCase
import com.dranero.android.beerrecommender.usecases.productcellcontrol.ProductCellControlUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FeaturedOffersViewModel(
    private val fetchRecommendationUseCase: FetchRecommendationUseCase,
    val productCellControlUseCase: ProductCellControlUseCase,
    internal val getRecommenderCellPropsUseCase: GetRecommenderCellPropsUseCase,
    private val analyticsHandler: AnalyticsHandler,
    private val clickAndOpenDetailsPageCardUseCase: ClickAndOpenDetailsPageCardUseCaseV2,
    private val getCurrentAccountUseCase: GetCurrentAccountUseCase,
    private val recommenderEvents: RecommenderEvents,
    private val actionsRecommenderListener: ActionsRecommenderListener,
    private val productCardUseCase: ProductCardUseCase,
) :
    ViewModel(),
    FeaturedOffersContract {

    /**
     * Holds the running recommendation collection, so a new fetch can cancel it and only the
     * latest stream writes to state.
     */
    private var fetchRecommendationJob: Job? = null

    /**
     * Single source of UI state; every write goes through update, whose copy-and-compare keeps
     * concurrent coroutines from losing each other's changes.
     */
    internal val mutableState = MutableStateFlow(FeaturedOffersContract.State())
    override val state = mutableState.asStateFlow()

    /**
     * Created with no replay and no buffer, so emit waits for current collectors and an effect
     * sent while nothing collects is lost.
     */
    private val effectFlow = MutableSharedFlow<FeaturedOffersContract.Effect>()
    override val effect: SharedFlow<FeaturedOffersContract.Effect> = effectFlow.asSharedFlow()

    /**
     * Neither value is assigned anywhere in this class, so both go to the use case as null.
     */
    private var defaultPageSize: Int? = null
    private var limitPageSize: Int? = null

    /**
     * Cancels the previous job first, so two overlapping fetches cannot both keep writing state. A
     * null model clears the recommendation, and each item's props are built with the carousel
     * location and the model's use case.
     */
    private fun fetchRecommendation(recommenderCellStrings: RecommenderCellStrings) {
        fetchRecommendationJob?.cancel()
        fetchRecommendationJob = viewModelScope.launch {
            fetchRecommendationUseCase.invoke(
                ASUseCaseEnum.FEATURED_OFFERS,
                page = defaultPageSize,
                pageSize = limitPageSize
            )
                .collect { recommendationModel ->

                    mutableState.update {
                        it.copy(
                            recommendation = recommendationModel?.toUIModel { item ->
                                getRecommenderCellPropsUseCase.invoke(
                                    item = item,
                                    cardLocation = CAROUSEL,
                                    useCase = recommendationModel.useCase,
                                    isDTaaS = recommendationModel.isDtaas,
                                    recommenderCellString = recommenderCellStrings
                                )
                            }
                        )
                    }
                }
        }
    }

    /**
     * Launched next to the fetch, so the two coroutines may finish in either order. They set
     * different fields through update, so neither overwrites the other.
     */
    private fun getProductCardVariation() {
        viewModelScope.launch {
            // runCatching turns any exception from the request into a failure result instead of
            // letting it escape the coroutine.
            val productCardVariant = runCatching { productCardUseCase.requestVariant() }
            if (productCardVariant.isSuccess) {
                mutableState.update { state ->
                    state.copy(
                        productCardVariation = try {
                            // The result is upper-cased before the enum lookup, so "abc" is looked
                            // up as "ABC". A null result or an unknown name throws here.
                            ProductCardVariation.valueOf(productCardVariant.getOrNull()!!.uppercase())
                        } catch (ex: Exception) {
                            // Any lookup failure falls back to the control group, just as a failed
                            // request does below.
                            ProductCardVariation.CONTROL_GROUP
                        }
                    )
                }
            }

            if (productCardVariant.isFailure) {
                mutableState.update { state ->
                    state.copy(
                        productCardVariation = ProductCardVariation.CONTROL_GROUP
                    )
                }
            }
        }
    }

    private fun onCardClicked(item: ASItemModel) {
        viewModelScope.launch {
            // The account may be null. Its country and id then reach the event as empty strings.
            val account = getCurrentAccountUseCase()

            // Counts the cards currently held, or 0 when nothing has been fetched.
            val totalItems = state.value.recommendation?.items?.size ?: 0

            val itemPosition = state.value.recommendation?.items?.find { it.item.id == item.id }

            // The logged position is 1-based: the third card gives 3. An id that is not found
            // makes indexOf return -1, so 0 is logged. It is null only when there is no
            // recommendation.
            val index = state.value.recommendation?.items?.indexOf(itemPosition)?.let { it + 1 }

            // The click is logged before the details page is opened, inside the same coroutine.
            recommenderEvents.logCardClicked(
                CAROUSEL,
                totalItems,
                account?.country ?: "",
                account?.accountId ?: "",
                index,
                item
            )

            clickAndOpenDetailsPageCardUseCase.invoke(
                recommendationItem = item,
                cardLocation = CAROUSEL
            )
        }
    }

    /**
     * Rebuilds props for one card inside the atomic update. Because update may rerun its block
     * under contention, the props use case can be called more than once for one event.
     */
    private fun onGetItemProps(item: ASItemModel, recommenderCellStrings: RecommenderCellStrings) {
        mutableState.update {
            val currentRecommendation = it.recommendation

            // Takes the first card with a matching id and builds props from the card already in
            // state, not from the item passed in.
            val updatedItem = it.recommendation?.items?.find { item.id == it.item.id }
                ?.let { currentItem ->
                    currentRecommendation?.let { recommendation ->
                        currentItem.copy(
                            props = getRecommenderCellPropsUseCase.invoke(
                                item = currentItem.item,
                                cardLocation = CAROUSEL,
                                useCase = recommendation.useCase,
                                isDTaaS = recommendation.isDtaaS,
                                recommenderCellString = recommenderCellStrings
                            )
                        )
                    }
                }

            // Every card whose id equals the updated card's id is replaced, so duplicate ids all
            // get the same props.
            it.copy(
                recommendation = it.recommendation?.copy(
                    items = it.recommendation.items.map { currentItem ->
                        if (currentItem.item.id == updatedItem?.item?.id) {
                            updatedItem
                        } else {
                            currentItem
                        }
                    }
                )
            )
        }
    }

    /**
     * Runs synchronously on the caller's thread. Here the position is 0-based, unlike the 1-based
     * index logged on click.
     */
    private fun onItemViewed(position: Int) {
        // getOrNull makes out-of-range positions, or a missing recommendation, a silent no-op.
        val recommendedItem = state.value.recommendation?.items?.getOrNull(position)
        recommendedItem?.let {
            analyticsHandler.trackCardViewed(
                SegmentTracking.logCardViewedEvent(
                    item = it.item,
                    useCase = ASUseCaseEnum.FEATURED_OFFERS,
                    cardLocation = CAROUSEL,
                    price = it.item.postOffPrice,
                    null,
                )
            )
        }
    }

    private fun onLinkClicked(item: ASItemModel) {
        viewModelScope.launch {
            val account = getCurrentAccountUseCase()

            // The screen name comes from the item's own use case, while the location is fixed to
            // the carousel.
            val screenName =
                SegmentHelper.getRecommenderScreenName(useCase = item.useCase, cardLocation = CAROUSEL)

            val recommendationInfo = RecommendationInfoConverter().convert(
                recommendationItem = item,
                screenName = screenName
            )

            val promotion = item.getItemPromotion

            // Only free-good promotions are handled. A null promotion or any other type leaves the
            // coroutine with nothing logged or opened.
            when (promotion?.promotionType) {
                ASPromotionTypeEnum.FREE_GOOD -> {
                    recommenderEvents.linkClicked(
                        country = account?.country ?: "",
                        label = "show_offer_details",
                        name = "show_offer_details",
                        cardLocation = CAROUSEL,
                        useCase = item.useCase
                    )

                    // Runs after the link event is logged and passes along the promotion's
                    // platform id.
                    actionsRecommenderListener.openFreeGoodsDetails(
                        recommendationInfo = recommendationInfo,
                        platformId = promotion.platformId
                    )
                }
                else -> return@launch
            }
        }
    }

    /**
     * Tracking runs at once, while the effect is emitted in a coroutine because emit can suspend
     * until collectors receive it.
     */
    private fun onShowSimilarProductsClicked(itemId: String) {
        analyticsHandler.trackLinkClicked(
            SegmentTracking.logSeeSimilarProductsLinkClicked(CAROUSEL)
        )

        viewModelScope.launch {
            effectFlow.emit(FeaturedOffersContract.Effect.ShowOOSReplacement(itemId))
        }
    }

    private fun trackAddButtonClicked() {
        recommenderEvents.addButtonClicked()
    }

    /**
     * The when is used as the return value and covers every event type listed here. A fetch event
     * starts the variant request and the recommendation stream together.
     */
    override fun event(event: FeaturedOffersContract.Event) =
        when (event) {
            is FeaturedOffersContract.Event.OnFetchRecommendation -> {
                getProductCardVariation()
                fetchRecommendation(event.recommenderCellStrings)
            }

            is FeaturedOffersContract.Event.OnCardClicked -> {
                onCardClicked(event.item)
            }

            is FeaturedOffersContract.Event.OnGetItemProps -> {
                onGetItemProps(event.item, event.recommenderCellStrings)
            }

            is FeaturedOffersContract.Event.OnItemViewed -> {
                onItemViewed(event.position)
            }

            is FeaturedOffersContract.Event.OnLinkClicked -> {
                onLinkClicked(event.item)
            }

            is FeaturedOffersContract.Event.OnShowSimilarProductsClicked -> {
                onShowSimilarProductsClicked(event.itemId)
            }

            is FeaturedOffersContract.Event.OnAddButtonClicked -> {
                trackAddButtonClicked()
            }
        }
}
