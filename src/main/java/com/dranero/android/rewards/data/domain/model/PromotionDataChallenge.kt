/*
 * Moves three optional Double prices through Android Parcels with hand-written Parcelable code.
 * writeToParcel and CREATOR.createFromParcel share one layout: for each field in declaration
 * order, an Int flag, then the Double only if the flag is 1.
 */
package com.dranero.android.rewards.data.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PromotionDataChallenge(
    val discountPrice: Double? = null,
    val lowestDiscountPrice: Double? = null,
    val highestDiscountPrice: Double? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromotionDataChallenge> {
            // Kotlin evaluates arguments left to right, so each flag read is followed by its own
            // Double before the next flag is read, matching the order in writeToParcel.
            override fun createFromParcel(parcel: Parcel) = PromotionDataChallenge(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble())

            override fun newArray(size: Int) = arrayOfNulls<PromotionDataChallenge>(size)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, i: Int) {
        // For example, (1.5, null, 2.0) writes 1, 1.5, 0, 1, 2.0.
        if (discountPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(discountPrice)
        }
        if (lowestDiscountPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lowestDiscountPrice)
        }
        if (highestDiscountPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(highestDiscountPrice)
        }
    }
}
