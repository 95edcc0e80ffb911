/*
 * Bundles the event, state and effect types that fill UnidirectionalViewModel's three type
 * parameters, nesting them inside the interface that uses them.
 */
package com.dranero.android.beerrecommender.features.forgottenitems

import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.features.UnidirectionalViewModel
import com.dranero.android.beerrecommender.model.RecommenderCellStrings
import com.dranero.android.beerrecommender.model.UIRecommendationModel

interface ForgottenItemsContract : UnidirectionalViewModel<ForgottenItemsContract.State, ForgottenItemsContract.Event, ForgottenItemsContract.Effect> {
    sealed class Event {
        /**
         * vendorId is nullable, so a fetch can be requested without a vendor.
         */
        data class OnFetchRecommendation(
            val vendorId: String?,
            val recommenderCellStrings: RecommenderCellStrings
        ) : Event()

        /**
         * Records the keyboard visibility at the moment of the click alongside the clicked item.
         */
        data class OnItemClicked(val item: ASItemModel, val keyboardVisibility: Boolean) : Event()
        data class OnGetItemProps(val item: ASItemModel, val recommenderCellStrings: RecommenderCellStrings) : Event()
        data class OnItemViewed(val position: Int) : Event()
        object OnLinkClicked : Event()
    }

    /**
     * The defaults give a starting state with no recommendation and refreshing off.
     */
    data class State(
        val recommendation: UIRecommendationModel? = null,
        val refreshing: Boolean = false
    )

    sealed class Effect
}
