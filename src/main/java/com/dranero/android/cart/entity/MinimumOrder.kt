package com.dranero.android.cart.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The seller's minimum order for the priced cart: its message and status, the delivery dates on
 * which the order is allowed, and whether the order may go to checkout as it is.
 */
data class MinimumOrder(
    val message: String = "",
    val orderMinimumStatus: String = "",
    val allowedDeliveryDates: List<String> = emptyList(),
    val proceedToCheckout: Boolean = true
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(orderMinimumStatus)
        parcel.writeStringList(allowedDeliveryDates)
        parcel.writeInt(if (proceedToCheckout) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MinimumOrder> {
        override fun createFromParcel(parcel: Parcel) = MinimumOrder(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<MinimumOrder?> = arrayOfNulls(size)
    }
}
