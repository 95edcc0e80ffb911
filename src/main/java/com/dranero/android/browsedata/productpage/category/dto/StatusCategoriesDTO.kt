/*
 * Carries a client status string and its error description, read by Gson under the serialized
 * names, and lets Android pass both across a Parcel as nullable strings.
 */
package com.dranero.android.browsedata.productpage.category.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StatusCategoriesDTO(
    @SerializedName("client")
    val client: String? = null,

    @SerializedName("clientErrorDescription")
    val clientErrorDescription: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(client)
        parcel.writeString(clientErrorDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StatusCategoriesDTO> {
        override fun createFromParcel(parcel: Parcel): StatusCategoriesDTO {
            // Reads both strings in the order writeToParcel wrote them, so swapping the two calls
            // would swap client and its error description.
            return StatusCategoriesDTO(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StatusCategoriesDTO?> {
            return arrayOfNulls(size)
        }
    }

}
