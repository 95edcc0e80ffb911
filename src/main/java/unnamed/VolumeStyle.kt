package unnamed

/**
 * Text size defaults to 16f, and color and margins come from ColorRes and BackgroundColors.
 */
data class VolumeStyle(
    val textSize:Float =16f,
    val textColor:Int =ColorRes.volumeTextColor,
    val verticalMargin:Int= BackgroundColors.volumeVerticalMargin,
    val horizontalMargin:Int= BackgroundColors.volumeHorizontalMargin
):StyleBase()
