package unnamed

/**
 * A section's name: its text and the string resource that names it.
 */
data class NameModel(
    val text: String,
    val resource: String
)
