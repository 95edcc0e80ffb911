/*
 * Copies each field of a ProductAnalytics, one to one and under the same name, into the cart's
 * AnalyticsData, as the override of ListMapper's mapItem.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.AnalyticsData

/**
 * A cart line's analytics as the cart keeps them: the reverse of [AnalyticsDataMapper].
 */
class AnalyticsMapper : ListMapper<ProductAnalytics?, AnalyticsData?>() {

    /**
     * A null input gives null rather than an empty AnalyticsData, so a missing analytics entry
     * stays missing.
     */
    override fun mapItem(data: ProductAnalytics?) = data?.let {
        // Every value is copied unchanged; nothing is computed or defaulted here.
        AnalyticsData(
            brand = it.brand,
            category = it.category,
            dealDescription = it.dealDescription,
            dealId = it.dealId,
            isSuggested = it.isSuggested,
            position = it.position,
            recommendationId = it.recommendationId,
            recommendationType = it.recommendationType,
            recommendationQuantity = it.recommendationQuantity,
            isDefaultRecommendation = it.isDefaultRecommendation,
            isRedemption = it.isRedemption,
            promotionType = it.promotionType,
            dealName = it.dealName,
            vendorDealId = it.vendorDealId,
            relevanceScore = it.relevanceScore,
            page = it.page,
            pageItemCount = it.pageItemCount
        )
    }
}
