package unnamed

/**
 * A switch: whether it is on and whether it is shown.
 */
data class SwitchProps(
    val checked: Boolean = false,
    val visible: Boolean = false
) : BaseProps()
