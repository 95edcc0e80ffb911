/*
 * Holds an Int balance and an optional tier, transferable by Java serialization or by Parcel. The
 * Parcel layout is the Int followed by the String, and createFromParcel reads them in that order.
 */
package com.dranero.android.rewards.data.domain.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class Rewards(
    val balance: Int,
    val tier: String? = null
) : Serializable, Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Rewards> {
            override fun createFromParcel(parcel: Parcel): Rewards {
                return Rewards(parcel.readInt(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Rewards?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(balance)
        // writeString accepts null and readString returns it, so a missing tier needs no separate
        // flag.
        out.writeString(tier)
    }
}
