package unnamed

/**
 * Text size defaults to 16f, and color and margins are resources.
 */
data class VolumeStyle(
    val textSize:Float =16f,
    val textColor:Int =R.color.volumeTextColor,
    val verticalMargin:Int= R.dimen.volumeVerticalMargin,
    val horizontalMargin:Int= R.dimen.volumeHorizontalMargin
):StyleBase()
