/*
 * Runs the data-source Koin module against a test backend through SdkKoinRule, signing in as acc-1
 * before each test. One test checks that cleanDataBase forgets the current user, cart items and
 * checkout choices. Another checks that checkout values saved in memory are kept under a vendor
 * and account pair. The last checks that an authorization read stays cached until clearCache is
 * called.
 */
package com.dranero.android.beesdatasource

import android.app.Application
import com.dranero.android.beesdatasource.datasource.accountaccessmanagement.repository.AccountAccessManagementRepository
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.checkout.repository.CheckoutStateRepository
import com.dranero.android.beesdatasource.datasource.logout.repository.LogoutRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignOutTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module, withBackend = true)

    @Before
    fun startBackend() = runBlocking {
        app.signIn("acc-1")
    }

    @Test
    fun `signing out forgets the user, their cart and their checkout choices`() = runBlocking {
        val checkout = app.koin.get<CheckoutStateRepository>()
        // A product is written before sign-out, so there is cart data for cleanDataBase to remove.
        app.koin.get<CartAlgoSellingService>().insertOrUpdateAlgoSellingProducts(
            AlgoSellingProduct("sku-lager-6", 2, CartAlgoSellingService.AlgoSellingType.REGULAR, null)
        )
        checkout.saveTermsOfSales(true)
        checkout.savePoNumberInMemory("PO-7")

        app.koin.get<LogoutRepository>().cleanDataBase()

        assertNull(app.koin.get<UserRepository>().getCurrentUser().first())
        assertEquals(false, checkout.termsOfSales("vendor-1", "acc-1"))
        assertNull(checkout.poNumberInMemory("vendor-1", "acc-1"))
        // Signing in again is needed before carts can be fetched. The assertion needs a non-null
        // response whose carts list is empty, which shows the earlier product did not survive.
        app.signIn("acc-1")
        assertEquals(emptyList<Any>(), app.koin.get<CartRepository>().fetchMultipleCarts()?.carts)
    }

    @Test
    fun `checkout choices are kept apart per account`() {
        val checkout = app.koin.get<CheckoutStateRepository>()
        // The save methods take no ids, so they store under whichever account is signed in, while
        // the reads name vendor-1 and the account explicitly.
        checkout.saveDeliveryInstructionsInMemory("Back door")

        app.signIn("acc-2")
        checkout.saveDeliveryInstructionsInMemory("Loading dock")

        assertEquals("Back door", checkout.deliveryInstructionsInMemory("vendor-1", "acc-1"))
        assertEquals("Loading dock", checkout.deliveryInstructionsInMemory("vendor-1", "acc-2"))
    }

    @Test
    fun `account access is read once until its cache is cleared`() = runBlocking {
        val access = app.koin.get<AccountAccessManagementRepository>()
        val first = access.getAuthorization("user-1", "acc-1")

        // Once the backend is closed, any new network read fails, so an equal second result can
        // only come from the repository's cache.
        app.backend.close()

        assertEquals(first, access.getAuthorization("user-1", "acc-1"))
        access.clearCache()
        // After clearCache the read must reach the closed backend again, and the test expects that
        // to throw.
        assertThrows(Exception::class.java) { runBlocking { access.getAuthorization("user-1", "acc-1") } }
        // Without this line, the runBlocking body would return the Throwable from assertThrows,
        // and the test method would no longer return Unit.
        Unit
    }
}
