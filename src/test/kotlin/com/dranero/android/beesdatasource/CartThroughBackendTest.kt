package com.dranero.android.beesdatasource

import android.app.Application
import backend.BackendStandIn
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.beesdatasource.datasource.cart.remote.CartRequestBody
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.network.NetworkSettings
import com.dranero.android.tapwiser.startup.manager.FirebaseRemoteConfigManager
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartThroughBackendTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module)

    private lateinit var backend: BackendStandIn

    private fun lager(quantity: Int) =
        AlgoSellingProduct("sku-lager-6", quantity, CartAlgoSellingService.AlgoSellingType.REGULAR, null)

    @Before
    fun signInAgainstTheBackend() = runBlocking {
        backend = BackendStandIn.start()
        // As the app starts: the base-URL setting points at the backend, the remote-config defaults
        // (relative endpoints) are applied.
        NetworkSettings.baseUrl = backend.baseUrl
        FirebaseRemoteConfigManager(app.koin.get())
        app.koin.get<UserDatabaseProvider>().addUser(
            User(userID = "user-1", currentMultiContractAccount = MultiContractAccount("acc-1", "20-111", "Corner shop"))
        )
    }

    @After
    fun stopBackend() {
        backend.close()
    }

    @Test
    fun `a product added to the cart is read back and priced by the backend`() = runBlocking {
        val cart = app.koin.get<CartAlgoSellingService>()

        val cartId = cart.insertOrUpdateAlgoSellingProducts(lager(2))!!
        cart.insertOrUpdateAlgoSellingProducts(lager(3))

        assertEquals(listOf("sku-lager-6" to 3), cart.fetchAlgoSellingProducts().first().map { it.id to it.quantity })
        val pricing = app.koin.get<CartRepository>().fetchPricing(cartId, CartRequestBody(), emptyMap())!!
        assertEquals(BigDecimal("22.50"), pricing.total)
    }

    @Test
    fun `removing a product takes its line out of the cart`() = runBlocking {
        val cart = app.koin.get<CartAlgoSellingService>()
        cart.insertOrUpdateAlgoSellingProducts(lager(2))

        cart.removeAlgoSellingProducts("sku-lager-6")

        assertEquals(emptyList<String>(), cart.fetchAlgoSellingProducts().first().map { it.id })
        assertEquals(0, app.koin.get<CartRepository>().fetchTotalQuantity().first())
    }

    @Test
    fun `the backend refuses an unknown product and more than the stock`() {
        val cart = app.koin.get<CartAlgoSellingService>()

        val unknown = assertThrows(HttpException::class.java) {
            runBlocking { cart.insertOrUpdateAlgoSellingProducts(lager(1).copy(id = "sku-none")) }
        }
        val tooMany = assertThrows(HttpException::class.java) {
            runBlocking { cart.insertOrUpdateAlgoSellingProducts(lager(121)) }
        }

        assertEquals(400, unknown.code())
        assertEquals(409, tooMany.code())
    }
}
