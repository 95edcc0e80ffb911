/*
 * Hosts the gateway's payment page in a JavaScript-enabled WebView and keeps the user on it,
 * swallowing back presses, until the page reaches the success address. On first creation the view
 * model is asked to load state for the order id and total. A Success state loads its URL, and an
 * Error swaps the web view for an error message. The injected WebViewClient receives this fragment
 * as its PageCallback, and onPageStarted2 compares the current URL with the view model's success
 * address before popping back.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dranero.android.checkout.R
import com.dranero.android.checkout.paymentselection.presentation.fragment.gateway.PageWebViewClient
import com.dranero.android.checkout.paymentselection.presentation.model.webview.WebViewState
import com.dranero.android.checkout.paymentselection.presentation.viewModel.IdentityVerificationCodeViewModel
import com.dranero.android.checkout.paymentselection.presentation.viewModel.paymentselectionwebview.PaymentSelectionWebViewViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.PaymentOrderCallbacks

/**
 * The payment web view (the main graph's paymentSelectionWebViewFragment, opened for a placed
 * order whose method must have its order created): the page the gateway opens for the order; the
 * page reaching the configs' success address ends it.
 */
class PaymentSelectionWebViewFragment : Fragment(R.layout.fragment_gateway_web_view), PageWebViewClient.PageCallback {
    private val webViewClient: WebViewClient by inject { parametersOf(this) }
    private val paymentOrderCallbacks: PaymentOrderCallbacks by inject()
    private val viewModel: PaymentSelectionWebViewViewModel by viewModel()
    private val identityVerificationCodeViewModel: IdentityVerificationCodeViewModel by viewModel()

    // Enabled callback that consumes back presses without doing anything.
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {}
    }

    /**
     * Looked up on each access; requireView throws if called while the fragment has no view.
     */
    private val webView: WebView get() = requireView().findViewById(R.id.webView)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = webViewClient
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is WebViewState.Success -> webView.loadUrl(state.data)
                WebViewState.Error -> {
                    webView.isVisible = false
                    view.findViewById<TextView>(R.id.errorMessage).apply {
                        isVisible = true
                        setText(R.string.payment_error_message)
                    }
                }
                // Nothing is drawn while loading; the web view stays as the layout has it.
                WebViewState.Loading -> Unit
            }
        }
        val args = PaymentSelectionWebViewFragmentArgs.fromBundle(requireArguments()).paymentWebViewArgs
        // A missing order id is sent as an empty string; skipped on recreation so the page is not
        // requested again.
        if (savedInstanceState == null) viewModel.loadState(args.orderId.orEmpty(), args.total)
    }

    /** The page is done at the success address: the web view leaves. */
    override fun onPageStarted2() {
        val successUrl = viewModel.getSuccessUrl()
        // An empty success address is treated as unset, since every URL starts with the empty
        // string; a null current URL also returns. Example: success address S and page S?id=1
        // match, so the screen closes.
        if (successUrl.isEmpty() || webView.url?.startsWith(successUrl) != true) return
        // Turned off first so back presses are no longer swallowed once the page is done.
        onBackPressedCallback.isEnabled = false
        findNavController().popBackStack()
    }

    override fun onPageFinished() = Unit

    override fun onReceivedError2() = Unit
}
