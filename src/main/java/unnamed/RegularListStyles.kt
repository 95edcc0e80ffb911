/*
 * Holds a list's vertical and horizontal padding, defaulting to SpacingToken's list spacings.
 */
package unnamed

data class RegularListStyles(
    val verticalPadding: Int = SpacingToken.listVerticalPadding,
    val horizontalPadding: Int = SpacingToken.listHorizontalPadding,
): StyleBase()
