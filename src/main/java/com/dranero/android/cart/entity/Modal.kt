/*
 * Carries the texts of a two-button question and parcels them in one fixed order: cancel label,
 * title, message, confirm label. Reads follow the same order.
 */
package com.dranero.android.cart.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The pickup question shown before checkout: its title, message and the two buttons' labels.
 */
data class Modal(
    val btnCancel: String = "",
    val title: String = "",
    val message: String = "",
    val btnConfirm: String = ""
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(btnCancel)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(btnConfirm)
    }

    companion object CREATOR : Parcelable.Creator<Modal> {
        /**
         * orEmpty turns a null string read from the Parcel into "", so a Modal built here never
         * holds a null text.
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
