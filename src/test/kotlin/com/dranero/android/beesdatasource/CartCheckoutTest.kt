/*
 * Exercises `CartCheckoutService` from `DataSourceDI` against the backend, signed in before each
 * test as user-1 on account "acc-1". The tests read cart lines and price them through the cart id
 * that adding a product returns. They check that pricing an unknown cart fails with HTTP 404, and
 * that the empties list keeps its items until cleared.
 */
package com.dranero.android.beesdatasource

import android.app.Application
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.integration.CartCheckoutService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.beesdatasource.datasource.cart.model.EmptiesItem
import com.dranero.android.beesdatasource.datasource.cart.remote.CartRequestBody
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import java.math.BigDecimal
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
class CartCheckoutTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module, withBackend = true)

    @Before
    fun signIn() = runBlocking {
        app.koin.get<UserDatabaseProvider>().addUser(
            User(userID = "user-1", currentMultiContractAccount = MultiContractAccount("acc-1", "20-111", "Corner shop"))
        )
    }

    /**
     * The service is looked up again on every read.
     */
    private val checkout get() = app.koin.get<CartCheckoutService>()

    @Test
    fun `checkout reads the cart's lines and has them priced`() = runBlocking {
        // Adding a product returns the cart id that pricing needs; the `!!` fails the test if no
        // id comes back.
        val cartId = app.koin.get<CartAlgoSellingService>().insertOrUpdateAlgoSellingProducts(
            AlgoSellingProduct("sku-ipa-6", 2, CartAlgoSellingService.AlgoSellingType.REGULAR, null)
        )!!

        assertEquals(listOf("sku-ipa-6" to 2), checkout.fetchCartItems().map { it.id to it.quantity })
        // Two units at 9.20, the price the recommender cards show for this sku, total 18.40.
        // `BigDecimal` equality is scale-sensitive, so "18.4" would not match. The header map goes
        // along with the request.
        assertEquals(BigDecimal("18.40"), checkout.fetchPricing(cartId, CartRequestBody(), hashMapOf("origin-screen" to "checkout"))?.total)
    }

    @Test
    fun `pricing a cart the backend does not hold fails`() {
        // Retrofit surfaces the backend's error status as an `HttpException`, and `code()` reads
        // that status.
        val error = assertThrows(HttpException::class.java) {
            runBlocking { checkout.fetchPricing("cart-none", CartRequestBody(), hashMapOf()) }
        }

        assertEquals(404, error.code())
    }

    @Test
    fun `empties to hand back are kept until cleared`() = runBlocking {
        // The null entry is dropped and only the crate is kept. Its last constructor value is read
        // back as quantity 3.
        checkout.insertAll(listOf(EmptiesItem("crate-24", "Crate of 24", 0, 10, 3), null))

        assertEquals(listOf("crate-24" to 3), checkout.fetchCartEmptiesItem().map { it.id to it.quantity })
        checkout.removeEmpties()
        // After `removeEmpties`, reading returns an empty list, not null.
        assertEquals(emptyList<EmptiesItem>(), checkout.fetchCartEmptiesItem())
    }
}
