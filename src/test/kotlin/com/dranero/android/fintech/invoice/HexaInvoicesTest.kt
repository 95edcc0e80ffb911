/*
 * Drives the app from its launch into the invoices list with the HEXA DSM flag forced on in remote
 * config, then checks the list's order, the details a tapped row opens, the details' Reorder and
 * Download, and the list's loading flag. Each test begins with openHexaInvoices and waits for five
 * invoice rows before it acts. The screens load asynchronously, so every wait is a loop that idles
 * the Robolectric main looper 100 ms at a time, sleeps 20 ms between checks and gives up after 15
 * seconds. Views are found by walking the window's whole view tree with views().
 */
package com.dranero.android.fintech.invoice

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beeshome.actions.HomeActions
import com.dranero.android.fintech.invoice.domain.invoice.model.InvoicePagination
import com.dranero.android.fintech.invoice.domain.pendinginvoice.usecase.PendingInvoicesResult
import com.dranero.android.fintech.invoice.presentation.invoice.fragment.HexaInvoiceFragment
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.remoteConfigDefaults
import com.dranero.android.tapwiser.ui.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration
import unnamed.InvoicePage
import unnamed.InvoicesResult
import unnamed.PayAllResult

/**
 * The invoices in views (the invoices' HEXA DSM flag on in remote config), as the app opens them: the
 * account's invoices from the backend stand-in, those awaiting payment first; a tapped one opens its details in
 * views (the legacy details), whose Download exports the invoice's file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class HexaInvoicesTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `with the invoices' HEXA DSM flag the list opens in views and one opens its details in views, which reorder it`() {
        val (main, navController) = openHexaInvoices()
        // The section awaiting payment (its own fragment) above the list of all invoices.
        val texts = awaitTexts(main) { allInvoices(it).size == 5 }
        // Five rows, not three: INV-1002 and INV-1003 appear once in the awaiting-payment section
        // and again in the full list, which runs INV-1002, INV-1001, INV-1003. The message prints
        // every text found, so a mismatch shows the screen.
        assertEquals(texts.toString(), listOf("Invoice INV-1002", "Invoice INV-1003", "Invoice INV-1002", "Invoice INV-1001", "Invoice INV-1003"), allInvoices(texts))

        // INV-1001 shows only in the full list, so the tap cannot land on a copy in the
        // awaiting-payment section.
        click(main, "Invoice INV-1001")
        assertEquals(R.id.invoiceDetailsFragment, navController.awaitDestination(R.id.invoiceDetailsFragment))
        // awaitViewTexts returns what is on screen even after its 15 seconds run out, so a missing
        // line fails in the assertions below with the texts in their message.
        val details = awaitViewTexts(main) { "Cola 12-pack" in it }
        assertTrue(details.toString(), details.containsAll(listOf("Lager 6-pack", "Cola 12-pack", "Download", "Reorder")))
        assertTrue(details.toString(), "IPA 6-pack" !in details)

        // Its Reorder (the reorder flag) puts its lines in the cart and says so.
        main.window.decorView.views().filterIsInstance<Button>().first { it.text.toString() == "Reorder" }.also { assertTrue(it.isShown && it.isEnabled) }.performClick()
        // The loop ends at the first toast shown or after 15 seconds; the check below then reads
        // that toast's text, which is null if none came.
        val end = System.currentTimeMillis() + 15_000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals("The invoice's products are in your cart.", ShadowToast.getTextOfLatestToast())
        // fetchCartItems gives a flow; first() takes the cart as it stands once the toast has
        // appeared, and each line is keyed by item id to its quantity.
        val cart = runBlocking { app.koin.get<CartRepository>().fetchCartItems().first() }
        assertEquals(mapOf("sku-lager-6" to 4, "sku-cola-12" to 2), cart.associate { it.id to it.quantity })
    }

    @Test
    fun `the legacy details' Download writes the invoice's file and opens it`() {
        val (main, navController) = openHexaInvoices()
        awaitTexts(main) { allInvoices(it).size == 5 }
        click(main, "Invoice INV-1001")
        navController.awaitDestination(R.id.invoiceDetailsFragment)
        awaitViewTexts(main) { "Cola 12-pack" in it }

        main.window.decorView.views().filterIsInstance<Button>().first { it.text.toString() == "Download" }.also { assertTrue(it.isShown && it.isEnabled) }.performClick()

        // nextStartedActivity hands over started intents one at a time, so any non-VIEW intent is
        // dropped and the loop keeps polling until a VIEW intent arrives or the 15 seconds pass.
        var opened: Intent? = null
        val end = System.currentTimeMillis() + 15_000
        while (opened == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            opened = shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }
            Thread.sleep(20)
        }
        assertTrue(opened?.data.toString(), opened?.data.toString().endsWith("INV-1001.pdf"))
        // The export writes the file into the activity's filesDir under the invoice id; it is read
        // back as text to find both of the invoice's lines.
        val content = File(main.filesDir, "INV-1001.pdf").readText()
        assertTrue(content, content.contains("Lager 6-pack") && content.contains("Cola 12-pack"))
    }

    @Test
    fun `an invoice awaiting payment opens from its section`() {
        val (main, navController) = openHexaInvoices()
        awaitTexts(main) { allInvoices(it).size == 5 }
        click(main, "Invoice INV-1003")
        assertEquals(R.id.invoiceDetailsFragment, navController.awaitDestination(R.id.invoiceDetailsFragment))
        val details = awaitViewTexts(main) { "Still water 24-case" in it }
        assertTrue(details.toString(), "Still water 24-case" in details)
    }

    @Test
    fun `the invoices' loader stops once every part has answered, a failed pay-all availability too`() {
        val (main, _) = openHexaInvoices()
        awaitTexts(main) { allInvoices(it).size == 5 }
        val screen = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<HexaInvoiceFragment>().first()
        // Setting all three parts directly, pay-all as a Failure, must leave getLoadingState
        // false: a failed part still counts as an answer.
        val invoices = screen.invoiceViewModel
        invoices.setInvoiceListState(InvoicesResult.Success(InvoicePage(emptyList(), InvoicePagination())))
        invoices.setOpenInvoicesState(PendingInvoicesResult.Success(emptyList()))
        invoices.setPayAllState(PayAllResult.Failure)
        assertEquals(false, invoices.getLoadingState().value)
    }

    /**
     * Lists the view and every view under it, depth first, with each parent before its children.
     */
    private fun View.views(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).views() } } ?: emptyList())

    /** The texts of the text views on screen (the legacy details are views), once [done] holds. */
    private fun awaitViewTexts(activity: FragmentActivity, done: (List<String>) -> Boolean): List<String> {
        // Each pass idles the main looper for 100 ms, then reads the texts of every TextView
        // currently shown (isShown drops those under a hidden parent). The last reading is
        // returned whether or not done held before the 15 seconds ran out.
        val end = System.currentTimeMillis() + 15_000
        var texts = emptyList<String>()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            texts = activity.window.decorView.views().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
            if (done(texts)) break
            Thread.sleep(20)
        }
        return texts
    }

    private fun openHexaInvoices(): Pair<FragmentActivity, NavController> {
        val main = app.launch().runUntil(MainActivity::class.java)!! as FragmentActivity
        val defaults = remoteConfigDefaults(app.application)
        // Adds "isHexaDsmEnabled": true as the first key of the configs object in the invoices
        // JSON default. This relies on the default holding the exact text "configs": {; otherwise
        // replace changes nothing and the flag stays as it was.
        defaults["invoices_configuration"] = (defaults.getValue("invoices_configuration") as String).replace("\"configs\": {", "\"configs\": {\"isHexaDsmEnabled\": true, ")
        // The new defaults go in after the launch but before the navigation below, which is where
        // the invoices screen is reached.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)
        val navController = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

        app.koin.get<HomeActions>().goToInvoices()
        assertEquals(R.id.hexaInvoiceFragment, navController.awaitDestination(R.id.hexaInvoiceFragment))
        return main to navController
    }
}
