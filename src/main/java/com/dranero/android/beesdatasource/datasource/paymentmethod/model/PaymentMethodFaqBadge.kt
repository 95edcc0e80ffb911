/*
 * Holds a badge's text and color strings, parcelled text first, then color.
 */
package com.dranero.android.beesdatasource.datasource.paymentmethod.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentMethodFaqBadge(
    @SerializedName("text") val text: String,
    @SerializedName("color") val color: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(color)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PaymentMethodFaqBadge> {
        /**
         * Reads the two strings in write order; !! turns a null read into an exception.
         */
        override fun createFromParcel(parcel: Parcel) = PaymentMethodFaqBadge(parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<PaymentMethodFaqBadge?>(size)
    }
}
