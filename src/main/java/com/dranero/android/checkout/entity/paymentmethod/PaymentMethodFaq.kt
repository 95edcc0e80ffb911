/*
 * Holds an FAQ entry of text, a link and a required badge. The two strings are written first, then
 * the badge through its own writeToParcel, with no presence flag. Creator reads them back in that
 * order.
 */
package com.dranero.android.checkout.entity.paymentmethod

import android.os.Parcel
import android.os.Parcelable

data class PaymentMethodFaq(
    val text: String,
    val link: String,
    val badge: PaymentMethodFaqBadge
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(link)
        badge.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<PaymentMethodFaq> {
        /**
         * Arguments are positional, so their order must match the writes: text, link, badge.
         */
        override fun createFromParcel(parcel: Parcel) =
            PaymentMethodFaq(
                parcel.readString()!!,
                parcel.readString()!!,
                PaymentMethodFaqBadge.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int) = arrayOfNulls<PaymentMethodFaq?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodFaq> = Creator()
    }
}
