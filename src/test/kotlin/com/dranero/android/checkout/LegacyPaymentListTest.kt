/*
 * Starts the app with the classic checkout and edits the remote-config defaults so payment
 * selection's HexaDsm list is off. The test then goes from the checkout's payment method to the
 * legacy list and back. The list's balance-due row is checked against the credit the backend
 * reports for acc-1, fetched over HTTP and formatted with the configured locale. Picking Bank slip
 * enables confirm and returns to the checkout, now showing Bank slip. Submitting then leads to the
 * payment web view, with the order stored as BANK_SLIP.
 */
package com.dranero.android.checkout

import android.view.View
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.checkout.paymentselection.presentation.fragment.PaymentSelectionFragment
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.remoteConfigDefaults
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.formatCurrencyOrDash

/**
 * The legacy payment list: with the payment selection's HexaDsm list turned off, the checkout's payment
 * method opens the router (RouterPaymentFragment), which puts the legacy list (PaymentSelectionFragment)
 * in its place; it shows the account's balance due (the backend's credit); the seller's method picked
 * there is the checkout's, and the order is placed with it.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyPaymentListTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the legacy list shows the balance due, and a method picked there is the checkout's and the order is placed with it`() {
        // No hexaDsmEnabled flag is passed here, so the checkout opened below is the classic one.
        val host = app.startWithCheckoutConfigs("\"showPaymentMethod\": true, \"shouldPreSelectDeliveryDate\": true, ")
        val defaults = remoteConfigDefaults(app.application)
        // String.replace leaves the JSON unchanged if the defaults lack the exact text "configs":
        // {, so the keys would then be silently missing.
        defaults["checkout_configuration"] = (defaults["checkout_configuration"] as String)
            .replace("\"configs\": {", "\"configs\": {\"showPaymentMethod\": true, \"shouldPreSelectDeliveryDate\": true, ")
        // Likewise, this turns the list off only if the defaults hold "hexaDsmEnabled": true
        // exactly as written.
        defaults["payment_selection_configuration"] = (defaults["payment_selection_configuration"] as String)
            .replace("\"hexaDsmEnabled\": true", "\"hexaDsmEnabled\": false")
        // The edited defaults are set before the checkout opens.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)
        app.openCheckout(host, quantity = 4)
        val checkout = host.classicCheckout()
        // Cash on delivery is the method the checkout starts with.
        waitFor("the payment method") {
            checkout.binding.paymentMethodView.findViewById<TextView>(R.id.paymentMethodDescription).takeIf { it.text.toString() == "Cash on delivery" }
        }
        // Records the entry name of each destination reached. The list is used as the failure
        // message below, so a wrong route shows the path it took.
        val visited = mutableListOf<String>()
        host.navController.addOnDestinationChangedListener { _, destination, _ -> visited += app.application.resources.getResourceEntryName(destination.id) }
        waitFor("the payment method's change button") {
            checkout.binding.paymentMethodView.findViewById<View>(R.id.changePaymentButton).takeIf { it.isShown && it.isEnabled }
        }.performClick()

        assertEquals("$visited", R.id.paymentSelectionFragment, host.navController.awaitDestination(R.id.paymentSelectionFragment))
        val list = waitFor("the legacy list") { (host.childFragmentManager.primaryNavigationFragment as? PaymentSelectionFragment)?.view }
        val confirm = list.findViewById<Button>(R.id.confirmButton)
        val rows = list.findViewById<RecyclerView>(R.id.paymentMethodList)
        // children covers only the rows the RecyclerView has attached, each cast to
        // CheckedTextView.
        fun row(text: String) = rows.children.map { it as CheckedTextView }.firstOrNull { it.text == text }
        // Waits until Bank slip is present and exactly three rows exist.
        waitFor("the seller's methods") { row("Bank slip")?.takeIf { rows.childCount == 3 } }
        // Reads the account's credit straight from the backend and takes the balance of the first
        // data entry.
        val credit = JsonParser.parseString(URL("${app.backend.baseUrl}credits?accountId=acc-1").readText()).asJsonObject
        val balance = credit.getAsJsonArray("data")[0].asJsonObject["balance"].asDouble
        // The balance must be above zero, so the row shows a real amount.
        assertTrue(balance > 0)
        // The balance due is a pricing row (the first commit's PricingItemView): its description and amount.
        val balanceText = app.koin.get<BeesConfigurationRepository>().getLocale().formatCurrencyOrDash(balance)
        val balanceRow = list.findViewById<View>(R.id.balanceDue)
        waitFor("the balance due") { balanceRow.findViewById<TextView>(R.id.amountText).takeIf { it.text.toString() == balanceText } }
        assertEquals("Balance due", balanceRow.findViewById<TextView>(R.id.descriptionText).text.toString())
        // Only Cash on delivery is checked when the list opens, and confirm stays disabled until
        // another method is picked.
        assertEquals(listOf("Cash on delivery"), rows.children.map { it as CheckedTextView }.filter { it.isChecked }.map { it.text.toString() }.toList())
        assertFalse(confirm.isEnabled)
        row("Bank slip")!!.also { assertTrue(it.isEnabled) }.performClick()
        // Picking Bank slip enables confirm.
        waitFor("the select button") { confirm.takeIf { it.isEnabled } }.performClick()

        assertEquals(R.id.checkoutContentFragment, host.navController.awaitDestination(R.id.checkoutContentFragment))
        val screen = host.classicCheckout("the checkout again")
        waitFor("bank slip on the checkout") {
            screen.binding.paymentMethodView.findViewById<TextView>(R.id.paymentMethodDescription).takeIf { it.text.toString() == "Bank slip" }
        }
        waitFor("the place-order button") { screen.binding.submitButton.takeIf { it.isEnabled } }.performClick()
        // Submitting with Bank slip leads to the payment web view. By then the backend already
        // holds the order with BANK_SLIP.
        assertEquals(R.id.paymentSelectionWebViewFragment, host.navController.awaitDestination(R.id.paymentSelectionWebViewFragment))
        assertEquals("BANK_SLIP", app.backend.ordersOf("acc-1").single { it.has("cartId") }["paymentMethod"].asString)
    }
}
