/*
 * Holds a points payment's optional minimum, conversion rate and mask and parcels them in that
 * order.
 */
package com.dranero.android.beesdatasource.datasource.paymentmethod.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The rules of a points payment: the minimum, the points a currency unit is worth, the amount mask.
 */
data class PaymentSettings(
    @SerializedName("minimum") val minimum: Int? = null,
    @SerializedName("conversionRate") val conversionRate: Double? = null,
    @SerializedName("mask") val mask: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags each number with its type, or writes a null tag, so the nullable Int and
        // Double survive the trip; for example, minimum null and rate 2.5 read back as null and
        // 2.5.
        parcel.writeValue(minimum)
        parcel.writeValue(conversionRate)
        parcel.writeString(mask)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PaymentSettings> {
        override fun createFromParcel(parcel: Parcel) = PaymentSettings(
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Double::class.java.classLoader) as Double?,
            parcel.readString()
        )
        override fun newArray(size: Int) = arrayOfNulls<PaymentSettings?>(size)
    }
}
