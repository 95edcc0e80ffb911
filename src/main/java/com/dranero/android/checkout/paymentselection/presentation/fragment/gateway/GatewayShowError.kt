/*
 * Extends GatewayWebViewFragment with its failure handling. Both branches record a payment failure
 * through the tracking view model, each with its own strings. The result of shouldShowErrorScreen
 * picks whether the error stays on this screen or goes back to the previous back stack entry.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment.gateway

import android.view.View
import unnamed.R
import androidx.navigation.fragment.findNavController

// Shows the error on this screen, or hands it back to the previous one and leaves.
internal fun GatewayWebViewFragment.showErrorState() {
    // A null result counts as false and takes the hand-back branch.
    if (viewModel.shouldShowErrorScreen() == true) {
        paymentTrackerViewModel.trackPaymentFailed(viewModel.paymentMethod,
                                  paymentProviderVM,
                                  null,
                                  getString(R.string.payment_error_title),
                                  getString(R.string.payment_error_subtitle),
                                  getString(R.string.payment_error_button),
                                  null)

        // Swapping visibility replaces the web page with the inline error layout.
        binding.errorLayout.errorContainer.visibility = View.VISIBLE
        binding.webView.visibility = View.GONE
    } else {
        paymentTrackerViewModel.trackPaymentFailed(viewModel.paymentMethod,
                                  paymentProviderVM,
                                  null,
                                  getString(R.string.payment_error_message),
                                  getString(R.string.payment_error_button),
                                  getString(R.string.payment_error_button),
                                  null)

        findNavController().apply {
            // Writes the error into the previous entry's saved state under bank_payment_result_key
            // before navigating up, so that screen can read it. If there is no previous entry, the
            // write is skipped but navigateUp still runs.
            previousBackStackEntry?.savedStateHandle?.set(
                "bank_payment_result_key",
                getErrorMessage(getString(R.string.payment_error_message))
            )
            navigateUp()
        }
    }
}
