package unnamed

/**
 * A label button's look, as resources: its background, text colours and height.
 */
data class LabelButtonStyle(
    val backgroundDrawable: Int? = null,
    val textColor: Int? = null,
    val disabledTextColor: Int? = null,
    val buttonHeight: Int? = null
) : StyleBase()
