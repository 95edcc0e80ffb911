/*
 * Carries one vendor relationship read from JSON and can cross Android component boundaries as a
 * Parcelable. writeToParcel writes the four fields in declaration order, and CREATOR reads them
 * back in that same order, so the two must be changed together.
 */
package com.dranero.android.browsedata.accountrelationship

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountRelationshipsDTO(
    @SerializedName("vendorId")
    val vendorId: String,

    @SerializedName("type")
    val type: String,

    /**
     * Show prices based on account
     */
    @SerializedName("showPrices")
    val showPrices: Boolean,

    @SerializedName("newContractRegistrationEnabled")
    val newContractRegistrationEnabled: Boolean
) : Parcelable {

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(vendorId)
        out.writeString(type)
        // Booleans are written as 1 or 0, and createFromParcel treats any nonzero int as true.
        out.writeInt(if (showPrices) 1 else 0)
        out.writeInt(if (newContractRegistrationEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountRelationshipsDTO> {
        override fun createFromParcel(parcel: Parcel): AccountRelationshipsDTO {
            return AccountRelationshipsDTO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns a null-filled array of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<AccountRelationshipsDTO?> {
            return arrayOfNulls(size)
        }
    }
}
