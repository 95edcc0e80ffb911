/*
 * Holds one invoice line item as read from JSON with Gson, which fills the fields by reflection
 * despite the private setters. Values are plain scalars, nested data (ContainerData, PackageData,
 * VendorData) or a loosely typed taxes list, and any key absent from the JSON leaves its field
 * null. equals, hashCode and toString all walk the same twenty-one fields in declaration order, so
 * a new field must be added to all three for equal objects to keep hashing alike.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable with private setters, so outside code can read but never assign them.
 * Each field is tied to an SerializedName key of the same name.
 */
class InvoiceItemData {

    @SerializedName("customerInvoiceNumber")
    var customerInvoiceNumber: String? = null
        private set

    @SerializedName("invoiceId")
    var invoiceId: String? = null
        private set

    @SerializedName("discount")
    var discount: Double? = null
        private set

    @SerializedName("price")
    var price: Double? = null
        private set

    @SerializedName("quantity")
    var quantity: Int? = null
        private set

    @SerializedName("subtotal")
    var subtotal: Double? = null
        private set

    @SerializedName("total")
    var total: Double? = null
        private set

    @SerializedName("tax")
    var tax: Double? = null
        private set

    @SerializedName("freeGood")
    var freeGood: Boolean? = null
        private set

    @SerializedName("itemId")
    var itemId: String? = null
        private set

    @SerializedName("vendorItemId")
    var vendorItemId: String? = null
        private set

    @SerializedName("container")
    var container: ContainerData? = null
        private set

    @SerializedName("itemName")
    var itemName: String? = null
        private set

    @SerializedName("code")
    var code: String? = null
        private set

    @SerializedName("brandName")
    var brandName: String? = null
        private set

    @SerializedName("brandId")
    var brandId: String? = null
        private set

    @SerializedName("createdDate")
    var createdDate: String? = null
        private set

    /**
     * Elements are typed Any, so Gson yields its generic forms, such as maps for JSON objects and
     * Double for numbers, and readers must cast them.
     */
    @SerializedName("taxes")
    var taxes: MutableList<Any>? = null
        private set

    @SerializedName("itemPlatformId")
    var itemPlatformId: String? = null
        private set

    /**
     * The JSON key is package, a reserved word in Kotlin, so the property has a different name.
     */
    @SerializedName("package")
    var packageData: PackageData? = null
        private set

    @SerializedName("vendor")
    var vendor: VendorData? = null
        private set

    /**
     * Compares every field with ==, which treats two nulls as equal and relies on each nested
     * type's own equals for container, packageData and vendor. The first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvoiceItemData) return false

        if (customerInvoiceNumber != other.customerInvoiceNumber) return false
        if (invoiceId != other.invoiceId) return false
        if (discount != other.discount) return false
        if (price != other.price) return false
        if (quantity != other.quantity) return false
        if (subtotal != other.subtotal) return false
        if (total != other.total) return false
        if (tax != other.tax) return false
        if (freeGood != other.freeGood) return false
        if (itemId != other.itemId) return false
        if (vendorItemId != other.vendorItemId) return false
        if (container != other.container) return false
        if (itemName != other.itemName) return false
        if (code != other.code) return false
        if (brandName != other.brandName) return false
        if (brandId != other.brandId) return false
        if (createdDate != other.createdDate) return false
        if (taxes != other.taxes) return false
        if (itemPlatformId != other.itemPlatformId) return false
        if (packageData != other.packageData) return false
        if (vendor != other.vendor) return false

        return true
    }

    /**
     * Folds the field hashes in the same order as equals, using multiplier 31 and 0 for null; Int
     * overflow simply wraps around. Example: with only customerInvoiceNumber set, with hash h, and
     * every other field null, the result is h times 31 to the twentieth power, modulo 2^32.
     */
    override fun hashCode(): Int {
        var result = customerInvoiceNumber?.hashCode() ?: 0
        result = 31 * result + (invoiceId?.hashCode() ?: 0)
        result = 31 * result + (discount?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (quantity?.hashCode() ?: 0)
        result = 31 * result + (subtotal?.hashCode() ?: 0)
        result = 31 * result + (total?.hashCode() ?: 0)
        result = 31 * result + (tax?.hashCode() ?: 0)
        result = 31 * result + (freeGood?.hashCode() ?: 0)
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + (vendorItemId?.hashCode() ?: 0)
        result = 31 * result + (container?.hashCode() ?: 0)
        result = 31 * result + (itemName?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (brandName?.hashCode() ?: 0)
        result = 31 * result + (brandId?.hashCode() ?: 0)
        result = 31 * result + (createdDate?.hashCode() ?: 0)
        // taxes has no safe call here, but Kotlin resolves this call to the nullable hashCode
        // extension, which gives 0 for null, the same as the other fields.
        result = 31 * result + taxes.hashCode()
        result = 31 * result + (itemPlatformId?.hashCode() ?: 0)
        result = 31 * result + packageData.hashCode()
        result = 31 * result + (vendor?.hashCode() ?: 0)
        return result
    }

    /**
     * Some labels differ from the property names: the class prints as InvoiceItemsData, invoiceId
     * as id, brandId as brandID and createdDate as createdData. Log searches must use these
     * printed labels.
     */
    override fun toString(): String {
        return "InvoiceItemsData(customerInvoiceNumber=$customerInvoiceNumber, id=$invoiceId, " +
                "discount=$discount, price=$price, " +
                "quantity=$quantity, subtotal=$subtotal, total=$total, tax=$tax, " +
                "freeGood=$freeGood, " +
                "itemId=$itemId, vendorItemId=$vendorItemId, container=$container, " +
                "itemName=$itemName, code=$code, " +
                "brandName=$brandName, brandID=$brandId, createdData=$createdDate, " +
                "taxes=$taxes, itemPlatformId=$itemPlatformId, " +
                "packageData=$packageData, vendor=$vendor)"
    }
}
