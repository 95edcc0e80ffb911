/*
 * Supplies a float width and height; isVisible returns false unless an implementation overrides
 * it.
 */
package unnamed

internal interface SizeProvider {
    val width: Float
    val height: Float

    fun isVisible(): Boolean {
        return false
    }
}
