/*
 * Holds one payment method as Gson maps it from JSON through the SerializedName keys, and carries
 * it between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and CREATOR.createFromParcel reads them back in that same order, so a change to one must be
 * mirrored in the other. Each nullable Int, Boolean or nested Parcelable is preceded by an int
 * flag, 0 for null and 1 for present, and the reader reads the value only after a nonzero flag.
 */
package com.dranero.android.beesdatasource.datasource.paymentmethod.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    @SerializedName("paymentMethod")
    val paymentMethod: String = "",
    @SerializedName("vendorPaymentMethod")
    val vendorPaymentMethod: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("subDescription")
    val subDescription: String = "",
    @SerializedName("paymentTerm")
    val paymentTerm: Int? = null,
    @SerializedName("paymentProvider")
    val paymentProvider: String? = null,
    @SerializedName("thumbnail")
    val thumbnail: String? = null,
    @SerializedName("metadata")
    val paymentMethodMetadata: PaymentMethodMetadata,
    @SerializedName("faq")
    val faq: PaymentMethodFaq? = null,
    @SerializedName("selected")
    val selected: Boolean? = null,
    @SerializedName("info")
    val info: PaymentInfo? = null,
    @SerializedName("messages")
    val messages: PaymentMessages? = null,
    @SerializedName("settings")
    val settings: PaymentSettings? = null,
    @SerializedName("amount")
    val amount: BigDecimal? = null,
    @SerializedName("amountDescription")
    val amountDescription: String? = null,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(paymentMethod)
        out.writeString(vendorPaymentMethod)
        out.writeString(description)
        out.writeString(subDescription)
        // For example, paymentTerm 30 writes the ints 1 then 30, while null writes a single 0 and
        // the reader skips the value read.
        if (paymentTerm == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(paymentTerm)
        }
        out.writeString(paymentProvider)
        out.writeString(thumbnail)
        // The metadata is non-nullable, so it gets no presence flag, and the reader calls
        // PaymentMethodMetadata.CREATOR at exactly this position.
        paymentMethodMetadata.writeToParcel(out, flags)
        if (faq == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            faq.writeToParcel(out, flags)
        }
        // The Boolean takes two ints: true writes 1,1, false writes 1,0 and null writes only 0.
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
        // BigDecimal goes through Java serialization, which also records null, so no flag is
        // needed; the reader casts the result back to BigDecimal?.
        out.writeSerializable(amount)
        out.writeString(amountDescription)
    }

    /**
     * No file descriptors are written, so the contents flags are 0.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PaymentMethod> {
        /**
         * The first four strings are read with !! because the writer always writes these non-null
         * properties, so a well-formed parcel never holds null there.
         */
        override fun createFromParcel(parcel: Parcel) = PaymentMethod(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            PaymentMethodMetadata.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PaymentMethodFaq.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else PaymentInfo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PaymentMessages.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PaymentSettings.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as BigDecimal?,
            parcel.readString(),
        )

        /**
         * Creates the array Parcelable.Creator requires for parcelled arrays, with every slot
         * initially null.
         */
        override fun newArray(size: Int) = arrayOfNulls<PaymentMethod?>(size)
    }
}
