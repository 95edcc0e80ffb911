package unnamed

/**
 * What the PAR edit list screen asks its host: leave it, back to the PAR list (the list is empty,
 * or a save failed).
 */
data class ParEditListActions(
    val onBack: () -> Unit = {}
)
