package unnamed

/**
 * What an icon button does when it is pressed.
 */
class IconClickAction(
    val onClick: () -> Unit = {}
) : StabilityHolder()
