/*
 * Builds a StrokeBorder of the given width with a single solid color fill.
 */
package unnamed

fun createBorder(width: Float, color: Long): StrokeBorder {
    return StrokeBorder(width, SolidFill(color))
}
