/*
 * Holds a badge's text and color as two strings. They are written to the Parcel in that order, and
 * Creator reads them back the same way.
 */
package com.dranero.android.checkout.entity.paymentmethod

import android.os.Parcel
import android.os.Parcelable

data class PaymentMethodFaqBadge(
    val text: String,
    val color: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(color)
    }

    class Creator : Parcelable.Creator<PaymentMethodFaqBadge> {
        /**
         * The !! throws if either string read from the parcel is null.
         */
        override fun createFromParcel(parcel: Parcel) =
            PaymentMethodFaqBadge(
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<PaymentMethodFaqBadge?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodFaqBadge> = Creator()
    }
}
