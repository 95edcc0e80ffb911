/*
 * Carries the user's available points and the cart's selected points across Android parcels as two
 * ints, available points first.
 */
package com.dranero.android.beesdatasource.datasource.cart.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The points of the cart's rewards: what the user has and what the cart spends.
 */
data class RewardSummary(
    @SerializedName("availablePoints") val availablePoints: Int = 0,
    @SerializedName("selectedPoints") val selectedPoints: Int = 0
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(availablePoints)
        parcel.writeInt(selectedPoints)
    }

    companion object CREATOR : Parcelable.Creator<RewardSummary> {
        /**
         * Arguments are evaluated left to right, so the first readInt fills availablePoints and
         * the second fills selectedPoints, matching the write order.
         */
        override fun createFromParcel(parcel: Parcel) = RewardSummary(parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<RewardSummary?> = arrayOfNulls(size)
    }
}
