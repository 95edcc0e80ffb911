/*
 * Holds one optional title and description pair and parcels them as two strings in that order.
 */
package com.dranero.android.beesdatasource.datasource.paymentmethod.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentDescription(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PaymentDescription> {
        /**
         * No !! here: readString gives back null for a null written, so absent texts stay null.
         */
        override fun createFromParcel(parcel: Parcel) = PaymentDescription(parcel.readString(), parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<PaymentDescription?>(size)
    }
}
