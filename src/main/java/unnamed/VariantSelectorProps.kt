package unnamed

/**
 * The packages of a product cell's variant selector, in the order they are shown.
 */
data class VariantSelectorProps(
    val variants: List<VariantItem>,
) : BaseProps()
