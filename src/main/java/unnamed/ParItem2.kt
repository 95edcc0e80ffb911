/*
 * Carries one item record that Gson fills from the JSON keys given by SerializedName, and that
 * Android passes between components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must walk the nineteen properties in the same order, because a parcel holds only raw values with
 * no field names. Nullable numbers, booleans, nested objects and the list are each preceded by an
 * int flag, 0 for null and 1 for present, while strings are written directly. equals, hashCode and
 * toString cover every property.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * The JSON keys package and new map to itemPackage and isNew. Every property is nullable, so any
 * of them may hold null after parsing.
 */
class ParItem2 (

    @SerializedName("id") val id: String?,
    @SerializedName("platformId") val platformId: String?,
    @SerializedName("brandId") val brandId: String?,
    @SerializedName("brandName") val brandName: String?,
    @SerializedName("sku") val sku: String?,
    @SerializedName("vendorItemId") val vendorItemId: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("container") val container: ItemContainer2?,
    @SerializedName("package") val itemPackage: ItemPackage2?,
    @SerializedName("price") val price: Double?,
    @SerializedName("originalPrice")  val originalPrice: Double?,
    @SerializedName("pricePerUoM") val pricePerUoM: Double?,
    @SerializedName("priceValidUntil") val priceValidUntil: String?,
    @SerializedName("discountAppliedId") val discountAppliedId: String?,
    @SerializedName("discounts") val discounts: List<ItemDiscount>?,
    @SerializedName("limit") val limit: ItemLimit?,
    @SerializedName("parValue") val parValue: Int?,
    @SerializedName("new") val isNew: Boolean?


): Parcelable {

    /**
     * Returns 0 because no property holds a file descriptor, which is the only content flag
     * Parcelable defines.
     */
    override fun describeContents(): Int {
        return 0
    }


    /**
     * Each write here has a matching read at the same position in createFromParcel. Adding,
     * removing or reordering a property in one but not the other shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(platformId)
        dest.writeString(brandId)
        dest.writeString(brandName)
        dest.writeString(sku)
        dest.writeString(vendorItemId)
        dest.writeString(image)
        dest.writeString(title)
        // After the flag, nested values are written by their own writeToParcel and read back by
        // their own CREATOR, so their layouts must stay in step as well.
        if (container == null) dest.writeInt(0) else {
            dest.writeInt(1)
            container.writeToParcel(dest, flags)
        }
        if (itemPackage == null) dest.writeInt(0) else {
            dest.writeInt(1)
            itemPackage.writeToParcel(dest, flags)
        }
        // A present price writes int 1 and then the double, while a null price writes only int 0.
        // So 9.99 becomes 1, 9.99 and null becomes 0.
        if (price == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(price)
        }
        if (originalPrice == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(originalPrice)
        }
        if (pricePerUoM == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(pricePerUoM)
        }
        // Strings need no flag because writeString encodes null itself and readString gives it
        // back as null.
        dest.writeString(priceValidUntil)
        dest.writeString(discountAppliedId)
        // The list is written as the flag, then the element count, then each element's fields in
        // order, with no flag per element. Two discounts give 1, 2, the first discount, then the
        // second discount.
        if (discounts == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(discounts.size)
            for (discount in discounts) {
                discount.writeToParcel(dest, flags)
            }
        }
        if (limit == null) dest.writeInt(0) else {
            dest.writeInt(1)
            limit.writeToParcel(dest, flags)
        }
        if (parValue == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(parValue)
        }
        // A Boolean takes two ints: the presence flag, then 1 for true or 0 for false.
        if (isNew == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isNew) 1 else 0)
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Creator<ParItem2> = object : Creator<ParItem2> {
            override fun createFromParcel(parcel: Parcel): ParItem2 {
                val itemID: String?
                val platformID: String?
                val brandID: String?
                val brandName: String?
                val sku: String?
                val vendorItemID: String?
                val image: String?
                val title: String?
                val container: ItemContainer2?
                val itemPackage: ItemPackage2?
                val price: Double?
                val originalPrice: Double?
                val pricePerUoM: Double?
                val priceValidUntil: String?
                val discountAppliedID: String?
                val discounts: ArrayList<ItemDiscount>?
                val limit: ItemLimit?
                val parValue: Int?
                val isNew: Boolean?

                itemID = parcel.readString()
                platformID = parcel.readString()
                brandID = parcel.readString()
                brandName = parcel.readString()
                sku = parcel.readString()
                vendorItemID = parcel.readString()
                image = parcel.readString()
                title = parcel.readString()

                // Each flag is read first and decides whether the nested creator or the double
                // read runs. A 0 flag consumes nothing more.
                container = if (parcel.readInt() == 0) null else ItemContainer2.CREATOR.createFromParcel(parcel)
                itemPackage = if (parcel.readInt() == 0) null else ItemPackage2.CREATOR.createFromParcel(parcel)
                price = if (parcel.readInt() == 0) null else parcel.readDouble()
                originalPrice = if (parcel.readInt() == 0) null else parcel.readDouble()
                pricePerUoM = if (parcel.readInt() == 0) null else parcel.readDouble()
                priceValidUntil = parcel.readString()
                discountAppliedID = parcel.readString()
                // Reads the count written before the elements and sizes the list to it. Each
                // element is then built through the creator that parcelize resolves for
                // ItemDiscount. An empty list round-trips as flag 1 and count 0, not as null.
                discounts = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val discounts = ArrayList<ItemDiscount>(size)
                    for (i in 0 until size) {
                        discounts.add(parcelableCreator<ItemDiscount>().createFromParcel(parcel))
                    }
                    discounts
                }
                limit = if (parcel.readInt() == 0) null else ItemLimit.CREATOR.createFromParcel(parcel)
                parValue = if (parcel.readInt() == 0) null else parcel.readInt()
                // Any nonzero int reads back as true, which covers the 1 or 0 written for the
                // value.
                isNew = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                return ParItem2(
                    itemID,
                    platformID,
                    brandID,
                    brandName,
                    sku,
                    vendorItemID,
                    image,
                    title,
                    container,
                    itemPackage,
                    price,
                    originalPrice,
                    pricePerUoM,
                    priceValidUntil,
                    discountAppliedID,
                    discounts,
                    limit,
                    parValue,
                    isNew
                )
            }

            // Returns an array of the requested size with every slot set to null.
            override fun newArray(size: Int): Array<ParItem2?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Compares all nineteen properties in declaration order and returns false at the first one
     * that differs. Nested objects and the discounts list are compared by their own equals, and a
     * null property matches only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParItem2) return false

        if (id != other.id) return false
        if (platformId != other.platformId) return false
        if (brandId != other.brandId) return false
        if (brandName != other.brandName) return false
        if (sku != other.sku) return false
        if (vendorItemId != other.vendorItemId) return false
        if (image != other.image) return false
        if (title != other.title) return false
        if (container != other.container) return false
        if (itemPackage != other.itemPackage) return false
        if (price != other.price) return false
        if (originalPrice != other.originalPrice) return false
        if (pricePerUoM != other.pricePerUoM) return false
        if (priceValidUntil != other.priceValidUntil) return false
        if (discountAppliedId != other.discountAppliedId) return false
        if (discounts != other.discounts) return false
        if (limit != other.limit) return false
        if (parValue != other.parValue) return false
        if (isNew != other.isNew) return false

        return true
    }

    /**
     * Folds each property's hash with the usual multiply-by-31 scheme over the same properties
     * that equals compares, so equal items hash alike. A null property adds 0, overflow wraps as
     * Int arithmetic does, and an item with every property null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (platformId?.hashCode() ?: 0)
        result = 31 * result + (brandId?.hashCode() ?: 0)
        result = 31 * result + (brandName?.hashCode() ?: 0)
        result = 31 * result + (sku?.hashCode() ?: 0)
        result = 31 * result + (vendorItemId?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (container?.hashCode() ?: 0)
        result = 31 * result + (itemPackage?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (originalPrice?.hashCode() ?: 0)
        result = 31 * result + (pricePerUoM?.hashCode() ?: 0)
        result = 31 * result + (priceValidUntil?.hashCode() ?: 0)
        result = 31 * result + (discountAppliedId?.hashCode() ?: 0)
        result = 31 * result + (discounts?.hashCode() ?: 0)
        result = 31 * result + (limit?.hashCode() ?: 0)
        result = 31 * result + (parValue?.hashCode() ?: 0)
        result = 31 * result + (isNew?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels the text ParItemDTO and prints isNew under the key new, its serialized name.
     */
    override fun toString(): String {
        return "ParItemDTO(id=$id, " +
                "platformId=$platformId, " +
                "brandId=$brandId, " +
                "brandName=$brandName, " +
                "sku=$sku, " +
                "vendorItemId=$vendorItemId, " +
                "image=$image, " +
                "title=$title, " +
                "container=$container, " +
                "itemPackage=$itemPackage, " +
                "price=$price, " +
                "originalPrice=$originalPrice, " +
                "pricePerUoM=$pricePerUoM, " +
                "priceValidUntil=$priceValidUntil, " +
                "discountAppliedId=$discountAppliedId, " +
                "discounts=$discounts, " +
                "limit=$limit, " +
                "parValue=$parValue, " +
                "new=$isNew)"
    }
}
