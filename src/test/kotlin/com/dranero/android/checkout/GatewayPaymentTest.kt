/*
 * Runs the app through AppStartRule and follows the classic checkout into the payment gateway's
 * WebView screen. In the first test, the card is chosen by calling the Compose payment selection
 * fragment's handlers directly. The order button then opens the gateway fragment, and the WebView
 * client is told that a page started on the success address, which is what places the order. The
 * second test edits the remote config defaults before opening the checkout, renaming the gateway's
 * credit card endpoint, and checks that an error layout replaces the WebView while no order is
 * recorded.
 */
package com.dranero.android.checkout

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.dranero.android.checkout.fragment.dsm.CheckoutContentFragment
import com.dranero.android.checkout.paymentselection.presentation.fragment.gateway.GatewayWebViewFragment
import com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod.PaymentSelectionComposeFragment
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.remoteConfigDefaults
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A card paid at the payment gateway before the order: the card chosen in the payment selection shows
 * on the checkout; placing the order opens the gateway's page of the payment (the backend stand-in's
 * session), and the page's return to the success address places the order with the card and the
 * gateway's reference. A payment the gateway refuses shows the gateway's error on its page.
 */
@RunWith(RobolectricTestRunner::class)
class GatewayPaymentTest {

    @get:Rule
    val app = AppStartRule()

    /**
     * The tests wait on this description text to tell which payment method the checkout shows.
     */
    private fun CheckoutContentFragment.paymentMethodText() =
        binding.paymentMethodView.findViewById<TextView>(R.id.paymentMethodDescription).text.toString()

    @Test
    fun `a card picked in the payment selection is paid at the gateway and the order placed with it`() {
        val host = app.startWithCheckoutConfigs("\"showPaymentMethod\": true, \"shouldPreSelectDeliveryDate\": true, ")
        app.openCheckout(host, quantity = 4)
        val checkout = host.classicCheckout()
        // Cash on delivery must show first, so the card below is a change from it.
        waitFor("the payment method") { checkout.paymentMethodText().takeIf { it == "Cash on delivery" } }
        checkout.binding.paymentMethodView.findViewById<View>(R.id.changePaymentButton).also { assertTrue(it.isEnabled) }.performClick()
        host.navController.awaitDestination(R.id.paymentSelectionComposeFragment)
        // as? keeps the wait going while another fragment is primary.
        val selection = waitFor("the payment selection") { host.childFragmentManager.primaryNavigationFragment as? PaymentSelectionComposeFragment }
        // The wait ends once the seller's method list holds a CREDIT_CARD entry.
        val card = waitFor("the seller's methods") { selection.viewModel.state.value.paymentMethodList.firstOrNull { it.id == "CREDIT_CARD" } }
        // Selecting and then finishing through the fragment's handlers, in this order, does what
        // taps on the Compose screen would.
        selection.onPaymentMethodSelected(card)
        selection.onFinishButtonClicked()
        host.navController.awaitDestination(R.id.checkoutContentFragment)
        val screen = host.classicCheckout("the checkout again")
        waitFor("the card on the checkout") { screen.paymentMethodText().takeIf { it == "Credit card" } }
        waitFor("the place-order button") { screen.binding.submitButton.takeIf { it.isEnabled } }
        screen.binding.submitButton.also { assertTrue(it.isEnabled) }.performClick()

        host.navController.awaitDestination(R.id.gatewayWebViewFragment)
        val gateway = waitFor("the gateway's page") { host.childFragmentManager.primaryNavigationFragment as? GatewayWebViewFragment }
        val webView = gateway.requireView().findViewById<WebView>(R.id.webView)
        // lastLoadedUrl is null until the gateway fragment loads a page.
        val page = waitFor("the payment's page") { shadowOf(webView).lastLoadedUrl }
        // The page is a session path on the backend's base address. The message argument prints
        // the URL if the check fails.
        assertTrue(page, page.startsWith("${app.backend.baseUrl}payments/sessions/"))
        // No order with a cartId exists yet, because the payment comes before the order.
        assertTrue(app.backend.ordersOf("acc-1").none { it.has("cartId") })

        // The gateway's page, paid, goes to the success address the app gave it.
        webView.loadUrl("app://payment/success")
        // onPageStarted is called directly on the client the fragment installed, so its handling
        // of the success address runs.
        shadowOf(webView).webViewClient.onPageStarted(webView, "app://payment/success", null)

        host.navController.awaitDestination(R.id.orderSubmitSuccessFragment)
        val placed = app.backend.ordersOf("acc-1").single { it.has("cartId") }
        assertEquals("CREDIT_CARD", placed["paymentMethod"].asString)
        // For example, a page ending in /payments/sessions/abc gives abc, which must equal the
        // paymentTransactionId of the loaded pricing state.
        assertEquals(page.substringAfterLast('/'), screen.viewModel.pricingState.value.let { (it as unnamed.OrderState.LoadedState).orderInfo.paymentTransactionId })
    }

    @Test
    fun `a card payment the gateway refuses shows its error on the gateway's page and places no order`() {
        val host = app.startWithCheckoutConfigs("\"showPaymentMethod\": true, \"shouldPreSelectDeliveryDate\": true, ")
        val defaults = remoteConfigDefaults(app.application)
        // The defaults are edited by string replacement: the configs flags are spliced in after
        // the opening brace. A replace that finds no match leaves the string as it was.
        defaults["checkout_configuration"] = (defaults["checkout_configuration"] as String)
            .replace("\"configs\": {", "\"configs\": {\"showPaymentMethod\": true, \"shouldPreSelectDeliveryDate\": true, ")
        // Renames the gateway's credit card endpoint, which is what makes this payment fail.
        defaults["payment_gateway_configuration"] = (defaults["payment_gateway_configuration"] as String)
            .replace("\"payments/credit-card\"", "\"payments/credit-card-closed\"")
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)
        // The card is passed to openCheckout directly rather than chosen on the selection screen.
        app.openCheckout(host, quantity = 4, paymentMethod = "CREDIT_CARD")
        val screen = host.classicCheckout()
        waitFor("the card on the checkout") { screen.paymentMethodText().takeIf { it == "Credit card" } }
        waitFor("the place-order button") { screen.binding.submitButton.takeIf { it.isEnabled } }
        screen.binding.submitButton.also { assertTrue(it.isEnabled) }.performClick()

        host.navController.awaitDestination(R.id.gatewayWebViewFragment)
        val gateway = waitFor("the gateway's page") { host.childFragmentManager.primaryNavigationFragment as? GatewayWebViewFragment }
        val error = waitFor("the gateway's error") { gateway.requireView().findViewById<View>(R.id.errorLayout).takeIf { it.isShown } }
        // The WebView is GONE while the error layout is shown.
        assertEquals(View.GONE, gateway.requireView().findViewById<WebView>(R.id.webView).visibility)
        assertEquals(
            "The payment could not be opened\nTry again later or choose another payment method.",
            error.findViewById<TextView>(R.id.errorMessage).text.toString()
        )
        // The screen stays on the gateway fragment, and no order with a cartId is recorded.
        assertEquals(R.id.gatewayWebViewFragment, host.navController.currentDestination?.id)
        assertTrue(app.backend.ordersOf("acc-1").none { it.has("cartId") })
    }
}
