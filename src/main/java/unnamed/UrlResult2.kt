/*
 * Outcome of a URL lookup: idle, failure, a URL, or a URL paired with an SSO URL.
 */
package unnamed

open class UrlResult2 {
    object Idle : UrlResult2()
    object Failure : UrlResult2()
    data class Success(val url: String) : UrlResult2()
    data class SuccessWithSSO(
        val url: String,
        val ssoUrl: String
    ) : UrlResult2()
}
