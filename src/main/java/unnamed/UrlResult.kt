package unnamed

/**
 * Load state of a URL. Only Success carries a value.
 */
sealed class UrlResult {
    object Idle : UrlResult()
    object Loading : UrlResult()
    data class Success(val url: String) : UrlResult()
    object Failure : UrlResult()
}
