/*
 * Carries the rewards section of a cart (an enabled flag, a summary and a list of combos) and lets
 * it pass through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * same fields in the same order: the flag, the summary, the combo count, then each combo in turn.
 */
package com.dranero.android.beesdatasource.datasource.cart.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Rewards data class
 *
 * @property enabled - Indicates if the feature is enabled
 * @property summary - Summary from Rewards feature
 * @property combos - List of Combos from Rewards feature
 */
data class Rewards(
    @Expose
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @Expose
    @SerializedName("summary")
    val summary: RewardSummary = RewardSummary(),
    @Expose
    @SerializedName("combos")
    val combos: List<RewardCombo> = emptyList()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Boolean is written as an Int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        out.writeInt(if (enabled) 1 else 0)
        summary.writeToParcel(out, flags)
        // The count goes ahead of the combos so the reader knows how many to read back; an empty
        // list writes just 0.
        out.writeInt(combos.size)
        combos.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Rewards> {
        override fun createFromParcel(parcel: Parcel): Rewards {
            val enabledValue: Boolean = parcel.readInt() != 0
            val summaryValue = RewardSummary.CREATOR.createFromParcel(parcel)
            val combosSize: Int = parcel.readInt()
            // The list is presized to the written count; with 0 the repeat loop adds nothing and
            // the result is an empty list.
            val combosValue: MutableList<RewardCombo> = ArrayList(combosSize)
            repeat(combosSize) {
                combosValue.add(RewardCombo.CREATOR.createFromParcel(parcel))
            }
            return Rewards(enabledValue, summaryValue, combosValue)
        }

        override fun newArray(size: Int): Array<Rewards?> {
            return arrayOfNulls(size)
        }
    }
}
