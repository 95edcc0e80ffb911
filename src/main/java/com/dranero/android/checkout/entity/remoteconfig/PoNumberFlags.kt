/*
 * Carries an on/off switch and a regex string, written to and rebuilt from an Android Parcel in
 * the same two-step order.
 */
package com.dranero.android.checkout.entity.remoteconfig

import android.os.Parcel
import android.os.Parcelable

data class PoNumberFlags(
    val enabled: Boolean,
    val regex: String
) : Parcelable {
    /**
     * Reads the int first, with any nonzero value meaning true, and then the string; a null string
     * throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel has no boolean writer, so the flag is stored as 1 or 0.
        parcel.writeInt(if (enabled)  1 else  0)
        parcel.writeString(regex)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable factory through this CREATOR name.
     */
    companion object CREATOR : Parcelable.Creator<PoNumberFlags> {
        override fun createFromParcel(parcel: Parcel): PoNumberFlags {
            return PoNumberFlags(parcel)
        }

        override fun newArray(size: Int): Array<PoNumberFlags?> {
            return arrayOfNulls(size)
        }
    }
}
