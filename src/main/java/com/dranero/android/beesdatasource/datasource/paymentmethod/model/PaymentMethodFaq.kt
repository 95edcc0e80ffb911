/*
 * Holds FAQ text, a link and a badge, all non-nullable, and parcels them in order: text, link,
 * then the badge's own fields. Because none of them can be null, no presence flags are written,
 * and the reader restores each field at its position.
 */
package com.dranero.android.beesdatasource.datasource.paymentmethod.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentMethodFaq(
    val text: String,
    val link: String,
    val badge: PaymentMethodFaqBadge
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(link)
        badge.writeToParcel(out, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PaymentMethodFaq> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodFaq {
            // The strings are asserted non-null with !!, matching the non-null values the writer
            // stored.
            return PaymentMethodFaq(
                parcel.readString()!!,
                parcel.readString()!!,
                PaymentMethodFaqBadge.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PaymentMethodFaq?>(size)
    }
}
