/*
 * Models the products a reward can put in the cart as four subclasses of one sealed type, each
 * fixing its CartRewardService.RewardProductType and analytics data in its superclass call.
 * ComboDT carries analytics (false, "DT"), ComboDT3P carries (true, "DT3P"), and Regular and
 * Redeemable carry none. Only id and quantity are parceled, and type and analyticsData are rebuilt
 * by the subclass constructor on read. The parcel holds no subclass marker, so a reader must use
 * the CREATOR of the subclass that was written.
 */
package com.dranero.android.beesdatasource.datasource.cart.model

import android.os.Parcel
import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.cart.integration.CartRewardService

/**
 * Rewards Product sealed class
 *
 * @property id - Product id
 * @property quantity - Quantity of product
 * @property type - Reward product type
 * @property analyticsData - Analytics Data
 */
sealed class RewardsProduct(
    open val id: String,
    open val quantity: Int = 0,
    val type: CartRewardService.RewardProductType,
    val analyticsData: RewardsAnalyticsData?
) : Parcelable {

    /**
     * DT Prize Product
     *
     * @property id - Product id
     * @property quantity - Quantity of product
     */
    data class ComboDT(override val id: String, override val quantity: Int) : RewardsProduct(
        id, quantity, CartRewardService.RewardProductType.DT, RewardsAnalyticsData(false, "DT")
    ) {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes id then quantity, and createFromParcel reads them in that same order. type and
         * analyticsData are left out because the ComboDT constructor recreates them.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeInt(quantity)
        }

        companion object CREATOR : Parcelable.Creator<ComboDT> {
            override fun createFromParcel(parcel: Parcel): ComboDT {
                // readString()!! relies on id having been written as a non-null value, which its
                // String type ensures.
                return ComboDT(parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<ComboDT?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * DT Prize Product from 3P
     *
     * @property id - Product id
     * @property quantity - Quantity of product
     */
    data class ComboDT3P(override val id: String, override val quantity: Int) : RewardsProduct(
        id, quantity, CartRewardService.RewardProductType.DT_3P, RewardsAnalyticsData(true, "DT3P")
    ) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Same layout as ComboDT, so the bytes alone cannot tell the two apart. Only the
            // CREATOR used decides whether the result reports DT with a non-redemption flag or
            // DT_3P with a redemption flag.
            out.writeString(id)
            out.writeInt(quantity)
        }

        companion object CREATOR : Parcelable.Creator<ComboDT3P> {
            override fun createFromParcel(parcel: Parcel): ComboDT3P {
                return ComboDT3P(parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<ComboDT3P?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Regular product
     *
     * @property id - Product id
     * @property quantity - Quantity of product
     */
    data class Regular(override val id: String, override val quantity: Int) : RewardsProduct(
        id, quantity, CartRewardService.RewardProductType.REGULAR, null
    ) {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Regular passes null analyticsData to its superclass, so id and quantity are its only
         * state to write.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeInt(quantity)
        }

        companion object CREATOR : Parcelable.Creator<Regular> {
            override fun createFromParcel(parcel: Parcel): Regular {
                // The reads must stay in the order of writeToParcel: a string for id first, then
                // an Int for quantity.
                return Regular(parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<Regular?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Redeemable product
     *
     * @property id - Product id
     * @property quantity - Quantity of product
     */
    data class Redeemable(override val id: String, override val quantity: Int) : RewardsProduct(
        id, quantity, CartRewardService.RewardProductType.REDEEMABLE, null
    ) {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * As a data class, Redeemable compares and hashes only id and quantity. Its type and
         * analyticsData are fixed by the class, so two instances with the same id and quantity are
         * equal.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeInt(quantity)
        }

        companion object CREATOR : Parcelable.Creator<Redeemable> {
            override fun createFromParcel(parcel: Parcel): Redeemable {
                return Redeemable(parcel.readString()!!, parcel.readInt())
            }

            /**
             * arrayOfNulls returns an array of the requested size with every slot null, which is
             * the result Parcelable.Creator.newArray expects.
             */
            override fun newArray(size: Int): Array<Redeemable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
