/*
 * Holds an optional minimum, conversion rate and mask and moves them through a Parcel. Each
 * nullable number is preceded by an int flag, 1 when present and 0 when null. The nullable mask
 * relies on writeString's own null handling. createFromParcel must read the values in the same
 * order writeToParcel writes them.
 */
package com.dranero.android.checkout.entity.paymentmethod

import android.os.Parcel
import android.os.Parcelable

data class PaymentSettings(
    val minimum: Int? = null,
    val conversionRate: Double? = null,
    val mask: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentSettings> =
            object : Parcelable.Creator<PaymentSettings> {
                override fun createFromParcel(parcel: Parcel): PaymentSettings {
                    val minimumFlag = parcel.readInt()
                    // Any nonzero flag counts as present. The value int is read only in that case,
                    // which keeps the later fields aligned.
                    val minimum: kotlin.Int? = if (minimumFlag == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                    val conversionRateFlag = parcel.readInt()
                    val conversionRate: kotlin.Double? = if (conversionRateFlag == 0) {
                        null
                    } else {
                        parcel.readDouble()
                    }
                    // For example, minimum null, conversionRate 2.5 and mask "x" are written as 0,
                    // 1, 2.5, "x". On reading, the 0 gives null, the 1 leads to reading 2.5, and
                    // the mask comes last.
                    val mask = parcel.readString()
                    return PaymentSettings(
                        minimum = minimum,
                        conversionRate = conversionRate,
                        mask = mask
                    )
                }

                override fun newArray(size: Int): Array<PaymentSettings?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order of writes must match createFromParcel exactly. Swapping two fields would make
        // the reader take one field's flag as another field's value.
        if (minimum != null) parcel.writeInt(1).also {
            parcel.writeInt(minimum)
        } else parcel.writeInt(0)
        if (conversionRate != null) parcel.writeInt(1).also {
            parcel.writeDouble(conversionRate)
        } else parcel.writeInt(0)
        parcel.writeString(mask)
    }
}
