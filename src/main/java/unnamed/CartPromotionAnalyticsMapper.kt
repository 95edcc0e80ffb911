/*
 * Builds analytics records for cart promotions, either from a Deals object, from an interactive
 * combo cart item, or from a loosely typed map. The two type mappers turn raw deal type strings
 * into analytics labels, and createPromotionAnalytics calls both of them: one result fills
 * promotionType and the other fills comboType. Every path returns a new AnalyticsData. Missing
 * optional inputs become null, except the recommendation flags, which fall back to false.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.AnalyticsData
import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.deals.model.DealsItem
import com.dranero.android.beesdatasource.datasource.deals.model.RecommendationComboInfo

class CartPromotionAnalyticsMapper {

    /**
     * Only the two fixed combo types are renamed; any other type passes through unchanged, so a
     * "DISCOUNT" deal gets comboType "DISCOUNT".
     */
    fun getComboAnalyticsType(promotion: Deals): String {
        return when (promotion.type) {
            "FIXED_COMBO_DISCOUNT" -> "COMBO_DISCOUNT"
            "FIXED_COMBO_FREE_GOOD" -> "COMBO_FREE_GOOD"
            else -> promotion.type
        }
    }

    /**
     * Stepped variants collapse into the plain labels: "STEPPED_DISCOUNT" and "DISCOUNT" both
     * become "PROMOTION_DISCOUNT". Unknown types are returned as they are.
     */
    fun getPromotionAnalyticsType(promotion: Deals): String {
        return when (promotion.type) {
            "DISCOUNT" -> "PROMOTION_DISCOUNT"
            "FREE_GOOD" -> "PROMOTION_FREE_GOOD"
            "FIXED_COMBO_FREE_GOOD" -> "COMBO_FREE_GOOD"
            "FIXED_COMBO_DISCOUNT" -> "COMBO_DISCOUNT"
            "STEPPED_DISCOUNT" -> "PROMOTION_DISCOUNT"
            "STEPPED_FREE_GOOD" -> "PROMOTION_FREE_GOOD"
            else -> promotion.type
        }
    }

    fun createInteractiveComboAnalytics(
        item: CartItem2?,
        promotionTitle: String,
        position: Int,
        page: Int,
        pageItemCount: Int,
    ): AnalyticsData {
        // The promotion and combo types are fixed strings here, not derived from the item. A null
        // item leaves name, dealDescription and dealId null while the other fields are still
        // filled.
        return AnalyticsData(
            name = item?.name,
            promotionType = "INTERACTIVE_COMBO",
            dealDescription = item?.description,
            dealId = item?.generalId,
            isSuggested = false,
            position = position,
            dealName = promotionTitle,
            comboType = "MIX_AND_MATCH",
            page = page,
            pageItemCount = pageItemCount
        )
    }

     fun createPromotionAnalytics(
        promotion: Deals,
        position: Int,
        promotionItem: DealsItem? = null,
        recommendationComboInfo: RecommendationComboInfo? = null,
        page: Int,
        pageItemCount: Int,
    ): AnalyticsData {
        // When no promotionItem is passed, name and description come from the promotion's first
        // item. If that is also null, both fields are null.
        val promotionItemToUse = promotionItem ?: promotion.firstPromotionItem
        // Without recommendationComboInfo, the recommendation fields are null and both booleans
        // are false. recommendQuantity is turned into text, so 3 becomes "3".
        return AnalyticsData(
            name = promotionItemToUse?.name,
            promotionType = this.getPromotionAnalyticsType(promotion),
            dealDescription = promotionItemToUse?.description,
            dealId = promotion.generalId,
            isSuggested = recommendationComboInfo?.isSuggested ?: false,
            position = position,
            recommendationId = recommendationComboInfo?.recommendationId,
            recommendationType = recommendationComboInfo?.recommendationType,
            recommendationQuantity = recommendationComboInfo?.recommendQuantity?.toString(),
            isDefaultRecommendation = recommendationComboInfo?.isDefaultRecommendation ?: false,
            comboType = this.getComboAnalyticsType(promotion),
            dealName = promotion.title,
            vendorDealId = promotion.vendorDealId,
            relevanceScore = promotion.score,
            page = page,
            pageItemCount = pageItemCount
        )
    }

    fun fromMap(analyticsData: Map<String, *>): AnalyticsData {
        // Each value uses a safe cast, so a wrong runtime type gives null rather than throwing;
        // for example, a position stored as a Long fails the Int cast. The keys do not mirror the
        // field names: "category" fills promotionType and "promotionType" fills comboType.
        return AnalyticsData(
            name = analyticsData["name"] as? String,
            promotionType = analyticsData["category"] as? String,
            dealDescription = analyticsData["dealDescription"] as? String,
            dealId = analyticsData["dealId"] as? String,
            isSuggested = analyticsData["isSuggested"] as? Boolean ?: false,
            position = analyticsData["position"] as? Int,
            recommendationId = analyticsData["recommendationId"] as? String,
            recommendationType = analyticsData["recommendationType"] as? String,
            recommendationQuantity = analyticsData["recommendationQuantity"] as? String,
            isDefaultRecommendation = analyticsData["isDefaultRecommendation"] as? Boolean ?: false,
            comboType = analyticsData["promotionType"] as? String,
            dealName = analyticsData["dealName"] as? String,
            vendorDealId = analyticsData["vendorDealId"] as? String,
            relevanceScore = analyticsData["relevanceScore"] as? Int,
            page = analyticsData["page"] as? Int,
            pageItemCount = analyticsData["pageItemCount"] as? Int
        )
    }
}
