package com.dranero.android.checkout

import android.view.View
import com.dranero.android.deals.ComposeScreenReader
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.ui.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The checkout's generic error page (GenericErrorScreenFragment over GenericScreen): a day picked in the
 * delivery-date list whose pricing fails (the cart is gone at the backend) opens it in the list's place;
 * its button leads back to the checkout.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutErrorPageTest : ComposeScreenReader() {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `a day whose pricing fails opens the generic error page, whose button leads back to the checkout`() {
        val host = app.startWithCheckoutConfigs(
            "\"hexaDsmEnabled\": true, \"deliveryDateListEnabled\": true, \"showPaymentMethod\": true, \"shouldPreSelectDeliveryDate\": true, "
        )
        val cartId = app.openCheckout(host, destination = R.id.checkoutContentHexaDsmFragment)
        main = host.requireActivity() as MainActivity
        val checkout = host.hexaDsmCheckout()
        waitFor("the delivery date's change link") {
            checkout.view?.findViewById<View>(R.id.changeDeliveryDateButton)?.takeIf { it.isShown && it.isEnabled }
        }.performClick()
        assertEquals(R.id.deliveryDateListFragment, host.navController.awaitDestination(R.id.deliveryDateListFragment))
        val select = tagged("select_button")

        // The cart is dropped at the backend (ordered from another device) before the day is confirmed.
        (URL("${app.backend.baseUrl}carts/$cartId").openConnection() as HttpURLConnection).run {
            requestMethod = "DELETE"
            assertEquals(200, responseCode)
        }
        select.click()

        assertEquals(R.id.genericErrorScreenFragment, host.navController.awaitDestination(R.id.genericErrorScreenFragment))
        await { shows("Something went wrong. Please try again.") }
        tagged("generic_error_screen_button").click()
        assertEquals(R.id.checkoutContentHexaDsmFragment, host.navController.awaitDestination(R.id.checkoutContentHexaDsmFragment))
    }
}
