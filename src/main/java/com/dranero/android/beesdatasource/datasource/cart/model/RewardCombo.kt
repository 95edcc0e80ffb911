/*
 * Carries a points-paid combo across Android parcels as three strings, then points, totalPoints
 * and quantity as ints, then the product type's enum name; CREATOR reads them in that exact order.
 */
package com.dranero.android.beesdatasource.datasource.cart.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A combo paid with points in the cart.
 */
data class RewardCombo(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("image") val image: String = "",
    @SerializedName("points") val points: Int = 0,
    @SerializedName("totalPoints") val totalPoints: Int = 0,
    @SerializedName("quantity") val quantity: Int = 0,
    @SerializedName("type") val type: ProductType = ProductType.COMBO_DT
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeInt(points)
        parcel.writeInt(totalPoints)
        parcel.writeInt(quantity)
        // type is non-null, so a name is always written.
        parcel.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<RewardCombo> {
        /**
         * Kotlin evaluates these arguments left to right, so their order fixes the read order. A
         * null type string fails the !!, and an unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = RewardCombo(
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            ProductType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<RewardCombo?> = arrayOfNulls(size)
    }
}
