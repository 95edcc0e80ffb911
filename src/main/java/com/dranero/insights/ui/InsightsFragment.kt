package com.dranero.insights.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/** The POC insights (the insights tab and link): the web page of its base address and path. */
class InsightsFragment : Fragment() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            val address = listOfNotNull(arguments?.getString("baseUrl"), arguments?.getString("url")).joinToString("")
            if (address.isNotEmpty()) loadUrl(address)
        }
}
