package com.dranero.android.fintech.invoice

import android.os.Looper
import android.webkit.WebView
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * An invoice without a file of its own is exported as the app's HTML, which the HTML-to-PDF converter loads into its
 * web view to print (the printing itself is the device's web view: not under Robolectric).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class InvoiceHtmlExportTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `an invoice without a file is printed from its HTML`() {
        val (main, navController) = app.openInvoices()
        // The platform's web view the converter asks Koin for, kept here to read what it was given.
        val webView = WebView(main)
        GlobalContext.get().loadModules(listOf(module { factory(named("InvoiceHtmlToPdfWebView")) { webView } }))
        awaitTexts(main) { allInvoices(it).size == 3 }
        click(main, "Invoice INV-1003", last = true)
        assertEquals(R.id.invoiceDetailsHexaFragment, navController.awaitDestination(R.id.invoiceDetailsHexaFragment))
        awaitTexts(main) { "Download" in it }

        click(main, "Download")

        val end = System.currentTimeMillis() + 15_000
        while (shadowOf(webView).lastLoadDataWithBaseURL == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        val html = shadowOf(webView).lastLoadDataWithBaseURL
        assertNotNull("nothing printed", html)
        assertTrue(html.data, html.data.contains("Still water 24-case") && html.data.contains("INV-1003"))
        assertNotNull(shadowOf(webView).webViewClient)
    }
}
