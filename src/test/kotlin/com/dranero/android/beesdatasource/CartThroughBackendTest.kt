/*
 * Exercises `CartAlgoSellingService` and `CartRepository` from `DataSourceDI` against the backend
 * as user-1 on "acc-1". `lager(quantity)` builds the one product used throughout, and the tests
 * add, read, price and remove it. They also check the HTTP errors that
 * `insertOrUpdateAlgoSellingProducts` throws for an unknown sku and for too large a quantity.
 */
package com.dranero.android.beesdatasource

import android.app.Application
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.beesdatasource.datasource.cart.remote.CartRequestBody
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
    val app = SdkKoinRule(DataSourceDI.module, withBackend = true)

    /**
     * Only the quantity varies; the unknown-product case changes the id through `copy`.
     */
    private fun lager(quantity: Int) =
        AlgoSellingProduct("sku-lager-6", quantity, CartAlgoSellingService.AlgoSellingType.REGULAR, null)

    @Before
    fun signInAgainstTheBackend() = runBlocking {
        app.koin.get<UserDatabaseProvider>().addUser(
            User(userID = "user-1", currentMultiContractAccount = MultiContractAccount("acc-1", "20-111", "Corner shop"))
        )
    }

    @Test
    fun `a product added to the cart is read back and priced by the backend`() = runBlocking {
        val cart = app.koin.get<CartAlgoSellingService>()

        val cartId = cart.insertOrUpdateAlgoSellingProducts(lager(2))!!
        // Writing the same sku again replaces its quantity: the cart holds one line of 3, not 5.
        cart.insertOrUpdateAlgoSellingProducts(lager(3))

        assertEquals(listOf("sku-lager-6" to 3), cart.fetchAlgoSellingProducts().first().map { it.id to it.quantity })
        // The cart id from the first insert is still valid after the update.
        val pricing = app.koin.get<CartRepository>().fetchPricing(cartId, CartRequestBody(), emptyMap())!!
        // Three units total 22.50, which is 7.50 each. The exact scale matters for
        // `BigDecimal.equals`.
        assertEquals(BigDecimal("22.50"), pricing.total)
    }

    @Test
    fun `removing a product takes its line out of the cart`() = runBlocking {
        val cart = app.koin.get<CartAlgoSellingService>()
        cart.insertOrUpdateAlgoSellingProducts(lager(2))

        // Removal is by sku id.
        cart.removeAlgoSellingProducts("sku-lager-6")

        assertEquals(emptyList<String>(), cart.fetchAlgoSellingProducts().first().map { it.id })
        // An empty cart reports a total quantity of 0, not null.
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

        // An unknown sku is refused with 400, while 121 units of a known sku get 409.
        assertEquals(400, unknown.code())
        assertEquals(409, tooMany.code())
    }
}
