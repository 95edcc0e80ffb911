/*
 * Immutable bundle of five required values, none with a default.
 */
package unnamed

data class ProductAddedParams(
    val methodType: String,
    val screenName: String,
    val position: Int,
    val parItem: ParItem,
    val cartId: String
)
