/*
 * Style values for an integer edit text; size and look default to resource ids, textSize to 18.
 */
package unnamed

data class IntEditTextStyle(
    val horizontalMargin: Int = R.dimen.defaultHorizontalMargin,
    val background: Int = R.drawable.defaultBackground,
    val width: Int = R.dimen.defaultWidth,
    val height: Int = R.dimen.defaultHeight,
    val textSize: Float = 18f
) : StyleBase()
