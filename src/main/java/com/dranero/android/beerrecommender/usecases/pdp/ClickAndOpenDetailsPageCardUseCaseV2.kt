/*
 * Handles a card click like the older use case, but its listeners and repository are given at
 * construction and it has no keyboard check or click saving. After the use-case check and the list
 * flag for the quick-order group, it builds the recommendation info, reads two flags from the
 * repository configs and works out a promotion type. It then passes everything, with the
 * promotion's platform id, to the card view listener.
 */
package com.dranero.android.beerrecommender.usecases.pdp

import com.dranero.android.beerrecommender.analytics.SegmentHelper
import com.dranero.android.beerrecommender.converters.RecommendationInfoConverter
import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.data.enums.ASItemEnum
import com.dranero.android.beerrecommender.data.enums.ASPromotionTypeEnum
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.listeners.ActionsRecommenderListener
import com.dranero.android.beerrecommender.listeners.CardViewListener
import com.dranero.android.beerrecommender.listeners.FeaturedOffersListenerParameters

class ClickAndOpenDetailsPageCardUseCaseV2(
    private val actionsRecommenderListener: ActionsRecommenderListener?,
    private val cardViewListener: CardViewListener,
    private val recommenderRepository: RecommenderRepository
) {

    operator fun invoke(
        recommendationItem: ASItemModel,
        cardLocation: CardLocation
    ) {

        if (!verifyPDPActivatedByUseCase(recommendationItem.useCase)) return

        // Membership of the group, rather than two fixed values, decides whether a list click sets
        // the view-entire-order flag.
        if (ASUseCaseEnum.QUICK_ORDER_GROUP.contains(recommendationItem.useCase)) {
            if (cardLocation == CardLocation.LIST) {
                Configuration.instance.setOnCardClickedViewEntireOrderToPdp(true)
            }
        }

        val screenView = SegmentHelper.getRecommenderScreenName(recommendationItem.useCase, cardLocation)

        val recommendationInfo = RecommendationInfoConverter().convert(
            recommendationItem,
            screenView
        )

        // Comparing with true makes an absent (null) flag count as false; getConfigs is called
        // once per flag.
        val isFeaturedOfferEnable = recommenderRepository.getConfigs().featuredOffersLinkEnabled == true
        val isMinimumAmountEnabled = recommenderRepository.getConfigs().isMinimumAmountEnabled == true
        val hasPromotion = recommendationItem.getItemPromotion != null

        // Unlike the older use case, the listener also receives the promotion type and
        // featured-offers parameters built from the repository flags.
        cardViewListener.onClicked(
            actionsRecommenderListener,
            recommendationInfo,
            promotionType = getPromotionType(hasPromotion, recommendationItem),
            parameters = FeaturedOffersListenerParameters(
                platformId = recommendationItem.getItemPromotion?.platformId,
                linkEnabled = isFeaturedOfferEnable,
                isMinimumAmountEnabled = isMinimumAmountEnabled
            ),
            usecase = recommendationItem.useCase,
            hasMultipleConditionItems = recommendationItem.getItemPromotion?.hasMultipleConditionItems
        )
    }

    /**
     * An item with a promotion uses that promotion's type; otherwise the type comes from the item
     * type alone.
     */
    private fun getPromotionType(
        hasPromotion: Boolean,
        recommendationItem: ASItemModel
    ): ASPromotionTypeEnum? {
        return if (hasPromotion) {
            recommendationItem.getItemPromotion?.promotionType
        } else {
            getPromotionTypeByItemType(recommendationItem)
        }
    }

    /**
     * Only combo items map to the interactive-combo type; every other item type yields null, so
     * the listener gets no promotion type.
     */
    private fun getPromotionTypeByItemType(recommendationItem: ASItemModel): ASPromotionTypeEnum? {
        return if (recommendationItem.type == ASItemEnum.COMBO) {
            ASPromotionTypeEnum.INTERACTIVE_COMBO
        } else {
            null
        }
    }

    /**
     * This is the same check as in the older use case, plus FEATURED_OFFERS; a null use case
     * yields false.
     */
    fun verifyPDPActivatedByUseCase(useCase: ASUseCaseEnum? = null): Boolean {
        return when (useCase) {
            ASUseCaseEnum.QUICK_ORDER,
            ASUseCaseEnum.REGULARS,
            ASUseCaseEnum.CROSS_SELL_UP_SELL,
            ASUseCaseEnum.FORGOTTEN_ITEMS,
            ASUseCaseEnum.FEATURED_OFFERS,
            -> true
            else -> false
        }
    }
}
