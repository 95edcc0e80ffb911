/*
 * Models a cart deal line as one of three subclasses, each of which fixes its deals type while
 * sharing an id, a quantity and optional analytics data. Every subclass uses the same Parcel
 * layout: the id string, the quantity int, a 0/1 presence flag, and then the analytics data if the
 * flag is nonzero. The type is never written. The creator used on read supplies it, so the reader
 * must already know which subclass was written.
 */
package com.dranero.android.beesdatasource.datasource.cart.model

import android.os.Parcel
import android.os.Parcelable

import com.dranero.android.beesdatasource.datasource.cart.integration.CartDealsService

/**
 * The quantity default of 0 never takes effect, because each subclass requires a quantity and
 * passes it through. The type is a plain val that each subclass sets.
 */
sealed class DealsProduct(open val id: String, open val quantity: Int = 0, val type: CartDealsService.DealsType, open val analyticsData: AnalyticsData?) : Parcelable {

    data class Regular(
        override val id: String,
        override val quantity: Int,
        override val analyticsData: AnalyticsData?
    ) : DealsProduct(id, quantity, CartDealsService.DealsType.REGULAR, analyticsData) {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeInt(quantity)
            // The flag must come before the analytics payload so that the reader knows whether to
            // consume it. It is read back by the when below.
            if (analyticsData == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                analyticsData.writeToParcel(out, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Regular> {
            /**
             * Fields are read in the order they were written: id, quantity, then flag. A null id
             * string throws at the !! assertion.
             */
            override fun createFromParcel(parcel: Parcel): Regular = with(parcel) {
                Regular(
                    readString()!!,
                    readInt(),
                    when (readInt()) {
                        // Any nonzero flag counts as present, not only 1, and causes the analytics
                        // data to be read from the current parcel position.
                        0 -> null
                        else -> AnalyticsData.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<Regular?> = arrayOfNulls(size)
        }
    }

    data class ComboFreeGood(
        override val id: String,
        override val quantity: Int,
        override val analyticsData: AnalyticsData?
    ) : DealsProduct(id, quantity, CartDealsService.DealsType.COMBO_FREE_GOOD, analyticsData) {

        override fun describeContents() = 0

        /**
         * The layout is identical to Regular's, so bytes written here would also parse with
         * another subclass's creator, which would give that subclass's type instead.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeInt(quantity)
            if (analyticsData == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                analyticsData.writeToParcel(out, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<ComboFreeGood> {
            override fun createFromParcel(parcel: Parcel): ComboFreeGood = with(parcel) {
                ComboFreeGood(
                    readString()!!,
                    readInt(),
                    when (readInt()) {
                        0 -> null
                        else -> AnalyticsData.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<ComboFreeGood?> = arrayOfNulls(size)
        }
    }

    data class ComboDiscount(
        override val id: String,
        override val quantity: Int,
        override val analyticsData: AnalyticsData?
    ) : DealsProduct(id, quantity, CartDealsService.DealsType.COMBO_DISCOUNT, analyticsData) {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeInt(quantity)
            if (analyticsData == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                analyticsData.writeToParcel(out, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<ComboDiscount> {
            override fun createFromParcel(parcel: Parcel): ComboDiscount = with(parcel) {
                ComboDiscount(
                    readString()!!,
                    readInt(),
                    when (readInt()) {
                        0 -> null
                        else -> AnalyticsData.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<ComboDiscount?> = arrayOfNulls(size)
        }
    }

}
