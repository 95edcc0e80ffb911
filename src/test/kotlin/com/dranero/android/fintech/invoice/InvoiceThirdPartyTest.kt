/*
 * Waits on the invoices screen for the portal link offered to the signed-in account, checks that
 * the other portal's link is absent, then taps it and reads the started view intent.
 */
package com.dranero.android.fintech.invoice

import android.content.Intent
import com.dranero.android.tapwiser.AppStartRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An account whose invoices are also on a third-party portal (the seven app) is offered the portal's link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class InvoiceThirdPartyTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the account's invoice portal opens from the invoices screen`() {
        val (main, _) = app.openInvoices()
        val texts = awaitTexts(main) { "Open the GPA portal" in it }
        assert("Open the BRF portal" !in texts) { texts }

        click(main, "Open the GPA portal")

        // generateSequence drains started activities until nextStartedActivity returns null; if no
        // ACTION_VIEW intent is among them, opened is null and the assertion below fails.
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
        assertEquals("https://portal.invalid/invoices?account=acc-1", opened?.dataString)
    }
}
