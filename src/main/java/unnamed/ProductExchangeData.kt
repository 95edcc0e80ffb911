package unnamed

/**
 * The JSON "data" key maps to content; pagination stays private.
 */
data class ProductExchangeData(
    @field:JsonKey("data") val content: List<InvoiceItemData>,
    @field:JsonKey("pagination") private val pagination: Pagination
)
