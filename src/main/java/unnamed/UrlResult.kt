package unnamed

/**
 * Load state of a URL. Only the two successes carry a value.
 */
sealed class UrlResult {
    object Idle : UrlResult()
    object Loading : UrlResult()
    data class Success(val url: String) : UrlResult()
    /** The page with the user's one-time sign-on code to open it with. */
    data class SuccessWithSSO(val url: String, val code: String) : UrlResult()
    object Failure : UrlResult()
}
