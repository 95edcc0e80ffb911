/*
 * Walks through the app's start from the credit root to the first seller's home, then to its
 * payment-term sheet. Each screen is matched on the texts it shows.
 */
package com.dranero.fintech.credit

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dranero.android.fintech.invoice.awaitTexts
import com.dranero.android.fintech.invoice.click
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.fintech.credit.presentation.sellerterms.fragment.CreditSellerTermsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The account's own vendor's credit home (the seller selected first): what its unpaid invoices use,
 * the overdue part, and its payment term, whose sheet opens from the home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class CreditSellerTermsTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the own vendor's home shows its overdue credit and opens its payment term`() {
        val (main, navController) = app.openCredit()
        assertEquals(R.id.creditSellerSelectionFragment, navController.awaitDestination(R.id.creditSellerSelectionFragment))
        // Waits until the sellers are listed before pressing Continue.
        awaitTexts(main) { "Northbrew" in it }
        // Presses Continue without tapping a seller, so the seller selected first is opened.
        click(main, "Continue")

        assertEquals(R.id.creditSellerHomeFragment, navController.awaitDestination(R.id.creditSellerHomeFragment))
        // Waits for the overdue part to render.
        val home = awaitTexts(main) { "Overdue" in it }
        assertTrue(home.toString(), "Northbrew" in home && "Overdue" in home && "30 days" in home)

        click(main, "See payment term")

        assertEquals(R.id.creditSellerTermsFragment, navController.awaitDestination(R.id.creditSellerTermsFragment))
        // The sheet can sit in any child fragment manager, so all managers are searched
        // recursively.
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        var sheet: CreditSellerTermsFragment? = null
        val end = System.currentTimeMillis() + 10_000
        // Polls in 100 ms looper steps for up to 10 seconds, until the sheet exists and has its
        // view.
        while (sheet?.view == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            sheet = main.supportFragmentManager.all().filterIsInstance<CreditSellerTermsFragment>().firstOrNull()
        }
        // The sheet's second text holds the payment term.
        assertEquals("30 days", sheet!!.requireView().findViewById<TextView>(R.id.text_2).text.toString())
    }
}
