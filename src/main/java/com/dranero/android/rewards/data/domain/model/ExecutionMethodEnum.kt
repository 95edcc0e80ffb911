/*
 * Lists the ways a task can be executed and lets each value travel through an Android Parcel as
 * its constant name. writeToParcel stores the name, and the Creator reads it back with valueOf, so
 * the two sides must use the same representation.
 */
package com.dranero.android.rewards.data.domain.model

import android.os.Parcel
import android.os.Parcelable

enum class ExecutionMethodEnum(val value: String): Parcelable {
    TAKE_PHOTO(value = "TAKE_PHOTO"),

    MARK_COMPLETE(value = "MARK_COMPLETE"),

    PURCHASE(value = "PURCHASE"),

    PURCHASE_MULTIPLE(value = "PURCHASE_MULTIPLE"),

    PURCHASE_MULTIPLE_VOLUME_FIXED(value = "PURCHASE_MULTIPLE_VOLUME_FIXED"),
    PURCHASE_MULTIPLE_CURRENCY_FIXED(value = "PURCHASE_MULTIPLE_CURRENCY_FIXED")
    ;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes name rather than value; the two are equal for every constant here, but the read
        // side relies on name.
        out.writeString(this.name)
    }

    class Creator: Parcelable.Creator<ExecutionMethodEnum> {
        override fun createFromParcel(parcel: Parcel): ExecutionMethodEnum {
            // Throws if the parcel holds null or a name that is no longer declared, for example
            // after a constant is renamed.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ExecutionMethodEnum?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExecutionMethodEnum> = Creator()
    }
}
