package com.dranero.android.cart.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The self-pickup option of the priced order: the question to ask before checkout, if any.
 */
data class Pickup(
    val modal: Modal? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (modal != null) 1 else 0)
        modal?.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<Pickup> {
        override fun createFromParcel(parcel: Parcel) =
            Pickup(if (parcel.readInt() != 0) Modal.createFromParcel(parcel) else null)

        override fun newArray(size: Int): Array<Pickup?> = arrayOfNulls(size)
    }
}
