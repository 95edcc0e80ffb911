/*
 * Wraps a platform WebView for Compose. The view and its client are created once; each
 * recomposition reapplies the JavaScript setting and loads the url or, when the url is null, the
 * markup, skipping content already shown.
 */
package com.dranero.android.beesdsm.components.hexadsm.webview.compose

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.dranero.android.beesdsm.components.hexadsm.webview.Parameters

/** A platform web view showing the parameters' page or markup; a new url or markup is loaded on update. */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun DSMWebView(parameters: Parameters, modifier: Modifier = Modifier) {
    // Lets the client, built once in the factory, call the latest page-loaded callback.
    val currentParameters by rememberUpdatedState(parameters)
    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        currentParameters.onPageLoaded(url)
                    }
                }
            }
        },
        update = { webView ->
            webView.settings.javaScriptEnabled = parameters.javaScriptEnabled
            val url = parameters.url
            val html = parameters.html
            if (url != null) {
                if (webView.url != url) {
                    // Loading a url clears the stored markup, so switching back to the same markup
                    // loads it again.
                    webView.tag = null
                    webView.loadUrl(url)
                }
            } else if (html != null && webView.tag != html) {
                // The tag remembers the markup last loaded; when the html is the same, a
                // recomposition loads nothing.
                webView.tag = html
                webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            }
        },
    )
}
