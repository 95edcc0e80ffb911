/*
 * Holds padding and margin sizes for an alphabet list cell, each defaulting to
 * SpacingToken.defaultSpacing.
 */
package unnamed

data class AlphabetListCellStyles(
    val verticalPadding: Int = SpacingToken.defaultSpacing,
    val horizontalPadding: Int = SpacingToken.defaultSpacing,
    val verticalMargin: Int = SpacingToken.defaultSpacing,
    val horizontalMargin: Int = SpacingToken.defaultSpacing,

) : StyleBase()
