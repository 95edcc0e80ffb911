/*
 * Holds a billing address whose eight fields, coordinates included, are all non-null strings, and
 * copies it to and from an Android Parcel in one fixed order.
 */
package com.dranero.android.beesdatasource.datasource.multicontractaccount.model

import android.os.Parcel
import android.os.Parcelable

data class MultiContractBillingAddress(
    val address: String,
    val address2: String,
    val address3: String,
    val city: String,
    val latitude: String,
    val longitude: String,
    val state: String,
    val zipcode: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MultiContractBillingAddress> {

        override fun createFromParcel(parcel: Parcel): MultiContractBillingAddress {
            // The strings are read in the order writeToParcel writes them, and each !! throws
            // NullPointerException if a null string was read.
            return MultiContractBillingAddress(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MultiContractBillingAddress?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * No presence flags are written because no field can be null; the order matches both the
     * constructor and createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        out.writeString(address2)
        out.writeString(address3)
        out.writeString(city)
        out.writeString(latitude)
        out.writeString(longitude)
        out.writeString(state)
        out.writeString(zipcode)
    }

    override fun describeContents(): Int {
        return 0
    }
}
