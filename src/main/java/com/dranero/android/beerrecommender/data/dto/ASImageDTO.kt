package com.dranero.android.beerrecommender.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.dranero.android.beerrecommender.data.model.ASImagesModel
import com.google.gson.annotations.SerializedName

data class ASImageDTO(
    @SerializedName("key") val key: String?,
    @SerializedName("value") val value: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ASImageDTO> = Creator()
    }

    class Creator : Parcelable.Creator<ASImageDTO> {
        /**
         * Reads in the same order writeToParcel writes, key then value; swapping either side would
         * swap the two strings.
         */
        override fun createFromParcel(parcel: Parcel) = ASImageDTO(parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<ASImageDTO?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(value)
    }

    /** Null when the key or the value is missing. */
    fun toDomain(): ASImagesModel? {
        val key = key ?: return null
        val value = value ?: return null
        return ASImagesModel(key, value)
    }
}
