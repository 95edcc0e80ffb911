package unnamed

/**
 * A chip's text; the chip hides while it is empty.
 */
data class ChipProps(
    val text: String = ""
) : BaseProps()
