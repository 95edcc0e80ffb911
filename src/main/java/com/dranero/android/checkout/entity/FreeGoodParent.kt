/*
 * Holds one free-good offer (a group of FreeGoodItem entries with a remaining count, a quantity
 * cap, an expiry string, a type and a required text) and makes it Parcelable so it can cross
 * Android component boundaries. writeToParcel and CREATOR.createFromParcel must handle the fields
 * in the same order, and the item list is framed by a size prefix.
 */
package com.dranero.android.checkout.entity

import android.os.Parcel
import android.os.Parcelable

data class FreeGoodParent(
    var remainder: Int = 0,
    val maxQuantity: Double = 0.0,
    val items: List<FreeGoodItem> = listOf(),
    val expirationDate: String = "",
    val type: String = "",
    val requiredText: String = ""
) : Parcelable {

    /**
     * Only the exact type "PARTIAL_FREE_GOOD" is optional; every other value, including the empty
     * default, counts as required.
     */
    fun isRequired() = type != "PARTIAL_FREE_GOOD"

    companion object CREATOR : Parcelable.Creator<FreeGoodParent> {
        override fun createFromParcel(parcel: Parcel): FreeGoodParent {
            val remainder = parcel.readInt()
            val maxQuantity = parcel.readDouble()
            // Reads the item count that writeToParcel writes before the items, so
            // List(itemListSize) pulls exactly that many parcelables.
            val itemListSize = parcel.readInt()
            val items = List(itemListSize) {
                parcel.readParcelable<FreeGoodItem>(FreeGoodItem::class.java.classLoader)!!
            }
            val expirationDate = parcel.readString()!!
            val type = parcel.readString()!!
            val requiredText = parcel.readString()!!
            return FreeGoodParent(
                remainder = remainder,
                maxQuantity = maxQuantity,
                items = items,
                expirationDate = expirationDate,
                type = type,
                requiredText = requiredText
            )
        }

        override fun newArray(size: Int): Array<FreeGoodParent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(remainder)
        parcel.writeDouble(maxQuantity)
        parcel.writeInt(items.size)
        items.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeString(expirationDate)
        parcel.writeString(type)
        parcel.writeString(requiredText)
    }
}
