/*
 * Describes the inputs, screen state and one-off outputs of a recommendation carousel's view
 * model, which implements this interface with these three nested types. The UI sends Event values,
 * reads a single immutable State, and receives Effect values. Each event carries the data its
 * action needs, such as display strings, a button label, an item or a position.
 */
package com.dranero.android.beerrecommender.features.quickorder

import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.enums.ProductCardVariation
import com.dranero.android.beerrecommender.features.UnidirectionalViewModel
import com.dranero.android.beerrecommender.model.RecommenderCellStrings
import com.dranero.android.beerrecommender.model.UIRecommendationModel
import com.dranero.android.beerrecommender.ui.common.HEXARecommenderActions
import com.dranero.android.beerrecommender.usecases.productcellcontrol.ProductCellControlUseCase

interface QuickOrderContract : UnidirectionalViewModel<QuickOrderContract.State, QuickOrderContract.Event, QuickOrderContract.Effect> {

    sealed class Event {
        data class OnGetRecommendation(val forceUpdate: Boolean, val recommenderCellStrings: RecommenderCellStrings) : Event()
        data class OnAddAllClicked(val buttonLabel: String) : Event()
        data class OnGetItemProps(val item: ASItemModel, val recommenderCellStrings: RecommenderCellStrings) : Event()
        data class OnShowMoreClicked(val buttonLabel: String) : Event()
        data class OnAddButtonClicked(val item: ASItemModel) : Event()
        data class OnLinkClicked(val item: ASItemModel) : Event()
        data class OnCardClicked(val item: ASItemModel, val keyboardVisibility: Boolean) : Event()
        data class OnShowSimilarProductsClicked(val itemId: String) : Event()
        data class OnItemViewed(val position: Int) : Event()
        /**
         * Actions with no data are singletons, so every instance of one compares equal to every
         * other.
         */
        object OnLastCardClicked : Event()
        object OnGoToTruckClicked : Event()
        object OnDismissClicked : Event()
    }

    /**
     * Every field has a default, so State() is a valid initial value; recommendation,
     * productCardVariation and productCellControlUseCase start null.
     */
    data class State(
        val recommendation: UIRecommendationModel? = null,
        val refreshing: Boolean = false,
        val shouldShowLastCard: Boolean = false,
        val maxItemOnCarousel: Int = 0,
        val showAlertDialog: Boolean = false,
        val productCardVariation: ProductCardVariation? = null,
        val hexaRecommenderActions: HEXARecommenderActions = HEXARecommenderActions(),
        val productCellControlUseCase: ProductCellControlUseCase? = null
    )

    sealed class Effect {
        /**
         * Kept apart from State as a one-off output; it carries only the id of the item it
         * concerns.
         */
        data class ShowOOSReplacement(val id: String) : Effect()
    }
}
