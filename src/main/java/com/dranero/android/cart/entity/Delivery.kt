/*
 * The order's delivery, Parcelable by hand. It writes the standard delivery first, then a presence
 * flag, then the pickup only if one exists.
 */
package com.dranero.android.cart.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The standard delivery of the priced order and its pickup option.
 */
data class Delivery(
    val standard: Standard = Standard(),
    val pickup: Pickup? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        standard.writeToParcel(parcel, flags)
        // 1 means a Pickup follows and 0 means none; createFromParcel reads this flag to decide
        // whether to read a Pickup, so the two must stay in step.
        parcel.writeInt(if (pickup != null) 1 else 0)
        pickup?.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<Delivery> {
        /**
         * Reads in the order written: Standard first, then the flag, then Pickup when the flag is
         * not 0.
         */
        override fun createFromParcel(parcel: Parcel) = Delivery(
            Standard.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) Pickup.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<Delivery?> = arrayOfNulls(size)
    }
}
