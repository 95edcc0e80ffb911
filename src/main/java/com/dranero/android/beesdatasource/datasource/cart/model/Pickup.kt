/*
 * Carries the pickup message and its optional confirmation dialog across Android parcels: the
 * message, then a 1 or 0 presence flag, then the dialog's own four strings only when the dialog
 * exists.
 */
package com.dranero.android.beesdatasource.datasource.cart.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The self-pickup option of a priced cart.
 */
data class Pickup(
    @SerializedName("message") val message: String = "",
    @SerializedName("modal") val modal: Modal? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeInt(if (modal != null) 1 else 0)
        modal?.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<Pickup> {
        /**
         * The flag is read before the dialog, and any nonzero value makes Modal's CREATOR read the
         * next four strings.
         */
        override fun createFromParcel(parcel: Parcel) = Pickup(
            parcel.readString().orEmpty(),
            if (parcel.readInt() != 0) Modal.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<Pickup?> = arrayOfNulls(size)
    }
}
