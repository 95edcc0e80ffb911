package unnamed

/**
 * The selector's field ([intEditTextProps]: quantity and bounds) and the step the buttons add or
 * take ([previousPosition]); [isEnabled] turns the whole selector on or off.
 */
data class QuantitySelectorProps(
    val intEditTextProps: IntEditTextProps = IntEditTextProps(),
    val previousPosition: Int = 1,
    val isEnabled: Boolean = true
) : BaseProps()
