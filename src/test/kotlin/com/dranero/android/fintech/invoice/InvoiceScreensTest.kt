package com.dranero.android.fintech.invoice

import com.dranero.android.fintech.invoice.presentation.invoicedetail.model.InvoiceDetailsArguments
import com.dranero.android.fintech.invoice.presentation.navigation.InvoiceNavigator
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The invoices as the app opens them (the home's invoices shortcut, the app's Koin, the seed user
 * signed in, the backend stand-in on loopback): all the account's invoices newest first; a tapped
 * one opens its details with its lines. The screen is tall enough for every row to be composed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class InvoiceScreensTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the invoices list the account's invoices and one opens with its lines`() {
        val (main, navController) = app.openInvoices()

        val texts = awaitTexts(main) { allInvoices(it).size == 3 }
        assertEquals(texts.toString(), listOf("Invoice INV-1002", "Invoice INV-1001", "Invoice INV-1003"), allInvoices(texts))

        click(main, "Invoice INV-1001", last = true)

        assertEquals(R.id.invoiceDetailsHexaFragment, navController.awaitDestination(R.id.invoiceDetailsHexaFragment))
        val details = awaitTexts(main) { "Lager 6-pack" in it }
        assertTrue(details.toString(), details.containsAll(listOf("Lager 6-pack", "Cola 12-pack")))
        assertTrue(details.toString(), "IPA 6-pack" !in details && "Pending payment" !in details)
    }

    @Test
    fun `an invoice the backend does not serve shows the details' error, not an endless loader`() {
        val (main, navController) = app.openInvoices()

        InvoiceNavigator(navController).openInvoiceDetails(InvoiceDetailsArguments("INV-9999", "Invoice INV-9999"))

        assertEquals(R.id.invoiceDetailsHexaFragment, navController.awaitDestination(R.id.invoiceDetailsHexaFragment))
        val texts = awaitTexts(main) { "The invoice could not be loaded." in it }
        assertTrue(texts.toString(), "The invoice could not be loaded." in texts)
    }
}
