/*
 * Holds a payment method's dialog texts, read from JSON by Gson and passed between screens through
 * hand-written Parcelable code. Each writeToParcel writes its fields in a fixed order and each
 * CREATOR reads them back in that same order, so adding or reordering a field means changing both
 * sides together. The footer is written inline into its parent's parcel with no marker, and
 * DialogFooter's CREATOR reads it back at that position.
 */
package com.dranero.android.beesdatasource.datasource.paymentmethod.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The texts of a payment method's information dialog: a title, description blocks and a footer
 * with a left and a right text.
 */
data class DialogInfo(
    @SerializedName("title") val title: String,
    @SerializedName("descriptions") val descriptions: List<DialogDescription>,
    @SerializedName("footer") val footer: DialogFooter
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Writes the list's size, then each element through its own writeToParcel;
        // createTypedArrayList reads that back.
        parcel.writeTypedList(descriptions)
        footer.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DialogInfo> {
        /**
         * The !! calls throw if a string or list was written as null.
         */
        override fun createFromParcel(parcel: Parcel) = DialogInfo(
            parcel.readString()!!,
            parcel.createTypedArrayList(DialogDescription.CREATOR)!!,
            DialogFooter.CREATOR.createFromParcel(parcel)
        )
        override fun newArray(size: Int) = arrayOfNulls<DialogInfo?>(size)
    }
}

data class DialogDescription(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DialogDescription> {
        override fun createFromParcel(parcel: Parcel) = DialogDescription(parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<DialogDescription?>(size)
    }
}

data class DialogFooter(
    @SerializedName("left") val left: String,
    @SerializedName("right") val right: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(left)
        parcel.writeString(right)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DialogFooter> {
        override fun createFromParcel(parcel: Parcel) = DialogFooter(parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<DialogFooter?>(size)
    }
}
