/*
 * Shows the wallet dashboard in a WebView that is built in code rather than inflated from a
 * layout. The address comes from the parcelable arguments stored under "onboarding_web_view_args".
 */
package com.dranero.fintech.wallet.onboarding.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.dranero.fintech.wallet.onboarding.models.WebviewFragmentArguments

/** The wallet's dashboard (the base app actions' openDashboard): the web page its arguments carry. */
class WalletWebViewFragment : Fragment() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            settings.javaScriptEnabled = true
            // With a WebViewClient set, links the page follows load inside this view instead of
            // leaving for a browser.
            webViewClient = WebViewClient()
            // A missing bundle, a missing entry or a null url leaves the view blank. BundleCompat
            // picks the typed lookup that the running API level supports.
            arguments?.let { BundleCompat.getParcelable(it, "onboarding_web_view_args", WebviewFragmentArguments::class.java) }
                ?.url?.let { loadUrl(it) }
        }
}
