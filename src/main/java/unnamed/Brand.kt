package unnamed

/**
 * A brand tile of the home's shop-by-brand section: the brand's name and picture, the seller it
 * belongs to (vendor, store, supplier, manufacturer) and how that seller sells (business model,
 * source).
 */
data class Brand(
    val name: String,
    val vendorId: String? = null,
    val manufacturerId: String? = null,
    val storeId: String? = null,
    val source: String? = null,
    val imageUrl: String? = null,
    val supplierId: String? = null,
    val businessModel: String? = null
)
