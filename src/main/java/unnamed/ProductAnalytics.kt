/*
 * Holds analytics attributes for a product, deal or recommendation as one Parcelable value, so the
 * whole set can be written to and restored from an Android Parcel.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; nullable fields may be absent, while the three Booleans
 * always carry a value.
 */
@Parcelize
data class ProductAnalytics(
    val brand: String?,
    val category: String?,
    val dealDescription: String?,
    val dealId: String?,
    val isSuggested: Boolean,
    val position: Int?,
    val recommendationId: String?,
    val recommendationType: String?,
    val recommendationQuantity: String?,
    val isDefaultRecommendation: Boolean,
    val isRedemption: Boolean,
    val promotionType: String?,
    val dealName: String?,
    val vendorDealId: String?,
    val relevanceScore: Int?,
    val page: Int?,
    val pageItemCount: Int?
): Parcelable
