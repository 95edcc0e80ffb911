package unnamed

/**
 * Scroll state of a scrollable node along one axis.
 *
 * @property value Function which returns the current scroll value.
 * @property maxValue Function which returns the maximum scroll value.
 * @property reverseScrolling Whether the scrolling is reversed.
 */
class ScrollAxisRange(
    val value: () -> Float,
    val maxValue: () -> Float,
    val reverseScrolling: Boolean
) {
    /**
     * Calls both lambdas, so the text shows the values at print time, not the function objects.
     */
    override fun toString(): String {
        return "ScrollAxisRange(value=${value()}, maxValue=${maxValue()}, reverseScrolling=$reverseScrolling)"
    }
}
