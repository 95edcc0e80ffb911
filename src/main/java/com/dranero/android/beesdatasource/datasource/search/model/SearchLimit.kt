/*
 * Stores an optional balance and an optional enabled switch in a Parcel, each behind a 0 or 1
 * presence flag. Its Creator reads them back in the same order, so a missing value returns as
 * null.
 */
package com.dranero.android.beesdatasource.datasource.search.model

import android.os.Parcel
import android.os.Parcelable

data class SearchLimit(
    val balance: Int? = null,
    val enabled: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, balance 5 with enabled null writes 1, 5, 0.
        if (balance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(balance)
        }

        if (enabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as an int, 1 for true and 0 for false.
            out.writeInt(if (enabled) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<SearchLimit> {
        override fun createFromParcel(parcel: Parcel): SearchLimit {
            return SearchLimit(
                balance = if (parcel.readInt() == 0) null else parcel.readInt(),
                enabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SearchLimit?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<SearchLimit> = Creator()
    }
}
