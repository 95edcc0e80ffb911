/*
 * A delivery address whose eight nullable strings go through a Parcel by hand. writeToParcel
 * writes them in declaration order, and createFromParcel reads them back by position into the
 * constructor, so both lists must stay in step.
 */
package com.dranero.android.beesdatasource.datasource.multicontractaccount.model

import android.os.Parcel
import android.os.Parcelable

data class MultiContractDeliveryAddress(
    val address: String?,
    val address2: String?,
    val address3: String?,
    val city: String?,
    val latitude: String?,
    val longitude: String?,
    val state: String?,
    val zipcode: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MultiContractDeliveryAddress> {
        override fun createFromParcel(parcel: Parcel): MultiContractDeliveryAddress =
            MultiContractDeliveryAddress(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<MultiContractDeliveryAddress?> = arrayOfNulls(size)
    }

    /**
     * A new field needs a write here and a read at the same position in createFromParcel; if one
     * readString were dropped after address, address2 and every later field would take the next
     * field's value.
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

    override fun describeContents(): Int = 0
}
