/*
 * Opens the invoices screen through the app's openInvoices, waits for two Bank slip buttons and
 * taps one. It then polls the main looper until an ACTION_VIEW intent starts, and checks both the
 * opened file's name and the text written to filesDir.
 */
package com.dranero.android.fintech.invoice

import android.content.Intent
import android.os.Looper
import com.dranero.android.tapwiser.AppStartRule
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** A pending invoice's Bank slip (its row's export/pay fragment) downloads the slip from the file manager and opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class InvoiceBankSlipTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `a pending invoice's bank slip is downloaded and opened`() {
        val (main, _) = app.openInvoices()
        awaitTexts(main) { it.count { text -> text == "Bank slip" } == 2 }

        click(main, "Bank slip")

        // Non-VIEW intents taken off the started-activity queue are dropped; the wait ends at the
        // first VIEW intent or after 15 seconds.
        var opened: Intent? = null
        val end = System.currentTimeMillis() + 15_000
        while (opened == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            opened = shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }
            Thread.sleep(20)
        }
        assertNotNull("no bank slip opened", opened)
        assertTrue(opened!!.data.toString(), opened.data.toString().endsWith("INV-1002.pdf"))
        val slip = File(main.filesDir, "INV-1002.pdf").readText()
        // The slip's text must name itself, its invoice and the due date.
        assertTrue(slip, slip.contains("Bank slip") && slip.contains("Invoice INV-1002") && slip.contains("Due 2026-12-31"))
    }
}
