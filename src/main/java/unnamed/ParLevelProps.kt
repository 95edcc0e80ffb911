package unnamed

/**
 * Holds the par level text and whether par is enabled.
 */
data class ParLevelProps(
    val parLevelText: String? = null,
    val isParEnabled: Boolean = false,
)
