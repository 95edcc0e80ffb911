package unnamed

/**
 * The hub's "My requests" button: loading while the summary is asked, its badge while a request has
 * an unread comment.
 */
data class MyRequestsLinkView(
    val isLoading: Boolean,
    val hasNewMessage: Boolean
)
