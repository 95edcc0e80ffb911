/*
 * Carries a product URL; equality, hash and text form depend only on that string, so equal URLs
 * mean equal props.
 */
package unnamed

class ShareProductProps(
    val productUrl: String,
) : BaseProps() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareProductProps) return false
        if (productUrl != other.productUrl) return false
        return true
    }

    override fun hashCode(): Int = productUrl.hashCode()
    override fun toString(): String = "ShareProductProps(productUrl=$productUrl)"
}
