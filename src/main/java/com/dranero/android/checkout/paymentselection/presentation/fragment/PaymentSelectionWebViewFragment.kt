package com.dranero.android.checkout.paymentselection.presentation.fragment

import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.dranero.android.checkout.paymentselection.presentation.viewModel.IdentityVerificationCodeViewModel
import com.dranero.android.checkout.paymentselection.presentation.viewModel.paymentselectionwebview.PaymentSelectionWebViewViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BackPressedCallbackBase
import unnamed.PaymentOrderCallbacks

class PaymentSelectionWebViewFragment : Fragment() {
    /**
     * Supplied by Koin, so its page-loading behavior comes from whatever module provides it.
     */
    private val webViewClient: WebViewClient by inject()
    private val paymentOrderCallbacks: PaymentOrderCallbacks by inject()
    private val viewModel: PaymentSelectionWebViewViewModel by viewModel()
    private val identityVerificationCodeViewModel: IdentityVerificationCodeViewModel by viewModel()

    // Enabled callback that consumes back presses without doing anything.
    private val onBackPressedCallback = object : BackPressedCallbackBase(true) {
        // Empty body, so the back press is swallowed and nothing happens while this callback stays
        // enabled.
        override fun handleOnBackPressed() {}
    }
}
