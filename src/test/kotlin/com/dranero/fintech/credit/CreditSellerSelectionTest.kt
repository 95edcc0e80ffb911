package com.dranero.fintech.credit

import com.dranero.android.fintech.invoice.awaitTexts
import com.dranero.android.fintech.invoice.click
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
 * Credit as the app opens it (its credit action, the app's Koin, the seed user's account with
 * credit from two sellers, the backend stand-in on loopback): the root offers the choice of
 * seller, each with what is left of its credit; the one chosen opens its credit home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class CreditSellerSelectionTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the account's two sellers are offered and the chosen one's credit shows`() {
        val (main, navController) = app.openCredit()

        assertEquals(R.id.creditSellerSelectionFragment, navController.awaitDestination(R.id.creditSellerSelectionFragment))
        val sellers = awaitTexts(main) { "Partner store" in it && "Northbrew" in it }
        assertTrue(sellers.toString(), sellers.containsAll(listOf("Northbrew", "Partner store")))
        // The partner seller has no unpaid invoices: all its 250 of credit is left.
        assertTrue(sellers.toString(), sellers.any { it.startsWith("Available credit") && it.filter(Char::isDigit).startsWith("250") })

        click(main, "Partner store")
        click(main, "Continue")

        assertEquals(R.id.creditSellerHomeFragment, navController.awaitDestination(R.id.creditSellerHomeFragment))
        val home = awaitTexts(main) { "Payment term" in it }
        assertTrue(home.toString(), "Partner store" in home && "15 days" in home && "Northbrew" !in home)
    }
}
