/*
 * Opens invoice INV-1001's details through the shared invoice-screen helpers, taps Download, then
 * polls the main looper until a view intent is started, and checks that intent's data and the file
 * written under the activity's files directory.
 */
package com.dranero.android.fintech.invoice

import android.content.Intent
import android.os.Looper
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import org.junit.Assert.assertEquals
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

/** An invoice's Download (the service's file, the export flag on) writes its file in the app's files and opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class InvoiceExportTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `an invoice's file is downloaded and opened`() {
        val (main, navController) = app.openInvoices()
        awaitTexts(main) { allInvoices(it).size == 3 }
        // last = true takes the lowest row showing the label, so a same-labelled row in a section
        // above the full list is skipped.
        click(main, "Invoice INV-1001", last = true)
        assertEquals(R.id.invoiceDetailsHexaFragment, navController.awaitDestination(R.id.invoiceDetailsHexaFragment))
        awaitTexts(main) { "Download" in it }

        click(main, "Download")

        val file = File(main.filesDir, "INV-1001.pdf")
        var opened: Intent? = null
        // Polls for up to fifteen seconds, idling the main looper in 100 ms steps; started intents
        // that are not ACTION_VIEW are taken from the queue and ignored.
        val end = System.currentTimeMillis() + 15_000
        while (opened == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            opened = shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }
            Thread.sleep(20)
        }
        assertNotNull("no file opened", opened)
        assertTrue(opened!!.data.toString(), opened.data.toString().endsWith("INV-1001.pdf"))
        // The file must list INV-1001's two lines and not the IPA line that its details never
        // show.
        val content = file.readText()
        assertTrue(content, content.contains("Lager 6-pack") && content.contains("Cola 12-pack") && !content.contains("IPA 6-pack"))
    }
}
