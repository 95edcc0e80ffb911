package unnamed

import com.dranero.android.browsedomain.deals.model.Deals

/**
 * The analytics data a deal's item takes into the cart, under the keys the cart repository reads
 * it back by (`CartPromotionAnalyticsMapper.fromMap`: the promotion's type under "category", its combo
 * type under "promotionType").
 */
class CartAnalyticsDataUseCase(private val promotionAnalyticsMapper: CartPromotionAnalyticsMapper) {

    fun execute(deal: Deals, dealItem: CrossDiscountItem, cartParams: CartParams): Map<String, Any?> {
        val data = promotionAnalyticsMapper.createPromotionAnalytics(
            promotion = deal.toDatasourceDeals(),
            position = cartParams.position,
            promotionItem = dealItem.toDealsItem(),
            page = cartParams.pageNumber,
            pageItemCount = cartParams.pageSize,
        )
        return mapOf(
            "name" to data.name,
            "category" to data.promotionType,
            "dealDescription" to data.dealDescription,
            "dealId" to data.dealId,
            "isSuggested" to data.isSuggested,
            "position" to data.position,
            "recommendationId" to data.recommendationId,
            "recommendationType" to data.recommendationType,
            "recommendationQuantity" to data.recommendationQuantity,
            "isDefaultRecommendation" to data.isDefaultRecommendation,
            "promotionType" to data.comboType,
            "dealName" to data.dealName,
            "vendorDealId" to data.vendorDealId,
            "relevanceScore" to data.relevanceScore,
            "page" to data.page,
            "pageItemCount" to data.pageItemCount,
        )
    }
}
