/*
 * Checks that the pending section's heading and rows sit at the top of the invoices screen, then
 * opens INV-1003 from that section and waits for its details to show the pending status.
 */
package com.dranero.android.fintech.invoice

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
 * The invoices awaiting payment (the open and the overdue one) come first on the invoices screen;
 * one of them opens with its pending status.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class PendingInvoicesTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the invoices awaiting payment come first and open with their status`() {
        val (main, navController) = app.openInvoices()

        // The wait needs the heading first and at least two invoice rows, because take(2) below
        // reads the first two labels, and those belong to the pending section.
        val texts = awaitTexts(main) { it.firstOrNull() == "Awaiting payment" && it.count { text -> text.startsWith("Invoice INV-") } >= 2 }
        assertEquals(texts.toString(), "Awaiting payment", texts.firstOrNull())
        assertEquals(texts.toString(), listOf("Invoice INV-1002", "Invoice INV-1003"), texts.filter { it.startsWith("Invoice INV-") }.take(2))

        // Without last, the first matching row is taken, which is the pending section's copy of
        // INV-1003.
        click(main, "Invoice INV-1003")

        assertEquals(R.id.invoiceDetailsHexaFragment, navController.awaitDestination(R.id.invoiceDetailsHexaFragment))
        val details = awaitTexts(main) { "Still water 24-case" in it }
        assertTrue(details.toString(), details.containsAll(listOf("Pending payment", "Still water 24-case")))
    }
}
