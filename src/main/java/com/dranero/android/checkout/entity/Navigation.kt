/*
 * Pairs a display text with a target string and makes it Parcelable, writing and reading text
 * first, then target.
 */
package com.dranero.android.checkout.entity

import android.os.Parcel
import android.os.Parcelable

data class Navigation(
    val text: String = "",
    val target: String = "",
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Navigation> {
        override fun createFromParcel(parcel: Parcel): Navigation {
            // The !! throws on a null string, which writeToParcel does not write because both
            // fields are non-null.
            return Navigation(
                text = parcel.readString()!!,
                target = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Navigation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(text)
            writeString(target)
        }
    }
}
