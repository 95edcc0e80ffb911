/*
 * Watches WebView navigation during an auth redirect and reports it to an AuthRedirectCallback.
 * When a page finishes loading, a URL ending in the back-navigation fragment triggers
 * onBackNavigation, and any other URL triggers onPageLoaded. Before a load, a URL containing the
 * error prefix stops loading and triggers onError. A URL containing the code prefix also stops
 * loading but sends no callback.
 */
package unnamed

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class AuthRedirectWebViewClient(
    private val callback: AuthRedirectCallback
) : WebViewClient() {
    private var successUrlPrefix = "/?code="
    private var errorUrlPrefix = "/?error="

    override fun onPageFinished(
        webView: WebView,
        url: String
    ) {
        super.onPageFinished(webView, url)
        when {
            url.endsWith("#BACK_NAVIGATION") -> {
                callback.onBackNavigation()
            }

            else -> {
                callback.onPageLoaded()
            }
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        when {
            // The error prefix is checked first, so a URL containing both prefixes is treated as
            // an error; a null request becomes the string "null" and matches neither prefix.
            request?.url.toString().contains(errorUrlPrefix) -> {
                view?.stopLoading()
                callback.onError()
            }

            request?.url.toString().contains(successUrlPrefix) -> {
                view?.stopLoading()
            }

            else -> {
                return false
            }
        }
        return false
    }

    interface AuthRedirectCallback {
        fun onPageLoaded()
        fun onBackNavigation()
        fun onError()
    }
}
