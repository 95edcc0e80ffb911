/*
 * Carries the payment-method message texts named by the Gson keys, plus an optional nested error,
 * and lets them pass between Android components as a Parcelable. The parcel layout is ten nullable
 * strings in declaration order, then an int flag and the error if present, so writing and reading
 * must stay in step.
 */
package com.dranero.android.beesdatasource.datasource.paymentmethod.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentMessages(
    @SerializedName("instruction")
    val instruction: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("pointsAvailable")
    val pointsAvailable: String? = null,
    @SerializedName("instructionBalance")
    val instructionBalance: String? = null,
    @SerializedName("clear")
    val clear: String? = null,
    @SerializedName("instructionRedeem")
    val instructionRedeem: String? = null,
    @SerializedName("redeemAll")
    val redeemAll: String? = null,
    @SerializedName("points")
    val points: String? = null,
    @SerializedName("thumbnail")
    val thumbnail: String? = null,
    @SerializedName("pointsLabel")
    val pointsLabel: String? = null,
    @SerializedName("error")
    val error: PaymentError? = null
) : Parcelable {

    /**
     * Reading is positional, so reordering, adding or removing a write here needs the same change
     * in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(instruction)
        parcel.writeString(title)
        parcel.writeString(pointsAvailable)
        parcel.writeString(instructionBalance)
        parcel.writeString(clear)
        parcel.writeString(instructionRedeem)
        parcel.writeString(redeemAll)
        parcel.writeString(points)
        parcel.writeString(thumbnail)
        parcel.writeString(pointsLabel)
        // Presence flag followed by the nested error, if any
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The error is written inline rather than through writeParcelable, so no class name is
            // stored and reading must call PaymentError.CREATOR directly.
            error.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMessages> {
        override fun createFromParcel(parcel: Parcel): PaymentMessages {
            // Constructor arguments follow the write order; a flag of 0 gives a null error and
            // reads nothing more.
            return PaymentMessages(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PaymentError.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * The Parcelable framework uses this to make arrays of the given size, with every slot
         * null.
         */
        override fun newArray(size: Int): Array<PaymentMessages?> {
            return arrayOfNulls(size)
        }
    }
}
