/*
 * Parcels its two optional texts as strings, points first, then minimum.
 */
package com.dranero.android.beesdatasource.datasource.paymentmethod.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The error texts of a points payment: too few points, under the minimum.
 */
data class PaymentError(
    @SerializedName("points") val points: String? = null,
    @SerializedName("minimum") val minimum: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(points)
        parcel.writeString(minimum)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PaymentError> {
        /**
         * The reading order matches writeToParcel; swapping either side would swap the two
         * messages. Nulls come back as null.
         */
        override fun createFromParcel(parcel: Parcel) = PaymentError(parcel.readString(), parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<PaymentError?>(size)
    }
}
