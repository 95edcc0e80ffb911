/*
 * A Parcelable liquor license. writeToParcel writes number and then expirationDate, and
 * createFromParcel reads the two strings back in that same order. The two methods must therefore
 * change together, or the fields come back swapped or misaligned.
 */
package com.dranero.android.beesdatasource.datasource.account.model

import android.os.Parcel
import android.os.Parcelable

data class LiquorLicense(val number: String? = null, val expirationDate: String? = null) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LiquorLicense> {
        override fun createFromParcel(parcel: Parcel): LiquorLicense =
            LiquorLicense(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<LiquorLicense?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(number)
        out.writeString(expirationDate)
    }

    override fun describeContents(): Int = 0
}
