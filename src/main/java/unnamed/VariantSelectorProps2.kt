package unnamed

/**
 * Data-class props for BaseProps that wrap a list of variants.
 */
data class VariantSelectorProps2(val variants: List<Variant>) :
    BaseProps() {
    override fun toString(): String {
        return "VariantSelectorProps(variants=$variants)"
    }
}
