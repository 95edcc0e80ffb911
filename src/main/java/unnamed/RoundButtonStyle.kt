/*
 * Bundles resource ids for a round button's margins, size and icon; each defaults to its matching
 * R resource.
 */
package unnamed

data class RoundButtonStyle(
    val verticalMargin: Int = R.dimen.roundButtonVerticalMargin,
    val horizontalMargin: Int = R.dimen.roundButtonHorizontalMargin,
    val buttonHeight: Int = R.dimen.roundButtonHeight,
    val buttonWidth: Int = R.dimen.roundButtonWidth,
    val customIcon: Int = R.drawable.roundButtonIcon
) : StyleBase()
