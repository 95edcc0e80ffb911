/*
 * Parcelable wrapper around one optional Double price, also embedded inline by
 * PromotionRangeChallenge. writeToParcel writes an Int flag, 0 for null or 1 for present, followed
 * by the Double only when present, and CREATOR.createFromParcel reads that same sequence back.
 */
package com.dranero.android.rewards.data.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PromotionRangeData(
    val discountPrice: Double? = null
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PromotionRangeData> {
            override fun createFromParcel(parcel: Parcel): PromotionRangeData {
                return PromotionRangeData(
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<PromotionRangeData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        // For example, null writes just 0, and 3.0 writes 1 then 3.0.
        if (discountPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(discountPrice)
        }
    }
}
