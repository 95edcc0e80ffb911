/*
 * Holds the redemption flag and promotion type attached to a reward product for analytics. It is
 * written to a Parcel as an Int flag followed by the string, and CREATOR reads them back in that
 * order.
 */
package com.dranero.android.beesdatasource.datasource.cart.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Analytics data for Rewards
 *
 * @property isRedemption - Indicates if product is a redemption
 * @property promotionType - Promotion type
 */
data class RewardsAnalyticsData(
    val isRedemption: Boolean = false,
    val promotionType: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isRedemption) 1 else 0)
        out.writeString(promotionType)
    }

    companion object CREATOR : Parcelable.Creator<RewardsAnalyticsData> {
        override fun createFromParcel(parcel: Parcel): RewardsAnalyticsData {
            val isRedemptionValue: Boolean = parcel.readInt() != 0
            // promotionType is a non-null String, so writeToParcel writes a real string here; the
            // !! throws if the parcel holds a null at this position.
            val promotionTypeValue: String = parcel.readString()!!
            return RewardsAnalyticsData(isRedemptionValue, promotionTypeValue)
        }

        override fun newArray(size: Int): Array<RewardsAnalyticsData?> {
            return arrayOfNulls(size)
        }
    }
}
