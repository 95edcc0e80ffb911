/*
 * Turns one recommended item and the name of the screen showing it into a RecommendationInfo
 * record. Ids, quantities, position, vendor and promotion fields are copied across, and a few
 * flags are derived from the item. The adjusted base price is filled in only when the shared
 * Configuration has a US locale and the post-off price switch is on; otherwise it stays null.
 */
package com.dranero.android.beerrecommender.converters

import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.data.enums.ASItemEnum
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.data.model.RecommendationInfo
import com.dranero.android.beerrecommender.extensions.getInventoryCountToBeSentToSegment
import java.util.Locale

class RecommendationInfoConverter {

    /**
     * isSuggested is true only for a suggested quantity above zero, and a null
     * defaultRecommendation counts as false. Both quantity and eventQuantity take the item's
     * current quantity. The two promotion fields are null when the item has no promotion.
     */
    fun convert(recommendationItem: ASItemModel, screenName: String): RecommendationInfo =
        RecommendationInfo(
            itemId = recommendationItem.id,
            isCombo = recommendationItem.type == ASItemEnum.COMBO,
            adjBasePrice = getAdjBasePrice(recommendationItem),
            inventoryCount = recommendationItem.getInventoryCountToBeSentToSegment(),
            activated = true,
            name = recommendationItem.useCase.name,
            quantity = recommendationItem.currentQuantity,
            sourcePage = "",
            screenDisplayed = screenName,
            originalQuantity = recommendationItem.originalQuantity,
            eventQuantity = recommendationItem.currentQuantity,
            position = recommendationItem.position,
            recommendationId = recommendationItem.recommendationId,
            dealsMessageStatus = recommendationItem.getItemPromotion?.promotionType?.name,
            vendorId = recommendationItem.vendorId,
            vendorPromotionId = recommendationItem.getItemPromotion?.vendorPromotionId,
            isDefaultRecommendation = recommendationItem.defaultRecommendation == true,
            isSuggested = recommendationItem.suggestedQuantity > 0
        )

    /**
     * Reads the global Configuration each time it is called, so the result follows whatever
     * setupLocale and setPostOffPriceEnabled stored last.
     */
    private fun getAdjBasePrice(recommendationItem: ASItemModel): Double? =
        if (Configuration.instance.locale == Locale.US && Configuration.instance.isPostOffPriceEnabled) {
                recommendationItem.getOriginalPriceValue
            } else {
                null
            }
}
