/*
 * Shows the coupons page in a WebView whose address comes from CouponsWebViewViewModel.
 * onViewCreated observes the url LiveData: a success loads its address, and a failure is only
 * logged. The first page is requested only when no address exists yet. The page's script calls
 * back through CouponsJsInterface into the NavigationCallbacks here. Back pops the navigation
 * stack, the two navigate methods make the view model emit a new address, and share opens the
 * system chooser.
 */
package com.dranero.android.bees_coupons.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AnalyticsLogger
import unnamed.CouponsJsInterface
import unnamed.InterfaceData
import unnamed.NavigationCallbacks

/**
 * The coupons web page (actionOpenCoupons): the page of the current user's account, with the
 * bridge its script calls to go back, open another coupons page or share one.
 */
internal class CouponsWebViewFragment : Fragment(), NavigationCallbacks {

    private val viewModel: CouponsWebViewViewModel by viewModel()
    private val analyticsLogger: AnalyticsLogger by inject()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            // JavaScript and DOM storage are turned on for the page's script and its bridge.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Setting a WebViewClient makes the WebView follow links itself instead of handing
            // them to a browser app.
            webViewClient = WebViewClient()
            // The bridge is registered before any address loads, so the first page already sees it
            // under CouponsJsInterface.TAG.
            addJavascriptInterface(CouponsJsInterface(this@CouponsWebViewFragment, analyticsLogger), CouponsJsInterface.TAG)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // LiveData delivers its last value to a new observer, so a recreated view reloads the
        // current address.
        viewModel.url.observe(viewLifecycleOwner) { result ->
            when (result) {
                is CouponsWebViewViewModel.Result.Success -> (view as WebView).loadUrl(result.value.url)
                is CouponsWebViewViewModel.Result.Failure -> analyticsLogger.logError(TAG, result.exception.message, result.exception)
            }
        }
        // open, which also logs the opening, runs on a fresh start or when a restore finds no
        // address yet; otherwise the redelivered value reloads the page.
        if (savedInstanceState == null || viewModel.url.value == null) viewModel.open(arguments?.getString("deepLinkDirection"))
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun navigateToDrupal(target: InterfaceData) = viewModel.navigateToDrupal(target)

    override fun navigateToReact(target: InterfaceData) = viewModel.navigateToReact(target)

    override fun share(title: String, link: String) {
        // Shares only the link as plain text; the title goes to the chooser.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        startActivity(Intent.createChooser(send, title))
    }

    private companion object {
        const val TAG = "CouponsWebViewFragment"
    }
}
