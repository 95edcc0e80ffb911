package com.dranero.android.checkout

import android.os.Looper
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.children
import com.dranero.android.checkout.fragment.dsm.TermsOfSalesFragment
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.awaitDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.LocaleHolder
import unnamed.OrderState
import java.math.BigDecimal
import java.time.Duration

/**
 * The terms of sale in the classic checkout as the app reaches it: with remote config asking for
 * them, the order can be placed only once they are accepted, and their link opens the terms page
 * (the main graph's termsOfSalesFragment) on the configured address, back to the checkout.
 */
@RunWith(RobolectricTestRunner::class)
class TermsOfSalesTest {

    @get:Rule
    val app = AppStartRule()

    private val termsUrl = "https://terms.example/sale"


    /** The app started, the checkout's configs asking for the terms of sale; the main graph's host. */
    private fun checkoutWithTermsOfSales() = app.startWithCheckoutConfigs("\"showPaymentMethod\": true, \"shouldPreSelectDeliveryDate\": true, \"termsOfSales\": {\"enabled\": true, \"url\": \"$termsUrl\"}, ")

    @Test
    fun `the order waits for the terms of sale, whose link opens their page`() {
        org.robolectric.shadows.ShadowLog.stream = System.out // the app's log in the test report
        val host = checkoutWithTermsOfSales()
        app.openCheckout(host)
        fun checkout() = host.classicCheckout()
        fun screen() = checkout().let { c ->
            "${c.viewLifecycleOwner.lifecycle.currentState}, summary ${c.binding.orderSummaryView.children.map { (it as TextView).text }.toList()}, " +
                "${c.viewModel.pricingState.value}, ${c.viewModel.deliveryWindowsState.value}, ${c.viewModel.buttonState.value}"
        }

        // Priced and dated, but the terms are not accepted yet: the order can't be placed.
        try {
            waitFor("the priced cart") {
                (checkout().viewModel.pricingState.value as? OrderState.LoadedState)?.takeIf { it.orderInfo.orderSummary?.total?.compareTo(BigDecimal("30.00")) == 0 }
            }
            waitFor("the terms of sale") { checkout().binding.termsOfSalesView.takeIf { it.isShown } }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}: ${screen()}", e)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(checkout().binding.submitButton.isEnabled)
        (checkout().binding.termsOfSalesView.getChildAt(0) as CheckBox).also { assertTrue(it.isEnabled) }.performClick()
        try {
            waitFor("the place-order button") { checkout().binding.submitButton.takeIf { it.isEnabled } }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}: ${screen()}", e)
        }
        val terms = checkout().binding.termsOfSalesView

        // The link opens the terms page on the configured address, asked in the app's language.
        terms.getChildAt(1).also { assertTrue(it.isEnabled) }.performClick()
        assertEquals(R.id.termsOfSalesFragment, host.navController.awaitDestination(R.id.termsOfSalesFragment))
        val page = waitFor("the terms page") {
            (host.childFragmentManager.primaryNavigationFragment as? TermsOfSalesFragment)?.takeIf { it.view != null }
        }
        val web = shadowOf(page.binding.webView)
        assertEquals(termsUrl, web.lastLoadedUrl)
        assertEquals(LocaleHolder.instance.get().toLanguageTag(), web.lastAdditionalHttpHeaders["Accept-Language"])
        assertEquals(app.application.getString(R.string.checkout_terms_of_sales_screen_name), page.binding.toolbar.title)

        // Its back arrow returns to the checkout, the terms still accepted.
        val toolbar = page.binding.toolbar
        toolbar.children.first { it is ImageButton && it.drawable === toolbar.navigationIcon }.also { assertTrue(it.isEnabled) }.performClick()
        assertEquals(R.id.checkoutContentFragment, host.navController.awaitDestination(R.id.checkoutContentFragment))
        val back = host.classicCheckout("the checkout again")
        assertTrue((back.binding.termsOfSalesView.getChildAt(0) as CheckBox).isChecked)
    }
}
