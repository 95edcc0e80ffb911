/*
 * Shows a web page inside the app under a toolbar with a loading spinner, taking the page URL and
 * toolbar title from intent extras, or a fixed help-center URL and a string resource when they are
 * absent. onCreate inflates the layout, shows the spinner, sets up the toolbar and then the
 * WebView, and reports a help-article view to analytics. The WebView client hides the spinner when
 * a page finishes and sends links that match the allowed path list to other activities through
 * ACTION_VIEW. The back key steps back through WebView history before it leaves the activity.
 */
package com.dranero.android.crs.common.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.dranero.android.crs.BaseActivity
import com.fullstory.instrumentation.InstrumentInjector
import unnamed.ActivityWebViewBinding
import unnamed.AllowedWebPaths
import unnamed.CheckoutCache
import unnamed.R
import unnamed.SupportAnalytics

class WebViewActivity : BaseActivity() {
    private lateinit var binding: ActivityWebViewBinding

    /**
     * These lazy views read binding, so they must not be touched before binding is assigned in
     * onCreate.
     */
    private val toolbar: Toolbar by lazy { binding.toolbarLayout.root }
    private val toolbarTitle: TextView by lazy { binding.toolbarLayout.toolbarTitle }
    private val webView: WebView by lazy { binding.webView }
    private val progressBar: ProgressBar by lazy { binding.progressBar }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWebViewBinding.inflate(layoutInflater)
        // The spinner can be shown before setContentView because binding is already inflated, and
        // it stays visible until the first onPageFinished.
        setVisibityProgressBar(true)
        setContentView(binding.root)

        prepareToolbar()
        setupWebView()

        sendHelpArticleCenterViewed()
    }

    private fun prepareToolbar() {
        toolbar.apply {
            setNavigationOnClickListener { finish() }
            setSupportActionBar(this)

            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
                setDisplayHomeAsUpEnabled(true)
            }
        }

        // This resource title is replaced by titleOnWebView when setupWebView runs next.
        setTitleOnToolbar(toolbarTitle, getString(R.string.section_webview_title))
    }

    private fun sendHelpArticleCenterViewed() {
        SupportAnalytics.trackHelpArticlesViewed()
    }

    private fun setVisibityProgressBar(value: Boolean) {
        progressBar.visibility = if (value) View.VISIBLE else View.GONE
    }

    private fun setupWebView() {
        setTitleOnToolbar(toolbarTitle, titleOnWebView)
        webView.apply {
            settings.userAgentString = CheckoutCache.generalConfiguration.userAgent()
            settings.javaScriptEnabled = true
            val urlToLoad = urlByIntent
            InstrumentInjector.trackWebView(this)
            loadUrl(urlToLoad)
            setupWebViewClient(this)
        }
    }

    private fun setupWebViewClient(webView: WebView) {
        InstrumentInjector.setWebViewClient(webView, object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                setVisibityProgressBar(false)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request becomes the string "null", which has no "//", so isMappedDeepLink
                // returns false and the default loading applies.
                val deepLink = request?.url.toString()
                // Returning true stops the WebView from loading the link itself, and the intent
                // lets another activity handle it.
                return if (isMappedDeepLink(deepLink)) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(request?.url.toString())
                    startActivity(intent)
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
        })
    }

    private fun isMappedDeepLink(url: String): Boolean {
        val parsedUrl = url.split("//").getOrNull(1) ?: return false
        // This is a substring test, so an allowed path anywhere in the host or path counts as a
        // match.
        AllowedWebPaths.allowedPaths.forEach {
            if (parsedUrl.contains(it)) {
                return true
            }
        }
        return false
    }

    private val titleOnWebView: String
        get() = intent.extras?.getString("WebViewTitle") ?: getString(R.string.section_webview_title)

    private val urlByIntent: String
        get() = intent.extras?.getString("WebViewUrl")
                ?: "https://help.example/hc/en-us"

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back goes to the previous page while WebView history exists. Otherwise the key falls
        // through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            binding.webView.apply {
                if (canGoBack()) {
                    goBack()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The Up arrow acts like Back, which differs from the toolbar navigation listener that calls
     * finish directly.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
