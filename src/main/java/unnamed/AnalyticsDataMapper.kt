/*
 * Converts cart analytics data into product analytics. A null input still yields an object: its
 * nullable fields stay null and its flags become false.
 */
package unnamed

import androidx.annotation.VisibleForTesting
import com.dranero.android.beesdatasource.datasource.cart.model.AnalyticsData

class AnalyticsDataMapper : ListMapper<AnalyticsData?, ProductAnalytics?>() {

    /**
     * Fields are copied as they are except the flags and the recommendation quantity. isSuggested,
     * isDefaultRecommendation and isRedemption become false when the data or the value is null.
     * The quantity is parsed as a Long and turned back into text, so "007" becomes "7", while
     * "abc" or "1.5" becomes null.
     */
    override fun mapItem(data: AnalyticsData?) = ProductAnalytics(
        brand = data?.brand,
        category = data?.category,
        dealDescription = data?.dealDescription,
        dealId = data?.dealId,
        isSuggested = data?.isSuggested ?: false,
        position = data?.position,
        recommendationId = data?.recommendationId,
        recommendationType = data?.recommendationType,
        recommendationQuantity = data?.recommendationQuantity?.toLongOrNull()?.toString(),
        isDefaultRecommendation = data?.isDefaultRecommendation == true,
        isRedemption = data?.isRedemption ?: false,
        promotionType = data?.promotionType,
        dealName = data?.dealName,
        vendorDealId = data?.vendorDealId,
        relevanceScore = data?.relevanceScore,
        page = data?.page,
        pageItemCount = data?.pageItemCount,
    )

    companion object {
        @VisibleForTesting
        const val DEFAULT_VALUE = 0
    }
}
