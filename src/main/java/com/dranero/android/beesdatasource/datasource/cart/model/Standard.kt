/*
 * Carries the standard delivery's date message and type across Android parcels as two strings, in
 * that order.
 */
package com.dranero.android.beesdatasource.datasource.cart.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The standard delivery of a priced cart: its date message and type.
 */
data class Standard(
    @SerializedName("deliveryDateMessage") val deliveryDateMessage: String = "",
    @SerializedName("type") val type: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryDateMessage)
        parcel.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<Standard> {
        /**
         * Reads in write order; a null string from the parcel becomes empty text, the same as the
         * defaults.
         */
        override fun createFromParcel(parcel: Parcel) = Standard(parcel.readString().orEmpty(), parcel.readString().orEmpty())

        override fun newArray(size: Int): Array<Standard?> = arrayOfNulls(size)
    }
}
