package com.dranero.android.beesdatasource

import android.app.Application
import backend.BackendStandIn
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.accountaccessmanagement.repository.AccountAccessManagementRepository
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.checkout.repository.CheckoutStateRepository
import com.dranero.android.beesdatasource.datasource.logout.repository.LogoutRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.network.NetworkSettings
import com.dranero.android.tapwiser.startup.manager.FirebaseRemoteConfigManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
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
    val app = SdkKoinRule(DataSourceDI.module)

    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() = runBlocking {
        backend = BackendStandIn.start()
        NetworkSettings.baseUrl = backend.baseUrl
        FirebaseRemoteConfigManager(app.koin.get())
        signIn("acc-1")
    }

    @After
    fun stopBackend() {
        backend.close()
    }

    private fun signIn(accountId: String) = runBlocking {
        app.koin.get<UserDatabaseProvider>().addUser(
            User(
                userID = "user-1",
                currentAccount = Account(accountId = accountId, vendorId = "vendor-1"),
                currentMultiContractAccount = MultiContractAccount(accountId, "20-111", "Corner shop")
            )
        )
    }

    @Test
    fun `signing out forgets the user, their cart and their checkout choices`() = runBlocking {
        val checkout = app.koin.get<CheckoutStateRepository>()
        app.koin.get<CartAlgoSellingService>().insertOrUpdateAlgoSellingProducts(
            AlgoSellingProduct("sku-lager-6", 2, CartAlgoSellingService.AlgoSellingType.REGULAR, null)
        )
        checkout.saveTermsOfSales(true)
        checkout.savePoNumberInMemory("PO-7")

        app.koin.get<LogoutRepository>().cleanDataBase()

        assertNull(app.koin.get<UserRepository>().getCurrentUser().first())
        assertEquals(false, checkout.termsOfSales("vendor-1", "acc-1"))
        assertNull(checkout.poNumberInMemory("vendor-1", "acc-1"))
        signIn("acc-1")
        assertEquals(emptyList<Any>(), app.koin.get<CartRepository>().fetchMultipleCarts()?.carts)
    }

    @Test
    fun `checkout choices are kept apart per account`() {
        val checkout = app.koin.get<CheckoutStateRepository>()
        checkout.saveDeliveryInstructionsInMemory("Back door")

        signIn("acc-2")
        checkout.saveDeliveryInstructionsInMemory("Loading dock")

        assertEquals("Back door", checkout.deliveryInstructionsInMemory("vendor-1", "acc-1"))
        assertEquals("Loading dock", checkout.deliveryInstructionsInMemory("vendor-1", "acc-2"))
    }

    @Test
    fun `account access is read once until its cache is cleared`() = runBlocking {
        val access = app.koin.get<AccountAccessManagementRepository>()
        val first = access.getAuthorization("user-1", "acc-1")

        backend.close()

        assertEquals(first, access.getAuthorization("user-1", "acc-1"))
        access.clearCache()
        assertThrows(Exception::class.java) { runBlocking { access.getAuthorization("user-1", "acc-1") } }
        Unit
    }
}
