/*
 * Turns a deal, its position and page, an optional item and optional recommendation info into an
 * AnalyticsData record. Deal type strings are translated into analytics names by two mappings that
 * share the combo cases. Any unknown type passes through unchanged, so new backend types still
 * reach analytics as raw strings.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.AnalyticsData
import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.deals.model.DealsItem
import com.dranero.android.beesdatasource.datasource.deals.model.RecommendationComboInfo

class PromotionAnalyticsMapper {

    fun mapPromotionType(promotion: Deals): String {
        // Stepped and plain free-good types both map to PROMOTION_FREE_GOOD, and both discount
        // types map to PROMOTION_DISCOUNT; e.g. "STEPPED_DISCOUNT" gives "PROMOTION_DISCOUNT" and
        // "FIXED_COMBO_DISCOUNT" gives "COMBO_DISCOUNT".
        return when (promotion.type) {
            "STEPPED_FREE_GOOD", "FREE_GOOD" -> "PROMOTION_FREE_GOOD"
            "DISCOUNT", "STEPPED_DISCOUNT" -> "PROMOTION_DISCOUNT"
            "FIXED_COMBO_DISCOUNT" -> "COMBO_DISCOUNT"
            "FIXED_COMBO_FREE_GOOD" -> "COMBO_FREE_GOOD"
            else -> promotion.type
        }
    }
    fun mapComboType(promotion: Deals): String {
        // Only the two fixed combo types are renamed, so for a non-combo deal such as "DISCOUNT"
        // the comboType field carries the raw type, unlike promotionType.
        return when (promotion.type) {
            "FIXED_COMBO_DISCOUNT" -> "COMBO_DISCOUNT"
            "FIXED_COMBO_FREE_GOOD" -> "COMBO_FREE_GOOD"
            else -> promotion.type
        }
    }

    /**
     * Position, page and pageItemCount are copied as given; the recommended quantity is sent as
     * its string form, e.g. 3 becomes "3".
     */
    fun createAnalyticsData(
        promotion: Deals,
        position: Int,
        promotionItem: DealsItem?,
        recommendationComboInfo: RecommendationComboInfo?,
        page: Int,
        pageItemCount: Int
    ): AnalyticsData {
        // An item passed in wins over the promotion's first item; if both are null, description
        // and name are null.
        val firstPromotionItem = promotionItem ?: promotion.firstPromotionItem
        // With no recommendation info, isSuggested and isDefaultRecommendation are false and the
        // sequence and quantity fields stay null.
        return AnalyticsData(
            promotionType = mapPromotionType(promotion),
            dealDescription = firstPromotionItem?.description,
            dealId = promotion.generalId,
            isSuggested = recommendationComboInfo?.isSuggested ?: false,
            name = firstPromotionItem?.name,
            position = position,
            recommendationId = recommendationComboInfo?.recommendationId,
            recommendationType = recommendationComboInfo?.recommendationType,
            recommendationQuantity = recommendationComboInfo?.recommendQuantity?.toString(),
            isDefaultRecommendation = recommendationComboInfo?.isDefaultRecommendation ?: false,
            page = page,
            pageItemCount = pageItemCount,
            comboType = mapComboType(promotion),
            dealName = promotion.title,
            vendorDealId = promotion.vendorDealId,
            relevanceScore = promotion.score
        )
    }
}
