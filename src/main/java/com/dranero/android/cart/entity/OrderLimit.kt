package com.dranero.android.cart.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The order limit message of the priced order, if the seller sets one.
 */
data class OrderLimit(
    val message: String = ""
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<OrderLimit> {
        override fun createFromParcel(parcel: Parcel) = OrderLimit(parcel.readString()!!)

        override fun newArray(size: Int): Array<OrderLimit?> = arrayOfNulls(size)
    }
}
