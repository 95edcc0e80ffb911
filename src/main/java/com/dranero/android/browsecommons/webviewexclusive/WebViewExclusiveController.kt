package com.dranero.android.browsecommons.webviewexclusive

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The web view of the web-exclusives page: it loads the page, tells when it has loaded, and is drawn by [Content].
 */
class WebViewExclusiveController(context: Context) {

    val webView = WebView(context)
    private val canGoBack = mutableStateOf(false)

    /** Loads [url]; [onPageLoaded] gets the address of each page once it has loaded. */
    fun load(url: String, onPageLoaded: (String?) -> Unit) {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                canGoBack.value = view.canGoBack()
                onPageLoaded(url)
            }
        }
        webView.loadUrl(url)
    }

    /** Whether the page has pages before it to go back to (the top bar's back goes there first). */
    fun navigationState() = NavigationState(canGoBack.value) { webView.goBack() }

    @Composable
    fun Content(modifier: Modifier) {
        AndroidView(factory = { webView }, modifier = modifier)
    }

    class NavigationState(val canGoBack: Boolean, val goBack: () -> Unit)
}
