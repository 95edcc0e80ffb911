/*
 * Holds the account's default vendor reference and parcels it by hand: writeToParcel and
 * createFromParcel must handle the two strings in the same order, customerAccountId then id, or
 * the values swap.
 */
package com.dranero.android.beesdatasource.datasource.multicontractaccount.model

import android.os.Parcel
import android.os.Parcelable

data class DefaultVendorModel(val customerAccountId: String? = null, val id: String? = null) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DefaultVendorModel> {
        override fun createFromParcel(parcel: Parcel): DefaultVendorModel =
            DefaultVendorModel(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<DefaultVendorModel?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(customerAccountId)
        out.writeString(id)
    }

    override fun describeContents(): Int = 0
}
