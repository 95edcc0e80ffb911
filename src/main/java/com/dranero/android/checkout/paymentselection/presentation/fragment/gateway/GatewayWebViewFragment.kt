package com.dranero.android.checkout.paymentselection.presentation.fragment.gateway

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dranero.android.beesdatasource.datasource.payment.models.paymentresult.CheckoutOrderStatus
import com.dranero.android.beesdatasource.datasource.payment.models.paymentresult.PaymentResult
import com.dranero.android.beesdatasource.datasource.payment.models.paymentresult.PaymentResultMessage
import com.dranero.android.checkout.R
import com.dranero.android.checkout.paymentselection.domain.model.creditcard.ErrorType
import com.dranero.android.checkout.paymentselection.presentation.viewModel.gateway.GatewayViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import unnamed.CreditCardResult
import unnamed.FragmentGatewayWebViewBinding
import unnamed.PaymentTrackingViewModel

/**
 * The payment gateway's page (the main graph's gatewayWebViewFragment, opened by the checkout's
 * card payment through `actionOpenPaymentSelectionGateway`): the page the gateway opens for the
 * payment in memory; when the page goes to a return address, the payment's result goes back to
 * the checkout under [PAYMENT_RESULT_KEY]. A payment the gateway does not open shows why here.
 */
class GatewayWebViewFragment : Fragment(R.layout.fragment_gateway_web_view), PageWebViewClient.PageCallback {

    internal val viewModel: GatewayViewModel by lazy(
        GatewayViewModelProvider(this, null, emptyState(), GatewayViewModelStoreProvider(this), null)
    )

    internal val paymentTrackerViewModel: PaymentTrackingViewModel by lazy(
        PaymentTrackerViewModelProvider(this, null, emptyState(), PaymentTrackerViewModelStoreProvider(this), null)
    )

    /** The payment's provider, as the tracking of its failure names it. */
    internal val paymentProviderVM: String get() = viewModel.paymentProvider

    internal lateinit var binding: FragmentGatewayWebViewBinding

    private val webView: WebView get() = binding.webView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentGatewayWebViewBinding.bind(view)
        webView.webViewClient = PageWebViewClient(this)
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CreditCardResult.Success -> state.creditCardOnlineResponse.uri?.let(webView::loadUrl)
                is CreditCardResult.Error -> showErrorState(state)
                CreditCardResult.Loading -> Unit
            }
        }
        if (savedInstanceState == null) viewModel.load()
    }

    override fun onPageStarted2() {
        val result = viewModel.resultOf(webView.url) ?: return
        val message = getString(R.string.payment_error_message)
        handBack(result.takeIf { it.status == CheckoutOrderStatus.SUCCESS } ?: result.copy(message = listOf(PaymentResultMessage(message))))
    }

    override fun onPageFinished() = Unit

    override fun onReceivedError2() {
        handBack(PaymentResult(CheckoutOrderStatus.ERROR, message = listOf(PaymentResultMessage(getString(R.string.payment_error_message)))))
    }

    /** The error's text (by its kind), then the first commit's showErrorState: shown here and tracked, or handed back. */
    private fun showErrorState(error: CreditCardResult.Error) {
        binding.errorLayout.errorMessage.text = when (error.errorType) {
            ErrorType.BALANCE -> getString(R.string.payment_error_balance, error.balance)
            ErrorType.OUT_OF_HOURS -> getString(R.string.payment_error_out_of_hours, error.startTime, error.endTime)
            ErrorType.GENERIC -> getString(R.string.payment_error_title) + "\n" + getString(R.string.payment_error_subtitle)
        }
        showErrorState()
    }

    /** A refused payment's result with [message], as the checkout reads it under [PAYMENT_RESULT_KEY]. */
    internal fun getErrorMessage(message: String): Pair<PaymentResult, Boolean> =
        PaymentResult(CheckoutOrderStatus.ERROR, message = listOf(PaymentResultMessage(message))) to true

    /** The payment's result to the screen that opened the gateway (its button enabled again), and back there. */
    private fun handBack(result: PaymentResult) {
        findNavController().apply {
            previousBackStackEntry?.savedStateHandle?.set(PAYMENT_RESULT_KEY, result to true)
            navigateUp()
        }
    }

    companion object {
        const val PAYMENT_RESULT_KEY = "bank_payment_result_key"
    }
}
