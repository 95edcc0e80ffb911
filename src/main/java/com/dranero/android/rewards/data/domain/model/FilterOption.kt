/*
 * Groups filter items under a marker string and parcels them as the marker, an item count and then
 * each item.
 */
package com.dranero.android.rewards.data.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FilterOption(
    val marker: String,
    val filterItems: List<FilterItem>
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(marker)
        // The count comes before the items because FilterItem writes no length of its own, so
        // createFromParcel needs it to know when to stop.
        out.writeInt(filterItems.size)
        filterItems.forEach {
            it.writeToParcel(out, flags)
        }
    }

    class Creator: Parcelable.Creator<FilterOption> {
        override fun createFromParcel(parcel: Parcel) = FilterOption(
            parcel.readString()!!,
            mutableListOf<FilterItem>().apply {
                // Calls FilterItem's Creator count times, consuming the parcel in write order; a
                // wrong count would misalign every later field of the enclosing Filter.
                repeat(parcel.readInt()) {
                    add(FilterItem.CREATOR.createFromParcel((parcel)))
                }
            }
        )

        override fun newArray(size: Int): Array<FilterOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterOption> = Creator()
    }
}
