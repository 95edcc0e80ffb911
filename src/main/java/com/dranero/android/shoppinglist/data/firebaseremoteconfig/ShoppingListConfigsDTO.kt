/*
 * Holds fourteen boolean feature flags read from JSON through Gson's field names and lets them
 * travel inside an Android Parcel. writeToParcel writes each flag as the int 1 or 0, in
 * declaration order. Creator.createFromParcel reads the same fourteen ints back in that order and
 * treats any nonzero value as true. The two sequences must stay aligned: adding, removing or
 * reordering a flag in only one of them shifts every later flag onto the wrong property.
 */
package com.dranero.android.shoppinglist.data.firebaseremoteconfig

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The order of these constructor properties is the order createFromParcel fills them, because its
 * arguments are positional.
 */
data class ShoppingListConfigsDTO(
    @SerializedName("inCartEnabled")
    var inCartEnabled: Boolean,
    @SerializedName("emptyTitleEnabled")
    var emptyTitleEnabled: Boolean,
    @SerializedName("emptySubTitleEnabled")
    var emptySubTitleEnabled: Boolean,
    @SerializedName("hidePackageInformation")
    var hidePackageInformation: Boolean,
    @SerializedName("comboAvailableQuantity")
    var comboAvailableQuantity: Boolean,
    @SerializedName("isBehaviorDefinedByOptimizely")
    var isBehaviorDefinedByOptimizely: Boolean,
    @SerializedName("isPostOffPriceEnabled")
    var isPostOffPriceEnabled: Boolean,
    @SerializedName("isDealsMessageEnabled")
    var isDealsMessageEnabled: Boolean,
    @SerializedName("isOutOfStockEnabled")
    var isOutOfStockEnabled: Boolean,
    @SerializedName("isMultiLanguageEnabled")
    var isMultiLanguageEnabled: Boolean,
    @SerializedName("isSkuLimitEnabled")
    var isSkuLimitEnabled: Boolean,
    @SerializedName("isModulePerVendorEnabled")
    var isModulePerVendorEnabled: Boolean,
    @SerializedName("isOOSReplacementEnabled")
    var isOOSReplacementEnabled: Boolean,
    @SerializedName("isFeaturedOffersEnabled")
    var isFeaturedOffersEnabled: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShoppingListConfigsDTO> = Creator()
    }

    class Creator : Parcelable.Creator<ShoppingListConfigsDTO> {
        override fun createFromParcel(parcel: Parcel): ShoppingListConfigsDTO {
            // Kotlin evaluates the arguments left to right, so the first int read becomes
            // inCartEnabled; written ints 1, 0, … give inCartEnabled true and emptyTitleEnabled
            // false.
            return ShoppingListConfigsDTO(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Parcel uses this to allocate typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<ShoppingListConfigsDTO?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The flags argument is unused, since only primitive ints are written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (inCartEnabled) 1 else 0)
        parcel.writeInt(if (emptyTitleEnabled) 1 else 0)
        parcel.writeInt(if (emptySubTitleEnabled) 1 else 0)
        parcel.writeInt(if (hidePackageInformation) 1 else 0)
        parcel.writeInt(if (comboAvailableQuantity) 1 else 0)
        parcel.writeInt(if (isBehaviorDefinedByOptimizely) 1 else 0)
        parcel.writeInt(if (isPostOffPriceEnabled) 1 else 0)
        parcel.writeInt(if (isDealsMessageEnabled) 1 else 0)
        parcel.writeInt(if (isOutOfStockEnabled) 1 else 0)
        parcel.writeInt(if (isMultiLanguageEnabled) 1 else 0)
        parcel.writeInt(if (isSkuLimitEnabled) 1 else 0)
        parcel.writeInt(if (isModulePerVendorEnabled) 1 else 0)
        parcel.writeInt(if (isOOSReplacementEnabled) 1 else 0)
        parcel.writeInt(if (isFeaturedOffersEnabled) 1 else 0)
    }

    /**
     * Zero reports that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
