/*
 * Holds a web view error's code, its message and the list of detailed WebViewError entries.
 */
package unnamed

data class WebViewErrorMessage(
    val code: Int,
    val message: String,
    val details: List<WebViewError>
)
