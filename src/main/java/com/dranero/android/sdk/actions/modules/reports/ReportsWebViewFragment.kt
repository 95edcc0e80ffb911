/*
 * Shows a signed reports page inside a WebView. When the view is created, it first stores the view
 * model's cookie header in the shared CookieManager for the cookie domain, then asks the view
 * model for a signed URL. On success the URL is loaded with JavaScript and DOM storage enabled; on
 * error the navigation back stack is popped. The progress bar is hidden when a page finishes
 * loading.
 */
package com.dranero.android.sdk.actions.modules.reports

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.dranero.android.beesdatasource.datasource.redirectbutton.models.RedirectButtonCookies
import com.dranero.android.sdk.actions.R
import com.fullstory.instrumentation.InstrumentInjector
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import org.koin.android.ext.android.inject

@Instrumented
class ReportsWebViewFragment : Fragment(R.layout.fragment_reports_web_view), TraceFieldInterface {
    lateinit var webView: WebView
    lateinit var progressBar: ProgressBar
    lateinit var cookiesManager: CookieManager
    lateinit var cookiesInfo: RedirectButtonCookies
    lateinit var cookies: String

    private val viewModel: ReportsViewModel by inject()
    /**
     * The NavController is resolved from Koin, not taken from the fragment's host.
     */
    private val navController: NavController by inject()

    override fun _nr_setTrace(trace: Trace) {
        // No-op; required by TraceFieldInterface.
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        webView = view.findViewById(R.id.webView)
        progressBar = view.findViewById(R.id.reports_progress_bar)

        // Cookies must be set before any URL loads, and webView must already be assigned because
        // accepting third-party cookies needs it.
        setupWebViewCookies()
        viewModel.getSignedUrl(
            onSuccess = { ssoUrl -> showWebView(ssoUrl) },
            onError = { navController.popBackStack() }
        )
    }

    fun setupWebViewCookies() {
        cookiesManager = CookieManager.getInstance()
        cookiesInfo = viewModel.getCookies()
        cookies = viewModel.buildCookieHeader()
        cookiesManager.acceptCookie()
        cookiesManager.setCookie(
            cookiesInfo.domain,
            cookies
        )
        cookiesManager.setAcceptThirdPartyCookies(webView, true)
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun showWebView(url: String) {
        try {
            with(webView) {
                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                }
                InstrumentInjector.setWebViewClient(this, object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        // Hides the spinner whenever the WebView reports a finished page,
                        // including pages reached by redirect.
                        progressBar.isVisible = false
                        super.onPageFinished(view, url)
                    }
                })
                InstrumentInjector.trackWebView(this)
                loadUrl(url)
            }
        } catch (error: Throwable) {
            // Any failure while configuring or loading leaves the screen by popping the back
            // stack, as the signed-URL error path does.
            navController.popBackStack()
        }
    }
}
