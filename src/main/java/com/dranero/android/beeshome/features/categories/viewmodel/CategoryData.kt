/*
 * Describes one category entry and makes it Parcelable by hand so it can be passed through an
 * Android Parcel. writeToParcel and Creator.createFromParcel must handle the seven fields in the
 * same order with matching types. equals and hashCode cover the same seven fields, so equal
 * entries always hash alike.
 */
package com.dranero.android.beeshome.features.categories.viewmodel

import android.os.Parcel
import android.os.Parcelable
import unnamed.Destination

data class CategoryData(
    val categoryId: String?,
    val imageUrl: String?,
    val name: String?,
    val position: Int,
    val destination: Destination,
    val gradient: Pair<Int, Int>,
    val vendorIds: List<String>?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryData> = Creator()
    }

    class Creator : Parcelable.Creator<CategoryData> {
        /**
         * Reads fields back in the order writeToParcel wrote them; the non-null assertion throws
         * if destination was written as null, while a null vendorIds list comes back as null.
         */
        override fun createFromParcel(parcel: Parcel) =
            CategoryData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readParcelable(CategoryData::class.java.classLoader)!!,
                parcel.readSerializable() as Pair<Int, Int>,
                parcel.createStringArrayList(),
            )

        override fun newArray(size: Int): Array<CategoryData?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryId)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        parcel.writeInt(position)
        // Destination is nested as its own Parcelable and is read back with CategoryData's class
        // loader.
        parcel.writeParcelable(destination, flags)
        // Kotlin's Pair is Serializable, so the gradient is stored whole through Java
        // serialization.
        parcel.writeSerializable(gradient)
        parcel.writeStringList(vendorIds)
    }

    /**
     * Zero marks the parcel as holding no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryData) return false

        if (categoryId != other.categoryId) return false
        if (imageUrl != other.imageUrl) return false
        if (name != other.name) return false
        if (position != other.position) return false
        if (destination != other.destination) return false
        if (gradient != other.gradient) return false
        if (vendorIds != other.vendorIds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = categoryId?.hashCode() ?: 0
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        // A null field adds 0 at its step: with categoryId, imageUrl and name all null and
        // position 3, result is 3 here.
        result = 31 * result + position
        result = 31 * result + destination.hashCode()
        result = 31 * result + gradient.hashCode()
        result = 31 * result + (vendorIds?.hashCode() ?: 0)
        return result
    }
}
