package unnamed

/**
 * The products pages' own settings: whether PAR (the par levels the shop keeps of its products) is
 * switched on.
 */
data class PpConfig(
    val isParEnabled: Boolean = false
)
