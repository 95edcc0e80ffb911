/*
 * Opens INV-1001's details and taps Reorder, waits for the confirmation text, then reads the cart
 * straight from the Koin-bound CartRepository to check each SKU's quantity.
 */
package com.dranero.android.fintech.invoice

import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An invoice's lines go back into the cart from its details (the reorder flag on), with the screen's alert. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class InvoiceReorderTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `an invoice's lines go back into the cart`() {
        val (main, navController) = app.openInvoices()
        // Waiting for three invoices makes sure the list has loaded before the row is looked up;
        // click raises an error if no clickable row shows the label.
        awaitTexts(main) { allInvoices(it).size == 3 }
        click(main, "Invoice INV-1001", last = true)
        assertEquals(R.id.invoiceDetailsHexaFragment, navController.awaitDestination(R.id.invoiceDetailsHexaFragment))
        awaitTexts(main) { "Reorder" in it }

        click(main, "Reorder")

        val texts = awaitTexts(main) { "The invoice's products are in your cart." in it }
        assertTrue(texts.toString(), "The invoice's products are in your cart." in texts)
        // first() takes the repository flow's current value, and runBlocking is needed because the
        // test body is not a coroutine.
        val cart = runBlocking { GlobalContext.get().get<CartRepository>().fetchCartItems().first() }
        // The cart is compared as an id-to-quantity map, so the order of its items does not
        // matter.
        assertEquals(mapOf("sku-lager-6" to 4, "sku-cola-12" to 2), cart.associate { it.id to it.quantity })
    }
}
