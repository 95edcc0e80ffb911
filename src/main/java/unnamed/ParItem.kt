package unnamed

/**
 * One product of a PAR list: its catalogue data, the PAR value the shop keeps of it, and its
 * cart quantity (synced from the cart).
 */
data class ParItem(
    val id: String,
    val platformId: String,
    val name: String,
    val sku: String?,
    val imageUrl: String?,
    val price: Double,
    val originalPrice: Double?,
    val itemPackage: ParPackage?,
    val container: String?,
    var parValue: Int,
    val isNew: Boolean,
    var inventorySolution: ParInventorySolution?,
    val volumeDiscounts: List<ParDiscounts>? = null,
    var quantity: Int = 0,
    var maxQuantity: Int = 0
)
