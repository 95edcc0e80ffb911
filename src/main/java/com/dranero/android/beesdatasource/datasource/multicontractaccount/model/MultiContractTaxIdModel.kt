/*
 * A tax id as a type and value pair, parcelled by hand; type is written before value and read back
 * in that order, and either may be null because Parcel.writeString accepts null.
 */
package com.dranero.android.beesdatasource.datasource.multicontractaccount.model

import android.os.Parcel
import android.os.Parcelable

data class MultiContractTaxIdModel(val type: String? = null, val value: String? = null) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MultiContractTaxIdModel> {
        override fun createFromParcel(parcel: Parcel): MultiContractTaxIdModel =
            MultiContractTaxIdModel(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<MultiContractTaxIdModel?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(value)
    }

    override fun describeContents(): Int = 0
}
