/*
 * Holds one trigger as event, key and value strings from JSON, parcels them as three strings in
 * fixed order, and maps them one-to-one to ASTriggerModel.
 */
package com.dranero.android.beerrecommender.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.dranero.android.beerrecommender.data.model.ASTriggerModel
import com.google.gson.annotations.SerializedName

data class ASTriggerDTO(
    @SerializedName("event")
    val event: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ASTriggerDTO> = Creator()
    }

    class Creator : Parcelable.Creator<ASTriggerDTO> {
        override fun createFromParcel(parcel: Parcel) =
            ASTriggerDTO(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<ASTriggerDTO?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(event)
        out.writeString(key)
        out.writeString(value)
    }

    fun toDomain(): ASTriggerModel =
        ASTriggerModel(event, key, value)
}
