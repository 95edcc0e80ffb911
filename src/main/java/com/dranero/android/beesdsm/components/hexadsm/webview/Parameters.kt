package com.dranero.android.beesdsm.components.hexadsm.webview

/**
 * A web view's content: the page at [url], or the [html] markup when no url is given, and what
 * it reports when a page has loaded.
 */
data class Parameters(
    val url: String? = null,
    val html: String? = null,
    val javaScriptEnabled: Boolean = false,
    val onPageLoaded: (String?) -> Unit = {},
)
