package com.dranero.android.fintech.invoice

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.beeshome.actions.HomeActions
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.remoteConfigDefaults
import com.dranero.android.tapwiser.ui.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The invoices in views (the invoices' HEXA DSM flag on in remote config), as the app opens them: the
 * account's invoices from the backend stand-in, those awaiting payment first; a tapped one opens its details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class HexaInvoicesTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `with the invoices' HEXA DSM flag the list opens in views and one opens its details`() {
        val (main, navController) = openHexaInvoices()
        // The section awaiting payment (its own fragment) above the list of all invoices.
        val texts = awaitTexts(main) { allInvoices(it).size == 5 }
        assertEquals(texts.toString(), listOf("Invoice INV-1002", "Invoice INV-1003", "Invoice INV-1002", "Invoice INV-1001", "Invoice INV-1003"), allInvoices(texts))

        click(main, "Invoice INV-1001")
        assertEquals(R.id.invoiceDetailsHexaFragment, navController.awaitDestination(R.id.invoiceDetailsHexaFragment))
        val details = awaitTexts(main) { "Lager 6-pack" in it }
        assertTrue(details.toString(), details.containsAll(listOf("Lager 6-pack", "Cola 12-pack")))
    }

    @Test
    fun `an invoice awaiting payment opens from its section with its status`() {
        val (main, navController) = openHexaInvoices()
        awaitTexts(main) { allInvoices(it).size == 5 }
        click(main, "Invoice INV-1003")
        assertEquals(R.id.invoiceDetailsHexaFragment, navController.awaitDestination(R.id.invoiceDetailsHexaFragment))
        val details = awaitTexts(main) { "Still water 24-case" in it }
        assertTrue(details.toString(), details.containsAll(listOf("Pending payment", "Still water 24-case")))
    }

    private fun openHexaInvoices(): Pair<FragmentActivity, NavController> {
        val main = app.launch().runUntil(MainActivity::class.java)!! as FragmentActivity
        val defaults = remoteConfigDefaults(app.application)
        defaults["invoices_configuration"] = (defaults.getValue("invoices_configuration") as String).replace("\"configs\": {", "\"configs\": {\"isHexaDsmEnabled\": true, ")
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)
        val navController = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

        app.koin.get<HomeActions>().goToInvoices()
        assertEquals(R.id.hexaInvoiceFragment, navController.awaitDestination(R.id.hexaInvoiceFragment))
        return main to navController
    }
}
