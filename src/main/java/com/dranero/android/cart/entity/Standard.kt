/*
 * Holds a delivery date message, a type and a nested DeliveryRangeInfo, parceled by hand: the two
 * strings are written first, then the range writes its own fields into the same parcel.
 */
package com.dranero.android.cart.entity

import android.os.Parcel
import android.os.Parcelable

data class Standard(
    val deliveryDateMessage : String = "",
    val type : String = "",
    val range : DeliveryRangeInfo = DeliveryRangeInfo()
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        DeliveryRangeInfo.CREATOR.createFromParcel(source)
    )
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(deliveryDateMessage)
        writeString(type)
        range.writeToParcel(dest, flags)
    }
    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Standard> {
        override fun createFromParcel(source: Parcel): Standard = Standard(source)
        override fun newArray(size: Int): Array<Standard?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Standard> = Creator()
    }
}
