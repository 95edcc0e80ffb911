/*
 * Describes one filter with its query parameter and grouped options, and parcels the whole tree.
 * Filter writes its strings and then an option count. Each FilterOption writes its items the same
 * way, and every Creator reads fields back in exactly that order.
 */
package com.dranero.android.rewards.data.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Filter(
    val type: String,
    val queryParam: String,
    val title: String,
    val options: List<FilterOption>
): Parcelable {
    /**
     * Counts checked items across all options and returns null instead of zero; for example,
     * options with 1 and 2 checked items give 3, and no checked items give null.
     */
    fun countSelectItem(): Int? {
        return options
            .flatMap { FilterOption ->
                FilterOption.filterItems
            }
            .count { FilterItem ->
                FilterItem.isChecked
            }
            .takeIf { Int ->
                Int != 0
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(queryParam)
        out.writeString(title)
        // The size prefix tells the Creator how many options to read back.
        out.writeInt(options.size)
        options.forEach {
            it.writeToParcel(out, flags)
        }
    }


    class Creator: Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel) = Filter(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            mutableListOf<FilterOption>().apply {
                // Reads the count first and then that many options, matching the layout of
                // writeToParcel.
                repeat(parcel.readInt()) {
                    add(FilterOption.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Filter> = Creator()
    }
}
