package com.dranero.fintech.credit.presentation.credit.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dranero.fintech.credit.presentation.credit.viewmodel.CreditWebViewViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.JavascriptInterface
import unnamed.R
import unnamed.UrlResult

/**
 * The credit web view (the credit root's CREDIT flow where remote config turns it on): it opens
 * the sign-on page first where sign-on is on, then the credit page with the account and the app
 * version (and the query of the deep link it was opened with); the page reaches the app through
 * the credit bridge (JavascriptInterface over the credit navigator).
 */
class CreditWebViewFragment : Fragment(R.layout.credit_web_view_fragment) {

    private val viewModel: CreditWebViewViewModel by viewModel()

    private val javascriptInterface: JavascriptInterface by inject { parametersOf(findNavController()) }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = view.findViewById<WebView>(R.id.credit_web_view)
        val progress = view.findViewById<ProgressBar>(R.id.credit_web_progress)
        val error = view.findViewById<TextView>(R.id.credit_web_error)

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.addJavascriptInterface(javascriptInterface, JavascriptInterface.NAME)
        webView.webViewClient = object : WebViewClient() {
            // A page done (the sign-on page first) hands on to the next queued one.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                viewModel.emitNextUrl()
            }
        }

        // The view model reports Failure as it starts, Success for each page to open, Loading once no
        // page is left and Idle when there is nothing to open.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            progress.isVisible = state is UrlResult.Failure || state is UrlResult.Success
            error.isVisible = state is UrlResult.Idle
            if (state is UrlResult.Success) webView.loadUrl(state.url)
        }

        if (savedInstanceState == null) {
            viewModel.loadVersionName(requireContext())
            viewModel.url = arguments?.getString("deepLink").orEmpty()
            viewModel.load()
        }
    }
}
