package com.dranero.android.beerrecommender.listeners

import com.dranero.android.beerrecommender.data.model.RecommendationInfo

/**
 * Free-goods and discount details take a platform id besides the recommendation; a free good's
 * may be missing, and then nothing opens.
 */
interface ActionsRecommenderListener {
    fun openProductDetailsFragment(recommendationInfo: RecommendationInfo)
    fun openComboDetails(recommendationInfo: RecommendationInfo)
    fun openContextualPopup()
    fun openViewEntireOrder(supplierUuid: String?)
    fun navigateBack()
    fun openHexaFilter()
    fun openHexaSort()
    fun openFreeGoodsDetails(
        recommendationInfo: RecommendationInfo,
        platformId: String?
    )
    fun openDiscountDetails(
        recommendationInfo: RecommendationInfo,
        platformId: String
    )
    fun openCart()
}
