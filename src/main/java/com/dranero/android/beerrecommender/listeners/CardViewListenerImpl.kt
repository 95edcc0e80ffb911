/*
 * Routes a tapped recommendation card to one of the ActionsRecommenderListener screens. Outside
 * the featured-offers use case, the card opens combo or product details depending on the
 * recommendation. Featured-offers cards go to onCardClickedToFeaturedOffers, which uses the
 * promotion type and the FeaturedOffersListenerParameters flags to pick free goods, discount or
 * combo details. When the listener is null, no branch opens anything.
 */
package com.dranero.android.beerrecommender.listeners

import com.dranero.android.beerrecommender.data.enums.ASPromotionTypeEnum
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.RecommendationInfo

class CardViewListenerImpl: CardViewListener {
    override fun onClicked(
        actionsRecommenderListener: ActionsRecommenderListener?,
        recommendationInfo: RecommendationInfo,
        promotionType: ASPromotionTypeEnum?,
        featuredOffersListenerParameters: FeaturedOffersListenerParameters?,
        useCase: ASUseCaseEnum,
        hasMultipleConditionalItems: Boolean?
    ) {
        // Every use case other than FEATURED_OFFERS ignores promotionType, the featured-offers
        // parameters and hasMultipleConditionalItems.
        if (useCase != ASUseCaseEnum.FEATURED_OFFERS) {
            onCardClicked(recommendationInfo, actionsRecommenderListener)
        } else {
            // When the featured-offers parameters are null, a featured-offers click opens nothing.
            featuredOffersListenerParameters?.let {
                onCardClickedToFeaturedOffers(
                    isMinimumAmountEnabled = it.isMinimumAmountEnabled,
                    promotionType = promotionType,
                    platformId = it.platformId,
                    actionsRecommenderListener = actionsRecommenderListener,
                    recommendationInfo = recommendationInfo,
                    linkEnabled = it.linkEnabled,
                    hasMultipleConditionalItems = hasMultipleConditionalItems
                )
            }
        }
    }
}

private fun onCardClicked(recommendationInfo: RecommendationInfo, actionsRecommenderListener: ActionsRecommenderListener?) {
    if (recommendationInfo.isCombo) {
        actionsRecommenderListener?.openComboDetails(recommendationInfo = recommendationInfo)
    } else {
        actionsRecommenderListener?.openProductDetailsFragment(recommendationInfo)
    }
}

private fun onCardClickedToFeaturedOffers(
    isMinimumAmountEnabled: Boolean?,
    promotionType: ASPromotionTypeEnum?,
    platformId: String?,
    actionsRecommenderListener: ActionsRecommenderListener?,
    recommendationInfo: RecommendationInfo,
    linkEnabled: Boolean?,
    hasMultipleConditionalItems: Boolean?,
) {
    // A free good opens either when the minimum amount is enabled and there are multiple
    // conditional items, or when the link is enabled. For example, minimum amount true, multiple
    // items false and link false give false, so nothing opens.
    val isFreeGoods =
        ((isMinimumAmountEnabled == true && hasMultipleConditionalItems == true) || linkEnabled == true) &&
                promotionType == ASPromotionTypeEnum.FREE_GOOD

    // Discounts and interactive combos need the link to be enabled, and the minimum-amount flag
    // plays no part in them.
    val isDiscount = linkEnabled == true && (
            promotionType == ASPromotionTypeEnum.DISCOUNT || promotionType == ASPromotionTypeEnum.STEPPED_DISCOUNT
            )
    val isInteractiveCombo = linkEnabled == true && promotionType == ASPromotionTypeEnum.INTERACTIVE_COMBO
    // The branches are tried in order and at most one runs. A free good with a null platformId
    // opens nothing and does not fall through to a later branch.
    when {
        isFreeGoods -> {
            if (platformId != null) {
                actionsRecommenderListener?.openFreeGoodsDetails(recommendationInfo, platformId)
            }
        }

        isDiscount -> {
            if (platformId != null) {
                actionsRecommenderListener?.openDiscountDetails(recommendationInfo, platformId)
            }
        }

        isInteractiveCombo -> {
            actionsRecommenderListener?.openComboDetails(recommendationInfo = recommendationInfo)
        }
    }
}
