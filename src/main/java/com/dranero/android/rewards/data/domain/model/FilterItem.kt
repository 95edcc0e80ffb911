/*
 * A selectable filter entry whose checked flag is mutable and survives parcelling.
 */
package com.dranero.android.rewards.data.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FilterItem(
    val id: String,
    val title: String,
    val queryParam: String,
    var isChecked: Boolean = false
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flag: Int) = with(out) {
        writeString(id)
        writeString(title)
        writeString(queryParam)
        // The boolean travels as an int, 1 for checked and 0 otherwise.
        writeInt(if (isChecked) 1 else 0)
    }

    class Creator: Parcelable.Creator<FilterItem> {
        /**
         * Reads id, title, queryParam and the flag in write order; any non-zero int counts as
         * checked, and a null string throws.
         */
        override fun createFromParcel(parcel: Parcel) = FilterItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<FilterItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterItem> = Creator()
    }
}
