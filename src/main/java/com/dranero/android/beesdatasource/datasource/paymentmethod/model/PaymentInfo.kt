/*
 * Holds an optional title and an optional list of PaymentDescription entries and parcels them in
 * that order.
 */
package com.dranero.android.beesdatasource.datasource.paymentmethod.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentInfo(
    @SerializedName("title") val title: String? = null,
    @SerializedName("descriptions") val descriptions: List<PaymentDescription>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // A null list is written as size -1, which createTypedArrayList turns back into null, so a
        // missing list stays missing rather than becoming empty.
        parcel.writeTypedList(descriptions)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PaymentInfo> {
        override fun createFromParcel(parcel: Parcel) =
            PaymentInfo(parcel.readString(), parcel.createTypedArrayList(PaymentDescription.CREATOR))
        override fun newArray(size: Int) = arrayOfNulls<PaymentInfo?>(size)
    }
}
