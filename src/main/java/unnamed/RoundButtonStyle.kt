package unnamed

/**
 * Every field defaults to shared dimension or drawable values; override only what differs.
 */
data class RoundButtonStyle(
    val verticalMargin: Int = Dimensions.roundButtonVerticalMargin,
    val horizontalMargin: Int = Dimensions.roundButtonHorizontalMargin,
    val buttonHeight: Int = Dimensions.roundButtonHeight,
    val buttonWidth: Int = Dimensions.roundButtonWidth,
    val customIcon: Int = Drawables.roundButtonIcon
) : StyleBase()
