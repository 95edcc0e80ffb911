/*
 * Gson-mapped product entry from a legacy payload, with hand-written value equality, hashing and
 * string form. Every property has a default, so the class has a no-argument constructor that Gson
 * uses, and a key missing from the JSON leaves its default in place.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class SkuRemoteLegacy {

    /**
     * Private, so it is read only by equals, hashCode and toString, yet Gson still fills it from
     * JSON by reflection.
     */
    @SerializedName("sku")
    private val sku: String = ""

    @SerializedName("itemName")
    val itemName: String = ""

    @SerializedName("itemImage")
    val itemImage: String? = null

    @SerializedName("quantity")
    val quantity: Int = 0

    @SerializedName("price")
    val price: Double = 0.0

    @SerializedName("quantityPurchased")
    val quantityPurchased: Int = 0

    @SerializedName("container")
    val container: ContainerRemote? = null

    /**
     * The JSON key is package, a Kotlin keyword, so the property is named pack.
     */
    @SerializedName("package")
    val pack: PackageRemote? = null

    @SerializedName("id")
    val id: String = ""

    /**
     * Private like sku, and likewise used only in equals, hashCode and toString.
     */
    @SerializedName("platformId")
    private val platformId: String = ""

    @SerializedName("assortment")
    val assortment: AssortmentRemote? = null

    @SerializedName("availability")
    val availability: AvailabilityRemote? = null

    @SerializedName("maxOrderQuantity")
    val maxOrderQuantity: Float? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SkuRemoteLegacy) return false

        if (sku != other.sku) return false
        if (itemName != other.itemName) return false
        if (itemImage != other.itemImage) return false
        if (quantity != other.quantity) return false
        // compareTo gives NaN equal to NaN and 0.0 unequal to -0.0, which agrees with
        // Double.hashCode below, unlike plain ==.
        if (price.compareTo(other.price) != 0) return false
        if (quantityPurchased != other.quantityPurchased) return false
        if (container != other.container) return false
        if (pack != other.pack) return false
        if (id != other.id) return false
        if (platformId != other.platformId) return false
        if (assortment != other.assortment) return false
        if (availability != other.availability) return false
        if (maxOrderQuantity != other.maxOrderQuantity) return false

        return true
    }

    /**
     * Folds each field in the same order as equals with multiplier 31, with null fields adding 0;
     * a field added to equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = sku.hashCode()
        result = 31 * result + itemName.hashCode()
        result = 31 * result + (itemImage?.hashCode() ?: 0)
        result = 31 * result + quantity.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + quantityPurchased.hashCode()
        result = 31 * result + (container?.hashCode() ?: 0)
        result = 31 * result + (pack?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        result = 31 * result + platformId.hashCode()
        result = 31 * result + (assortment?.hashCode() ?: 0)
        result = 31 * result + (availability?.hashCode() ?: 0)
        result = 31 * result + (maxOrderQuantity?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, including the private sku and platformId.
     */
    override fun toString(): String =
        "SkuRemoteLegacy(" +
                "sku=$sku, " +
                "itemName=$itemName, " +
                "itemImage=$itemImage, " +
                "quantity=$quantity, " +
                "price=$price, " +
                "quantityPurchased=$quantityPurchased, " +
                "container=$container, " +
                "pack=$pack, " +
                "id=$id, " +
                "platformId=$platformId, " +
                "assortment=$assortment, " +
                "availability=$availability, " +
                "maxOrderQuantity=$maxOrderQuantity" +
                ")"
}
