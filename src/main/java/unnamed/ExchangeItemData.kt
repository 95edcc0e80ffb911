package unnamed

/**
 * A product picked for an exchange: the product and its invoice, the quantity and the reason.
 */
data class ExchangeItemData(
    val productName: String?,
    val quantity: String,
    val sku: String?,
    val tagValue: String?,
    val invoice: String?,
    val subtitleQuantity: String?,
    val subtitle: String,
    val reason: String,
    val selectedPosition: Int?
)
