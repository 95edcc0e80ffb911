package unnamed

/**
 * The code a barcode image shows; none when null.
 */
data class BarcodeProps(
    val code: String? = null
) : BaseProps()
