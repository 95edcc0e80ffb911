/*
 * Declares the state, input events and side effects of a featured-offers screen, and binds them as
 * the three type arguments of UnidirectionalViewModel, so an implementing view model is typed to
 * hold State, receive Event and emit Effect.
 */
package com.dranero.android.beerrecommender.features.featuredoffers

import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.enums.ProductCardVariation
import com.dranero.android.beerrecommender.features.UnidirectionalViewModel
import com.dranero.android.beerrecommender.model.RecommenderCellStrings
import com.dranero.android.beerrecommender.model.UIRecommendationModel

interface FeaturedOffersContract :
    UnidirectionalViewModel<FeaturedOffersContract.State, FeaturedOffersContract.Event, FeaturedOffersContract.Effect> {
    /**
     * Every field has a default, so State() starts with no recommendation, not refreshing and no
     * card variation chosen.
     */
    data class State(
        val recommendation: UIRecommendationModel? = null,
        val refreshing: Boolean = false,
        val productCardVariation: ProductCardVariation? = null,
    )

    sealed class Event {
        data class OnFetchRecommendation(val recommenderCellStrings: RecommenderCellStrings) : Event()
        data class OnAddButtonClicked(val item: ASItemModel) : Event()
        /**
         * Unlike the other item events, this one also carries the cell strings along with the
         * item.
         */
        data class OnGetItemProps(val item: ASItemModel, val recommenderCellStrings: RecommenderCellStrings) : Event()
        data class OnCardClicked(val item: ASItemModel) : Event()
        data class OnLinkClicked(val item: ASItemModel) : Event()
        /**
         * Carries only an item id string, not a full ASItemModel.
         */
        data class OnShowSimilarProductsClicked(val itemId: String) : Event()
        data class OnItemViewed(val position: Int) : Event()
    }

    sealed class Effect {
        /**
         * The one effect case, identified only by an id string.
         */
        data class ShowOOSReplacement(val id: String) : Effect()
    }
}
