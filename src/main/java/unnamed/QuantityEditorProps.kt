package unnamed

/**
 * The legacy product details page's quantity editor: the quantity picked, the most it may be set
 * to, and the message it shows ([PdpMessages]; none when null).
 */
data class QuantityEditorProps(
    val quantity: Int = 0,
    val maxQuantity: Int = 0,
    val infoMessage: Int? = null
) : BaseProps()
