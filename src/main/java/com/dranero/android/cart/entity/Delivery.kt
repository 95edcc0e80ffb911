package com.dranero.android.cart.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The standard delivery of the priced order.
 */
data class Delivery(
    val standard: Standard = Standard()
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        standard.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<Delivery> {
        override fun createFromParcel(parcel: Parcel) = Delivery(Standard.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<Delivery?> = arrayOfNulls(size)
    }
}
