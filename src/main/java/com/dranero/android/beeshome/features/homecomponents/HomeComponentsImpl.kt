package com.dranero.android.beeshome.features.homecomponents

import android.content.Context
import androidx.compose.runtime.Composable
import unnamed.DealsActionsListener
import unnamed.HomeComponents
import unnamed.RecommenderActions

/**
 * The home's hosted sections from their features: the featured offers and the quick order from
 * the recommender, the top deals from the deals.
 */
class HomeComponentsImpl(
    private val recommenderActions: RecommenderActions,
    private val dealsActionsListener: DealsActionsListener
) : HomeComponents {

    override fun loadFeaturedOffers(callback: ((@Composable () -> Unit)?) -> Unit) {
        callback(recommenderActions.featuredOffersComposable())
    }

    override fun loadQuickOrder(value: String, context: Context, callback: ((@Composable () -> Unit)?) -> Unit) {
        callback(recommenderActions.quickOrderComposable(value, context))
    }

    override fun loadTopDeals(isVisible: Boolean, callback: ((@Composable () -> Unit)?) -> Unit) {
        dealsActionsListener.getTopDealsComponent(isVisible, callback)
    }
}
