/*
 * Parcelable holder for an optional step range and three optional PromotionRangeData values.
 * writeToParcel writes the five fields in declaration order, each as an Int presence flag (0 for
 * null, 1 for present) followed by its payload. createFromParcel reads them back in that same
 * order, so the two must change together. Nested values write their own bytes inline rather than
 * through Parcel.writeParcelable, so no class name is stored and the reader must know the type.
 */
package com.dranero.android.rewards.data.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PromotionRangeChallenge(
    val stepStart: Int? = null,
    val stepEnd: Int? = null,
    val pack: PromotionRangeData? = null,
    val container: PromotionRangeData? = null,
    val uom: PromotionRangeData? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromotionRangeChallenge> {
            override fun createFromParcel(parcel: Parcel): PromotionRangeChallenge {
                return PromotionRangeChallenge(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else PromotionRangeData.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else PromotionRangeData.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else PromotionRangeData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PromotionRangeChallenge?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, i: Int) {
        if (stepStart == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(stepStart!!)
        }

        if (stepEnd == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(stepEnd!!)
        }
        if (pack == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The same flags value is passed on to the nested write.
            pack.writeToParcel(out, i)
        }
        if (container == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            container.writeToParcel(out, i)
        }
        if (uom == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            uom.writeToParcel(out, i)
        }
    }
}
