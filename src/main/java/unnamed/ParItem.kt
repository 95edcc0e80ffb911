package unnamed

/**
 * One product of a PAR list: its catalogue data, the PAR value the shop keeps of it, and its
 * cart quantity (synced from the cart). quantity is what the cart holds (set to what is sent when
 * adding), cartQuantity what the card's quantifier chooses for the cart, originalQuantity the
 * cart's quantity before the last add; isParEnabled follows the list's PAR switch.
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
    val brand: String? = null,
    var quantity: Int = 0,
    var cartQuantity: Int = 0,
    var isParEnabled: Boolean = false,
    var originalQuantity: Int = 0,
    var isRemoved: Boolean = false
)
