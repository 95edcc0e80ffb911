/*
 * Pairs a product id with the number of free units granted and parcels them id first, then
 * quantity.
 */
package com.dranero.android.cart.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A free good the priced order grants: which product and how many.
 */
data class FreeGood(
    val productId: String = "",
    val quantity: Int = 0
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeInt(quantity)
    }

    companion object CREATOR : Parcelable.Creator<FreeGood> {
        /**
         * Reads in write order; !! throws if the id read is null.
         */
        override fun createFromParcel(parcel: Parcel) = FreeGood(parcel.readString()!!, parcel.readInt())

        override fun newArray(size: Int): Array<FreeGood?> = arrayOfNulls(size)
    }
}
