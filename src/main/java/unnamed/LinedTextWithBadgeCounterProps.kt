/*
 * Bundles a label, its badge count, resolved style and test tag.
 */
package unnamed

data class LinedTextWithBadgeCounterProps(
    val text: String,
    val counterQuantity: Int,
    val textStyle: ResolvedTextStyle,
    val textTestTag: String,
)
