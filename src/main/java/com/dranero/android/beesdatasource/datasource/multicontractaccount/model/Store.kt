/*
 * A storefront parcelled by hand: five strings in declaration order, then the configurations as a
 * nested Parcelable. writeParcelable tags that value with its class, so readParcelable can rebuild
 * it with the Configurations class loader, or give null when none was written.
 */
package com.dranero.android.beesdatasource.datasource.multicontractaccount.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A store (vendor storefront) the account can buy from.
 */
data class Store(
    val id: String,
    val vendorId: String? = null,
    val name: String? = null,
    val displayName: String? = null,
    val thumbnailUrl: String? = null,
    val configurations: Configurations? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Store> {
        /**
         * The id is read with !! because the constructor requires it; writeToParcel writes the
         * non-null id first, so a parcel it produced has a string here.
         */
        override fun createFromParcel(parcel: Parcel): Store = Store(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(Configurations::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<Store?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(vendorId)
        out.writeString(name)
        out.writeString(displayName)
        out.writeString(thumbnailUrl)
        out.writeParcelable(configurations, flags)
    }

    override fun describeContents(): Int = 0
}
