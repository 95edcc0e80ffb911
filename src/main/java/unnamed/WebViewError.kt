package unnamed

/**
 * One detail of a payment service's error: a key and its value.
 */
data class WebViewError(
    val key: String,
    val value: String
)
