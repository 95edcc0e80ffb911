package unnamed

/**
 * A piece of a comment's text as it is shown: plain text, or a link's label and URL.
 */
data class MessageComponent(
    val text: String,
    val url: String?,
    val isLink: Boolean
)
