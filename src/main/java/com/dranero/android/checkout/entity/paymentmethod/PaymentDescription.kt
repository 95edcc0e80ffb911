/*
 * A Parcelable pair of optional title and description strings. writeToParcel writes them in that
 * order, and the companion creator reads them back in the same order.
 */
package com.dranero.android.checkout.entity.paymentmethod

import android.os.Parcel
import android.os.Parcelable

data class PaymentDescription(
    val title: String? = null,
    val description: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentDescription> {
        /**
         * The reads must follow the write order; reversing them would swap title and description.
         */
        override fun createFromParcel(parcel: Parcel): PaymentDescription {
            return PaymentDescription(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentDescription?> {
            return arrayOfNulls(size)
        }
    }
}
