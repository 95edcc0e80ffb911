/*
 * Opens a web URI, passed as the intent's data, in a full-screen web view; start builds that
 * intent for any context.
 */
package com.dranero.android.browsecommons.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows a browse experience page (a web URI) in a web view; the page's own links stay in it.
 */
class BrowseWebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // An intent without data leaves the view blank.
        intent.data?.let { webView.loadUrl(it.toString()) }
    }

    companion object {
        fun start(uri: Uri, context: Context) {
            val intent = Intent(context, BrowseWebViewActivity::class.java).setData(uri)
            // Starting an activity from a non-Activity context, such as an application context,
            // needs a new task.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
