package unnamed

/**
 * A filled field of a support request: the field's id and its value (a text or a list of texts).
 */
class ProductExchangeField(
    val id: String?,
    val value: Any?
)
