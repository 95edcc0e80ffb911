/*
 * Carries optional analytics fields for a cart line and makes them Parcelable by hand.
 * writeToParcel and createFromParcel must list the nineteen fields in the same order, since a
 * parcel holds values by position only. The companion's invoke builds the recommendation-only
 * variant and leaves every other field null.
 */
package com.dranero.android.beesdatasource.datasource.cart.model

import android.os.Parcel
import android.os.Parcelable

/**
 * What analytics needs to know about how a cart line was added (deal, recommendation, list
 * position); kept beside the line in the app database.
 */
data class AnalyticsData(
    val brand: String? = null,
    val category: String? = null,
    val dealDescription: String? = null,
    val dealId: String? = null,
    val isSuggested: Boolean? = null,
    val name: String? = null,
    val position: Int? = null,
    val recommendationId: String? = null,
    val recommendationType: String? = null,
    val recommendationQuantity: String? = null,
    val isDefaultRecommendation: Boolean? = null,
    val isRedemption: Boolean? = null,
    val promotionType: String? = null,
    val dealName: String? = null,
    val vendorDealId: String? = null,
    val relevanceScore: Int? = null,
    val page: Int? = null,
    val pageItemCount: Int? = null,
    val comboType: String? = null
) : Parcelable {

    /**
     * No field is a file descriptor, so no special contents flag is reported.
     */
    override fun describeContents() = 0

    /** Every field may be null, so each goes through writeValue; createFromParcel reads them back in this order. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Adding a field means adding a write here and a read at the same position in
        // createFromParcel.
        out.writeValue(brand)
        out.writeValue(category)
        out.writeValue(dealDescription)
        out.writeValue(dealId)
        out.writeValue(isSuggested)
        out.writeValue(name)
        out.writeValue(position)
        out.writeValue(recommendationId)
        out.writeValue(recommendationType)
        out.writeValue(recommendationQuantity)
        out.writeValue(isDefaultRecommendation)
        out.writeValue(isRedemption)
        out.writeValue(promotionType)
        out.writeValue(dealName)
        out.writeValue(vendorDealId)
        out.writeValue(relevanceScore)
        out.writeValue(page)
        out.writeValue(pageItemCount)
        out.writeValue(comboType)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild parcels.
     */
    companion object CREATOR : Parcelable.Creator<AnalyticsData> {
        private val loader = AnalyticsData::class.java.classLoader

        /**
         * Values are read back in write order and fill the constructor by position. If the order
         * shifts, a mismatched type fails with ClassCastException: for example, if name were read
         * fifth, the Boolean isSuggested would meet a String cast. A shift between neighbouring
         * String fields passes unnoticed. A null comes back as null because writeValue tagged it.
         */
        override fun createFromParcel(parcel: Parcel) = AnalyticsData(
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as Boolean?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as Boolean?,
            parcel.readValue(loader) as Boolean?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as String?
        )

        /**
         * Array of nulls that Android fills when reading a typed array of these.
         */
        override fun newArray(size: Int): Array<AnalyticsData?> = arrayOfNulls(size)

        /**
         * The analytics of a line added from a recommendation, in the order the recommender passes
         * them (as `AlgoSellingAnalyticsData`).
         */
        operator fun invoke(
            recommendationId: String?,
            recommendationType: String?,
            recommendationQuantity: String?,
            promotionType: String?,
            isSuggested: Boolean?,
            isDefaultRecommendation: Boolean?,
            position: Int?,
            vendorDealId: String?
        ): AnalyticsData = AnalyticsData(
            recommendationId = recommendationId,
            recommendationType = recommendationType,
            recommendationQuantity = recommendationQuantity,
            promotionType = promotionType,
            isSuggested = isSuggested,
            isDefaultRecommendation = isDefaultRecommendation,
            position = position,
            vendorDealId = vendorDealId
        )
    }
}
