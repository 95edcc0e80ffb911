/*
 * Defines the contract for a unidirectional view model behind a tabbed recommendation carousel.
 * The view sends Event values in, the view model exposes one immutable State snapshot, and one-off
 * Effect values carry actions that should not stay in state.
 */
package com.dranero.android.beerrecommender.features.segmentedquickorder

import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.features.UnidirectionalViewModel
import com.dranero.android.beerrecommender.features.segmentedquickorder.carousel.SegmentedQuickOrderCarouselProps
import com.dranero.android.beerrecommender.model.RecommenderCellStrings
import com.dranero.android.beerrecommender.model.experiment.MultiVendorUiModel
import com.dranero.android.beerrecommender.model.experiment.RecommendationTabUiModel
import com.dranero.android.beerrecommender.usecases.productcellcontrol.ProductCellControlUseCase

interface SegmentedQuickOrderContract :
    UnidirectionalViewModel<SegmentedQuickOrderContract.State, SegmentedQuickOrderContract.Event, SegmentedQuickOrderContract.Effect> {
    sealed class Event {
        data class OnStart(val vendors: List<MultiVendorUiModel>?) : Event()
        data class OnTabSwitched(val index: Int, val recommenderCellStrings: RecommenderCellStrings) : Event()
        object OnDismissClicked : Event()
        object OnGoToTruckClicked : Event()
        data class OnItemViewed(val position: Int) : Event()
        data class OnGetItemProps(
            val item: ASItemModel,
            val recommenderCellStrings: RecommenderCellStrings,
        ) : Event()

        /**
         * tabIndex defaults to 0, the same tab State selects by default, so a request made before
         * any tab switch targets the initially selected tab.
         */
        data class OnGetRecommendation(
            val tabIndex: Int = 0,
            val recommenderCellStrings: RecommenderCellStrings,
        ) : Event()

        data class OnShowMoreClicked(val buttonLabel: String, val tabIndex: Int) : Event()
        data class OnCardClicked(val item: ASItemModel, val keyboardVisibility: Boolean) : Event()
        data class OnAddAllClicked(val buttonLabel: String, val tabIndex: Int) : Event()
        /**
         * Like OnGetRecommendation, omitting tabIndex means tab 0.
         */
        data class OnLastCardClicked(val tabIndex: Int = 0) : Event()
        data class OnShowSimilarProductsClicked(val itemId: String) : Event()
    }

    /**
     * Effects are delivered separately from State, so a screen can act on each one without it
     * replaying when the state is re-read.
     */
    sealed class Effect {
        data class ShowOOSReplacement(val id: String) : Effect()
    }

    /**
     * Every field has a default, so State() is the starting snapshot: tab 0 selected, nullable
     * fields still null, no alert dialog and not refreshing.
     */
    data class State(
        val actualSelectedTab: Int = 0,
        val tabs: List<RecommendationTabUiModel>? = null,
        val headerProps: SegmentedQuickOrderHeaderProps? = null,
        val carouselProps: SegmentedQuickOrderCarouselProps? = null,
        val useCase: ProductCellControlUseCase? = null,
        val showAlertDialog: Boolean = false,
        val isRefreshing: Boolean = false,
    )
}
