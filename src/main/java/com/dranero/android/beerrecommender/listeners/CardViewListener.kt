/*
 * A single-method contract for handling a tap on a recommender card; the app's listener is passed
 * in and may be null.
 */
package com.dranero.android.beerrecommender.listeners

import com.dranero.android.beerrecommender.data.enums.ASPromotionTypeEnum
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.RecommendationInfo

/**
 * Opens the details screen of a clicked recommender card through the app's listener.
 */
interface CardViewListener {
    /**
     * The promotion type and parameters default to null, so callers can omit them;
     * hasMultipleConditionItems has no default but accepts null.
     */
    fun onClicked(
        actionsRecommenderListener: ActionsRecommenderListener?,
        recommendationInfo: RecommendationInfo,
        promotionType: ASPromotionTypeEnum? = null,
        parameters: FeaturedOffersListenerParameters? = null,
        usecase: ASUseCaseEnum,
        hasMultipleConditionItems: Boolean?
    )
}
