/*
 * A Parcelable pair of optional points and minimum strings for a payment error. It is written as
 * two strings and rebuilt by the companion creator.
 */
package com.dranero.android.checkout.entity.paymentmethod

import android.os.Parcel
import android.os.Parcelable

data class PaymentError(
    val points: String?,
    val minimum: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(points)
        parcel.writeString(minimum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentError> {
        override fun createFromParcel(parcel: Parcel): PaymentError {
            // Reads points and then minimum, mirroring writeToParcel, so a change to either order
            // must be made in both methods.
            return PaymentError(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentError?> {
            return arrayOfNulls(size)
        }
    }
}
