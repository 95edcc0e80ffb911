package unnamed

/**
 * The PAR list's bottom tray: the total quantity shown, and whether "add all" is off (all added).
 */
data class ParBottomTrayProps(
    val quantity: String,
    val isDisabled: Boolean
)
