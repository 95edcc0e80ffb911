/*
 * Declares integer width, height and depth for implementers to expose.
 */
package unnamed

internal interface Dimensions {
    val width: Int
    val height: Int
    val depth: Int
}
