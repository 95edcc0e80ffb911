package com.dranero.android.checkout

import android.webkit.WebView
import com.dranero.android.checkout.paymentselection.presentation.fragment.PaymentSelectionWebViewFragment
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.awaitDestination
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/**
 * A method that must have its order created (the seed's bank slip) is paid on the payment web view:
 * the placed order opens the gateway's page for it, back does not leave the page, and the page
 * reaching the configs' success address does.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentWebViewTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `a bank slip order is paid on the payment web view`() {
        val host = app.startWithCheckoutConfigs("\"showPaymentMethod\": true, \"shouldPreSelectDeliveryDate\": true, ")
        app.openCheckout(host, quantity = 4, paymentMethod = "BANK_SLIP")
        val checkout = host.classicCheckout()
        waitFor("the place-order button") { checkout.binding.submitButton.takeIf { it.isEnabled } }.performClick()

        host.navController.awaitDestination(R.id.paymentSelectionWebViewFragment)
        val placed = app.backend.ordersOf("acc-1").single { it.has("cartId") }
        assertEquals("BANK_SLIP", placed["paymentMethod"].asString)
        val screen = waitFor("the web view") { host.childFragmentManager.primaryNavigationFragment as? PaymentSelectionWebViewFragment }
        val webView = screen.requireView().findViewById<WebView>(R.id.webView)
        val page = waitFor("the payment's page") { shadowOf(webView).lastLoadedUrl }
        assertTrue(page, page.startsWith("${app.backend.baseUrl}payments/sessions/"))
        val payment = JsonParser.parseString(URL(page).readText()).asJsonObject
        assertEquals(placed["orderNumber"].asString, payment["invoiceId"].asString)
        assertEquals("vendor-1", payment["vendorId"].asString)

        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.paymentSelectionWebViewFragment, host.navController.currentDestination?.id)

        // The gateway's page, paid, goes to the success address of the payment selection's configs.
        webView.loadUrl("app://payment/order-paid")
        shadowOf(webView).webViewClient.onPageStarted(webView, "app://payment/order-paid", null)
        waitFor("the web view left") { host.navController.currentDestination?.id?.takeIf { it != R.id.paymentSelectionWebViewFragment } }
        assertNotEquals(R.id.checkoutContentFragment, host.navController.currentDestination?.id)
    }
}
