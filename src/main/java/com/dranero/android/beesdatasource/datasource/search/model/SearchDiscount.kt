/*
 * Flattens a search discount into an Android Parcel and rebuilds it, field by field in one fixed
 * order. writeToParcel writes the strings and the string list directly. Before each nullable
 * number and each nested object it writes an int flag of 0 or 1, so the reader knows whether a
 * value follows; the promotion price list also writes its element count after the flag.
 * Creator.createFromParcel reads the same sequence back, so the two methods must change together
 * or every later field is misread.
 */
package com.dranero.android.beesdatasource.datasource.search.model

import android.os.Parcel
import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.search.model.v2.SearchProfitMargin

data class SearchDiscount(
    val discountId: String? = null,
    val discountType: String? = null,
    val title: String? = null,
    val description: String? = null,
    val itemIds: List<String>? = null,
    val promotionPrices: List<SearchPromotionPrice>? = null,
    val lowestDiscountPrice: Double? = null,
    val highestDiscountPrice: Double? = null,
    val vendorPromotionId: String? = null,
    val suggestedRetailPrice: Double? = null,
    val profitMargin: SearchProfitMargin? = null
) : Parcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(discountId)
        out.writeString(discountType)
        out.writeString(title)
        out.writeString(description)
        // writeStringList records null or the list with its length by itself, so this field needs
        // no extra flag; createStringArrayList reads it back.
        out.writeStringList(itemIds)
        // The layout is flag, then size, then each element; an empty list writes 1 then 0, which
        // keeps it distinct from null, which writes only 0.
        if (promotionPrices == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(promotionPrices.size)

            for (price in promotionPrices) {
                // Each element writes itself inline, so its bytes must be consumed in the same
                // position by the matching createFromParcel.
                price.writeToParcel(out, flags)
            }
        }
        if (lowestDiscountPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lowestDiscountPrice!!)
        }
        if (highestDiscountPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(highestDiscountPrice!!)
        }
        // vendorPromotionId sits between the highest price and the suggested retail price, and the
        // reader keeps that position.
        out.writeString(vendorPromotionId)

        if (suggestedRetailPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(suggestedRetailPrice!!)
        }

        if (profitMargin == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            profitMargin.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<SearchDiscount> {
        override fun createFromParcel(parcel: Parcel): SearchDiscount {
            val discountId = parcel.readString()
            val discountType = parcel.readString()
            val title = parcel.readString()
            val description = parcel.readString()
            val itemIds = parcel.createStringArrayList()
            var promotionPrices: MutableList<SearchPromotionPrice>? = null
            var count = parcel.readInt()
            // Any non-zero flag means a list follows, and the next int is its element count; for
            // example 1, 2 followed by two price records yields a two-element list.
            if (count != 0) {
                var size = parcel.readInt()
                promotionPrices = ArrayList(size)

                // The post-decrement loop runs exactly size times, so a size of 0 gives an empty
                // list rather than null.
                while (size-- > 0) {
                    promotionPrices.add(SearchPromotionPrice.CREATOR.createFromParcel(parcel))
                }
            }
            var lowestDiscountPrice: Double? = null
            var highestDiscountPrice: Double? = null
            var suggestedRetailPrice: Double? = null
            // Each optional double is read only when its flag is non-zero, and otherwise stays
            // null.
            if (parcel.readInt() != 0) {
                lowestDiscountPrice = parcel.readDouble()
            }
            if (parcel.readInt() != 0) {
                highestDiscountPrice = parcel.readDouble()
            }
            var vendorPromotionId = parcel.readString()
            if (parcel.readInt() != 0) {
                suggestedRetailPrice = parcel.readDouble()
            }
            var profitMargin: SearchProfitMargin? = null
            // count is reused here for the profit margin presence flag.
            count = parcel.readInt()
            if (count != 0) {
                profitMargin = SearchProfitMargin.CREATOR.createFromParcel(parcel)
            }
            return SearchDiscount(
                discountId = discountId,
                discountType = discountType,
                title = title,
                description = description,
                itemIds = itemIds,
                promotionPrices = promotionPrices,
                lowestDiscountPrice = lowestDiscountPrice,
                highestDiscountPrice = highestDiscountPrice,
                vendorPromotionId = vendorPromotionId,
                suggestedRetailPrice = suggestedRetailPrice,
                profitMargin = profitMargin)
        }

        override fun newArray(size: Int): Array<SearchDiscount?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<SearchDiscount> = Creator()
    }
}
