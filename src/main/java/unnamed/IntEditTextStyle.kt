package unnamed

/**
 * Only textSize has a literal default, 18f; the rest come from shared constants.
 */
data class IntEditTextStyle(
    val horizontalMargin: Int = BackgroundColors.defaultHorizontalMargin,
    val background: Int = ColorRes2.defaultBackground,
    val width: Int = BackgroundColors.defaultWidth,
    val height: Int = BackgroundColors.defaultHeight,
    val textSize: Float = 18f
) : StyleBase()
