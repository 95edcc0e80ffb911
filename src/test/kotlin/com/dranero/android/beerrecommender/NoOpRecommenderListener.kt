/*
 * Lets tests build recommender parts that need an ActionsRecommenderListener with no screen behind
 * them. RecommenderDITest binds one instance into Koin and hands it to list adapters, while
 * RecommenderCardClickTest subclasses it and records only the four details calls.
 */
package com.dranero.android.beerrecommender

import com.dranero.android.beerrecommender.data.model.RecommendationInfo
import com.dranero.android.beerrecommender.listeners.ActionsRecommenderListener

/** The recommender's navigation with no screen behind it: each call does nothing, unless a test overrides it. */
open class NoOpRecommenderListener : ActionsRecommenderListener {
    override fun openProductDetailsFragment(recommendationInfo: RecommendationInfo) {}
    override fun openComboDetails(recommendationInfo: RecommendationInfo) {}
    override fun openContextualPopup() {}
    override fun openViewEntireOrder(supplierUuid: String?) {}
    override fun navigateBack() {}
    override fun openHexaFilter() {}
    override fun openHexaSort() {}
    /**
     * platformId is nullable here but not in openDiscountDetails, and each override must keep its
     * interface signature exactly.
     */
    override fun openFreeGoodsDetails(recommendationInfo: RecommendationInfo, platformId: String?) {}
    override fun openDiscountDetails(recommendationInfo: RecommendationInfo, platformId: String) {}
    override fun openCart() {}
}
