/*
 * Carries one combo deal as parsed by Gson and makes it Parcelable with hand-written code.
 * writeToParcel and the nested creator walk the fields in the same fixed order. A nullable Int,
 * Boolean or list is stored as a 0/1 presence flag followed by its value, while nested Parcelable
 * objects are passed straight to the Parcel's own methods. Adding, removing or reordering a field
 * must change both sides together, or every later value is read from the wrong position.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsItemDTO
import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsLimitDTO
import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsPriceDTO
import com.dranero.android.beesdatasource.datasource.deals.promofusionV2.dto.DealsSharedQuantityDTO
import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.dto.DealsVendorV3DTO
import com.google.gson.annotations.SerializedName

data class DealsComboV3DTO(
    @SerializedName("comboId")
    val comboId: String? = null,
    @SerializedName("vendorComboId")
    val vendorComboId: String? = null,
    @SerializedName("platformId")
    val platformId: String? = null,
    @SerializedName("vendorId")
    private val vendorId: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("startDate")
    val startDate: String? = null,
    @SerializedName("endDate")
    val endDate: String? = null,
    @SerializedName("updatedAt")
    private val updatedAt: String? = null,
    @SerializedName("featured")
    val featured: Int? = null,
    @SerializedName("outOfStock")
    val outOfStock: Boolean? = null,
    @SerializedName("price")
    val price: DealsPriceDTO? = null,
    @SerializedName("limit")
    val limit: DealsLimitDTO? = null,
    @SerializedName("items")
    val items: MutableList<DealsItemDTO>? = null,
    @SerializedName("sharedQuantity")
    val sharedQuantity: MutableList<DealsSharedQuantityDTO>? = null,
    @SerializedName("freegoods")
    val freeGoods: MutableList<DealsItemDTO>? = null,
    @SerializedName("score")
    val score: Int? = null,
    @SerializedName("vendor")
    val vendor: DealsVendorV3DTO? = null
): Parcelable {

    /**
     * Returns 0, flagging no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is the wire format: the eleven strings first, then featured, outOfStock,
     * price, limit, the three lists, score and vendor.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(comboId)
        out.writeString(vendorComboId)
        out.writeString(platformId)
        out.writeString(vendorId)
        out.writeString(title)
        out.writeString(description)
        out.writeString(type)
        out.writeString(image)
        out.writeString(startDate)
        out.writeString(endDate)
        out.writeString(updatedAt)
        // For example, featured = 5 writes 1 and then 5, while null writes a single 0 that the
        // reader takes as absent.
        if (featured == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(featured)
        }
        if (outOfStock == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as 1 or 0 after its own presence flag, so outOfStock = true
            // takes two ints: 1 and then 1.
            out.writeInt(if (outOfStock) 1 else 0)
        }
        out.writeParcelable(price, flags)
        out.writeParcelable(limit, flags)
        // A list is written as a presence flag, its size, then each element; null writes just 0,
        // and an empty list writes 1 and then 0.
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(items.size)
            for (item in items) {
                out.writeParcelable(item, flags)
            }
        }

        if (sharedQuantity == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sharedQuantity.size)
            for (item in sharedQuantity){
                out.writeParcelable(item, flags)
            }
        }
        if (freeGoods == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(freeGoods.size)
            for (item in freeGoods) {
                out.writeParcelable(item, flags)
            }
        }
        if (score == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(score)
        }
        out.writeParcelable(vendor, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DealsComboV3DTO> = DealsComboV3Creator()
    }

    /**
     * Rebuilds the combo by passing reads positionally to the constructor, so the argument order
     * must match both the property order and the write order.
     */
    class DealsComboV3Creator : Parcelable.Creator<DealsComboV3DTO> {
        // List elements are read as written, without rejecting null entries
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DealsComboV3DTO =
            DealsComboV3DTO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readParcelable(DealsComboV3DTO::class.java.classLoader),
                parcel.readParcelable(DealsComboV3DTO::class.java.classLoader),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size written ahead of the elements tells how many entries to read, and
                    // it also sets the list's initial capacity.
                    val len = parcel.readInt()
                    val list = ArrayList<DealsItemDTO?>(len)
                    for (i in 0 until len) {
                        list.add(parcel.readParcelable(DealsComboV3DTO::class.java.classLoader))
                    }
                    list as MutableList<DealsItemDTO>
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val len = parcel.readInt()
                    val list = ArrayList<DealsSharedQuantityDTO?>(len)
                    for (i in 0 until len) {
                        list.add(parcel.readParcelable(DealsComboV3DTO::class.java.classLoader))
                    }
                    list as MutableList<DealsSharedQuantityDTO>
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val len = parcel.readInt()
                    val list = ArrayList<DealsItemDTO?>(len)
                    for (i in 0 until len) {
                        list.add(parcel.readParcelable(DealsComboV3DTO::class.java.classLoader))
                    }
                    list as MutableList<DealsItemDTO>
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readParcelable(DealsComboV3DTO::class.java.classLoader)
            )

        /**
         * Creates an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<DealsComboV3DTO?> = arrayOfNulls(size)
    }
}
