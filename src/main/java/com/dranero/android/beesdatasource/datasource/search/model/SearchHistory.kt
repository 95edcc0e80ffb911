/*
 * Writes a search history entry to a Parcel as an int, three strings and a long, and its Creator
 * reads them back in the same order to rebuild it.
 */
package com.dranero.android.beesdatasource.datasource.search.model

import android.os.Parcel
import android.os.Parcelable

data class SearchHistory(
    val id: Int = 0,
    val term: String,
    val vendorId: String,
    val storeId: String,
    val timestamp: Long
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(term)
        out.writeString(vendorId)
        out.writeString(storeId)
        out.writeLong(timestamp)
    }

    class Creator : Parcelable.Creator<SearchHistory> {
        override fun createFromParcel(`in`: Parcel): SearchHistory {
            // The !! assertions throw a NullPointerException if a null string is read; because the
            // properties are non-null, writeToParcel never writes one.
            return SearchHistory(`in`.readInt(), `in`.readString()!!, `in`.readString()!!, `in`.readString()!!, `in`.readLong())
        }

        override fun newArray(size: Int): Array<SearchHistory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<SearchHistory> = Creator()
    }
}
