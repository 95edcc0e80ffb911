package unnamed

/**
 * What a home section item opens: the action's type and its parameters.
 */
data class Action(
    val id: String,
    val type: String,
    val parameters: LinkModel
)
