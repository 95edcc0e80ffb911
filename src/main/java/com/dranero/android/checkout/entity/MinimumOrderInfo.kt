/*
 * Carries minimum-order status for checkout (a progress value, whether checkout may proceed, a
 * message and the allowed delivery dates) through a Parcel. The write side and the read side go
 * field by field in the same order.
 */
package com.dranero.android.checkout.entity

import android.os.Parcel
import android.os.Parcelable

data class MinimumOrderInfo(
    val achievementProgress: Int,
    val proceedToCheckout: Boolean,
    val minimumOrderMessage: String,
    val allowedDeliveryDates: List<String>,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MinimumOrderInfo> {
        override fun createFromParcel(parcel: Parcel): MinimumOrderInfo {
            // The first two arguments are positional, so the two reads must stay in constructor
            // order.
            return MinimumOrderInfo(
                parcel.readInt(),
                parcel.readInt() != 0,
                minimumOrderMessage = parcel.readString()!!,
                allowedDeliveryDates = parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<MinimumOrderInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(achievementProgress)
            // The Boolean is stored as 1 or 0, and createFromParcel maps any nonzero int back to
            // true.
            writeInt(if (proceedToCheckout) 1 else 0)
            writeString(minimumOrderMessage)
            writeStringList(allowedDeliveryDates)
        }
    }
}
