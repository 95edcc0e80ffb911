/*
 * Holds one payment option and copies it to and from an Android Parcel by hand. writeToParcel
 * writes the fields in a fixed order, and Creator.createFromParcel reads them back in that same
 * order, so adding, removing or reordering a field means changing both. Each nullable nested
 * object or number is preceded by a 0/1 presence flag. Nested types are written through their own
 * writeToParcel and read back through their own CREATOR.
 */
package com.dranero.android.checkout.entity.paymentmethod

import android.os.Parcel
import android.os.Parcelable

data class PaymentMethod(
    val vendorPaymentMethod: String,
    val paymentMethod: String,
    val description: String,
    val subDescription: String,
    val paymentTerm: Int?,
    val thumbnail: String,
    val paymentProvider: String,
    val metadata: PaymentMethodMetadata,
    val faq: PaymentMethodFaq?,
    val selected: Boolean?,
    val info: PaymentInfo?,
    val messages: PaymentMessages?,
    val settings: PaymentSettings?,
    val amount: String? = null,
    val amountDescription: String? = null,
) : Parcelable {

    val checkThumbnail: Boolean
        get() = thumbnail.startsWith("http") || thumbnail.startsWith("https")

    /**
     * Turns "GPA_PIX" into "PIX_ONLINE" and passes every other paymentMethod through unchanged,
     * e.g. "CARD" stays "CARD".
     */
    val segmentPaymentMethod: String
        get() = if(paymentMethod == "GPA_PIX") "PIX_ONLINE" else paymentMethod

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(vendorPaymentMethod)
        out.writeString(paymentMethod)
        out.writeString(description)
        out.writeString(subDescription)
        // A null paymentTerm writes only a 0 flag; a term of 30 writes 1 and then 30, which the
        // reader reverses.
        if (paymentTerm == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(paymentTerm)
        }
        out.writeString(thumbnail)
        out.writeString(paymentProvider)
        // metadata is non-null, so it is written with no presence flag in front of it.
        metadata.writeToParcel(out, flags)
        if (faq == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            faq.writeToParcel(out, flags)
        }
        // Flag plus a 0/1 value keeps all three states (null, false, true) across the parcel.
        if (selected == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (selected) 1 else 0)
        }
        if (info == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            info.writeToParcel(out, flags)
        }
        if (messages == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            messages.writeToParcel(out, flags)
        }
        if (settings == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            settings.writeToParcel(out, flags)
        }
        // writeString accepts null, so these two optional strings need no flag of their own.
        out.writeString(amount)
        out.writeString(amountDescription)
    }

    class Creator : Parcelable.Creator<PaymentMethod> {
        /**
         * Each read matches a write in writeToParcel; the !! throws if a required string comes
         * back null.
         */
        override fun createFromParcel(parcel: Parcel) =
            PaymentMethod(
                vendorPaymentMethod = parcel.readString()!!,
                paymentMethod = parcel.readString()!!,
                description = parcel.readString()!!,
                subDescription = parcel.readString()!!,
                paymentTerm = if (parcel.readInt() == 0) null else parcel.readInt(),
                thumbnail = parcel.readString()!!,
                paymentProvider = parcel.readString()!!,
                metadata = PaymentMethodMetadata.CREATOR.createFromParcel(parcel),
                faq = if (parcel.readInt() == 0) null else PaymentMethodFaq.CREATOR.createFromParcel(parcel),
                selected = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                info = if (parcel.readInt() == 0) null else PaymentInfo.CREATOR.createFromParcel(parcel),
                messages = if (parcel.readInt() == 0) null else PaymentMessages.CREATOR.createFromParcel(parcel),
                settings = if (parcel.readInt() == 0) null else PaymentSettings.CREATOR.createFromParcel(parcel),
                amount = parcel.readString(),
                amountDescription = parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<PaymentMethod?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> = Creator()
    }
}
