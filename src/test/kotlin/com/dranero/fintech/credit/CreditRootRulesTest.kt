/*
 * Builds CreditRootViewModel directly over a CreditUseCase that returns fixed results and over
 * trackers that ignore every call. Each test lets the view model's start-up load finish, then
 * checks the screen state and seller items it settles on. Koin supplies only CreditUiMapper's
 * dependency, through DataSourceDI's module. The last test then drives selectSeller and reads the
 * selection back.
 */
package com.dranero.fintech.credit

import android.app.Application
import android.os.Looper
import com.dranero.android.beesdatasource.datasource.seller.domain.model.SellerName
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import com.dranero.fintech.credit.domain.credit.model.Credit
import com.dranero.fintech.credit.presentation.credit.model.CreditDrawableType
import com.dranero.fintech.credit.presentation.root.viewmodel.CreditRootViewModel
import com.dranero.fintech.credit.presentation.root.viewmodel.ScreenState
import com.dranero.fintech.credit.utils.enum_.CreditFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CreditUiMapper
import unnamed.CreditsResult
import unnamed.IconHandler
import unnamed.LoadStatementsResult
import unnamed.SellerHomeTracker
import unnamed.CreditUseCase
import unnamed.SellerSelectionTracker
import unnamed.SellerTermsState
import java.time.Duration

/**
 * Where the credit root sends the user, by the account's credit lines: the legacy screen without
 * the redesigned screens, one seller's home, the choice among two or more (the first selected),
 * or nothing to show; and choosing a seller marks it alone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreditRootRulesTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module)

    /**
     * Returns the given credits result and redesign switch, and asked records whether the view
     * model ever requested credit info.
     */
    private class Credits(private val result: CreditsResult?, private val redesigned: Boolean = true) : CreditUseCase {
        var asked = false
        override suspend fun getSellerName(vendorId: String) = SellerName.PARTNER
        override suspend fun getStatement(): LoadStatementsResult? = null
        // also sets asked even when the result is null, so a request is noticed either way.
        override suspend fun getCreditInfo(): CreditsResult? = result.also { asked = true }
        override suspend fun hasVendorAccess(vendorId: String) = false
        override fun showCreditLimitOnLegacy() = false
        override fun isPaymentTermsAllowed(paymentTerms: String) = true
        override fun isRedesignedScreenEnabled() = redesigned
    }

    /**
     * One object serves both tracker interfaces and ignores every call, so it is passed to the
     * view model twice.
     */
    private object Trackers : SellerSelectionTracker, SellerHomeTracker {
        override fun trackSellerSelected(sellerId: String, sellerName: String, sellerType: String?, vendorId: String) = Unit
        override fun trackSellerImpressions(sellers: List<SellerTermsState>) = Unit
        override fun trackSellerClick(sellerId: String, sellerName: String, sellerType: String?, vendorId: String, position: Int) = Unit
        override fun trackVendor(vendorId: String) = Unit
        override fun trackCreditDetailsClick(sellerId: String) = Unit
        override fun trackCreditInfoClick(sellerId: String) = Unit
    }

    /**
     * Builds the credit for one vendor, with its id reused in the name and the credit id; the last
     * test expects the formatted available balance to begin with the digits 80.
     */
    private fun credit(vendorId: String) =
        Credit("Seller $vendorId", CreditDrawableType.DEFAULT, "c-$vendorId", vendorId, 80.0, 20.0, 20.0, 0.0, "30 days", 100.0)

    /**
     * The view model starts loading when it is constructed. This idles the main looper in 50 ms
     * steps, sleeping 10 ms between steps so work on other threads can post back. It stops once
     * the state leaves Loading or 5 seconds pass, then returns whatever state was reached.
     */
    private fun root(credits: Credits): CreditRootViewModel {
        val viewModel = CreditRootViewModel(CoroutineContextProvider(), credits, CreditUiMapper(app.koin.get(), IconHandler()), Trackers, Trackers)
        val end = System.currentTimeMillis() + 5_000
        while (viewModel.screenState.value == ScreenState.Loading && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        return viewModel
    }

    @Test
    fun `without the redesigned screens the root opens the credit screen and asks for no credit`() {
        val credits = Credits(CreditsResult.Success(listOf(credit("v1"))), redesigned = false)
        // With the redesign off, the root goes straight to the legacy credit flow.
        assertEquals(ScreenState.Navigate(CreditFlow.CREDIT), root(credits).screenState.value)
        // It decides this without ever requesting credit info.
        assertFalse(credits.asked)
    }

    @Test
    fun `one seller opens its home, two or more the choice with the first selected, none shows nothing`() {
        // One credit line skips the choice and selects that seller.
        val one = root(Credits(CreditsResult.Success(listOf(credit("v1")))))
        assertEquals(ScreenState.Navigate(CreditFlow.SELLER_HOME), one.screenState.value)
        assertEquals("v1", one.selectedSeller.value!!.sellerId)

        val two = root(Credits(CreditsResult.Success(listOf(credit("v1"), credit("v2")))))
        assertEquals(ScreenState.Navigate(CreditFlow.SELLER_SELECTION), two.screenState.value)
        // Two lines open the choice, with only the first item selected.
        assertEquals(listOf(true, false), two.sellerItems.value!!.map { it.selected })

        // An empty list and an Empty result both end as Empty.
        assertEquals(ScreenState.Empty, root(Credits(CreditsResult.Success(emptyList()))).screenState.value)
        assertEquals(ScreenState.Empty, root(Credits(CreditsResult.Empty)).screenState.value)
    }

    @Test
    fun `choosing a seller marks it alone and makes it the selected one`() {
        val root = root(Credits(CreditsResult.Success(listOf(credit("v1"), credit("v2")))))
        // Takes the second seller's credit from the items the root built.
        val second = root.sellerItems.value!![1].credit

        root.selectSeller(second)

        // Selecting the second seller unselects the first, so exactly one item stays selected.
        assertEquals(listOf(false, true), root.sellerItems.value!!.map { it.selected })
        assertEquals("v2", root.selectedSeller.value!!.sellerId)
        // Keeping only the digits strips currency signs and separators; for example, a balance
        // shown as 80,00 becomes 8000, which starts with 80.
        assertTrue(root.selectedSeller.value!!.availableBalance.filter(Char::isDigit).startsWith("80"))
    }
}
