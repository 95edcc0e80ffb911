/*
 * Holds the first and last date of a delivery range as two strings and flattens them into a
 * Parcel, startDate before endDate.
 */
package com.dranero.android.cart.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The first and last date of a standard delivery's range.
 */
data class DeliveryRangeInfo(
    val startDate: String = "",
    val endDate: String = ""
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startDate)
        parcel.writeString(endDate)
    }

    companion object CREATOR : Parcelable.Creator<DeliveryRangeInfo> {
        /**
         * Reads the two strings back in the order writeToParcel wrote them; !! throws if the
         * Parcel holds null where a date is expected.
         */
        override fun createFromParcel(parcel: Parcel) = DeliveryRangeInfo(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<DeliveryRangeInfo?> = arrayOfNulls(size)
    }
}
