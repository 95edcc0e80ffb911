/*
 * Enum of sub-client sources, each holding a lowercase string value, sent through a Parcel by
 * constant name and rebuilt by CREATOR.
 */
package com.dranero.android.checkout.entity.subClient

import android.os.Parcel
import android.os.Parcelable

enum class SubClientSource(val value: String) : Parcelable {
    ANY("any"),
    SELF("self")
    ;

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }

    class Creator : Parcelable.Creator<SubClientSource> {
        /**
         * The constant name is read back, not value; a null string throws, and an unknown name
         * makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = SubClientSource.valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<SubClientSource?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubClientSource> = Creator()
    }
}
