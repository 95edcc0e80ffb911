/*
 * Relays WebView page events to a PageCallback. Page start and finish are relayed after the
 * default handling runs. Loading errors from both the older code-based callback and the newer
 * request-based one end in onReceivedError2.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment.gateway

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class PageWebViewClient constructor(
    private val callback: PageCallback
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        callback.onPageFinished()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        callback.onPageStarted2()
    }

    /**
     * The request-based override below does not call super, so the platform's default bridge from
     * it to this deprecated method is skipped and a main-frame error is forwarded once.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        callback.onReceivedError2()
    }

    /**
     * This also fires for failed subresources; only a main-frame failure (or an unknown request)
     * reaches the callback.
     */
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        if (request == null || request.isForMainFrame) {
            callback.onReceivedError2()
        }
    }

    /**
     * Receives the relayed events without arguments, so URL, favicon and error details are not
     * passed on.
     */
    interface PageCallback {
        fun onPageFinished()

        fun onPageStarted2()

        fun onReceivedError2()
    }
}
