/*
 * Holds the texts of the dialog shown before a pickup checkout and carries them across Android
 * parcels as four strings in field order; Pickup reads them back through this CREATOR.
 */
package com.dranero.android.beesdatasource.datasource.cart.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The question a priced cart asks before a pickup checkout: title, message and button labels.
 */
data class Modal(
    @SerializedName("title") val title: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("btnConfirm") val btnConfirm: String = "",
    @SerializedName("btnCancel") val btnCancel: String = ""
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(btnConfirm)
        parcel.writeString(btnCancel)
    }

    companion object CREATOR : Parcelable.Creator<Modal> {
        /**
         * The read order must match writeToParcel's, and a null string from the parcel becomes
         * empty text, as in the defaults.
         */
        override fun createFromParcel(parcel: Parcel) = Modal(
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty()
        )

        override fun newArray(size: Int): Array<Modal?> = arrayOfNulls(size)
    }
}
