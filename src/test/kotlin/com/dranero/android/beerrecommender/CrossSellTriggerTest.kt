/*
 * Checks that CheckCartQuantityReachedUseCase reports a cross-sell trigger as reached only once
 * the cart holds the trigger's quantity. The check runs under Robolectric with a Koin graph from
 * SdkKoinRule. Before each test, the user database gets a user with a current multi-contract
 * account. Each test then writes products into the cart through CartAlgoSellingService and asks
 * the use case about one CSUSTrigger for vendor-1. The trigger list is fixed and shared by all
 * tests.
 */
package com.dranero.android.beerrecommender

import android.app.Application
import com.dranero.android.beerrecommender.data.dto.ASTriggerDTO
import com.dranero.android.beerrecommender.enums.CSUSTrigger
import com.dranero.android.beerrecommender.usecases.csus.CheckCartQuantityReachedUseCase
import com.dranero.android.beerrecommender.usecases.csus.GetTriggerQuantityUseCase
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrossSellTriggerTest {

    /**
     * Starts Koin with the data-source module and withBackend = true for each test; the cart
     * service and the use case's dependencies are resolved from app.koin.
     */
    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module, withBackend = true)

    // The recommendation's triggers as the service sends them.
    private val triggers = listOf(
        ASTriggerDTO("PRODUCT_ADDED", "UNIQUE_SKUS", "4"),
        ASTriggerDTO("CART_VIEWED", "UNIQUE_SKUS", "1"),
        ASTriggerDTO("PRODUCT_ADDED", "TOTAL_VALUE", "100")
    ).map { it.toDomain() }

    @Before
    fun signIn() = runBlocking {
        // runBlocking makes the insert finish before any test body writes to the cart.
        app.koin.get<UserDatabaseProvider>().addUser(
            User(userID = "user-1", currentMultiContractAccount = MultiContractAccount("acc-1", "20-111", "Corner shop"))
        )
    }

    /**
     * Writes one REGULAR product through insertOrUpdateAlgoSellingProducts; each test uses
     * distinct ids, so every call adds another product.
     */
    private fun addToCart(id: String, quantity: Int) = runBlocking {
        app.koin.get<CartAlgoSellingService>()
            .insertOrUpdateAlgoSellingProducts(AlgoSellingProduct(id, quantity, CartAlgoSellingService.AlgoSellingType.REGULAR, null))
    }

    /**
     * Builds a new use case on each call, with two dependencies resolved by type from Koin and a
     * new GetTriggerQuantityUseCase, then evaluates the trigger against all three triggers for
     * vendor-1.
     */
    private fun reached(trigger: CSUSTrigger) = runBlocking {
        CheckCartQuantityReachedUseCase(app.koin.get(), GetTriggerQuantityUseCase(), app.koin.get())(triggers, trigger, "vendor-1")
    }

    @Test
    fun `the popup's trigger fires once the cart holds the trigger's quantity`() {
        addToCart("sku-lager-6", 2)
        // The PRODUCT_ADDED UNIQUE_SKUS threshold is 4, and 2 units fall short of it.
        assertFalse(reached(CSUSTrigger.PRODUCT_ADDED))

        addToCart("sku-cola-12", 2)
        // Two products of 2 units each make 4 units, which reaches the threshold of 4 even though
        // the cart holds only two distinct SKUs.
        assertTrue(reached(CSUSTrigger.PRODUCT_ADDED))
    }

    @Test
    fun `an empty cart reaches no trigger and an event without a unique-SKU threshold never fires`() {
        // CART_VIEWED's threshold is 1, and an empty cart holds 0 units, so the trigger is not
        // reached.
        assertFalse(reached(CSUSTrigger.CART_VIEWED))

        addToCart("sku-lager-6", 10)
        val noThreshold = listOf(ASTriggerDTO("CART_VIEWED", "TOTAL_VALUE", "1").toDomain())
        // The only CART_VIEWED entry is a TOTAL_VALUE one, so no UNIQUE_SKUS quantity is found and
        // the result is 0.
        assertEquals(0, GetTriggerQuantityUseCase()(noThreshold, CSUSTrigger.CART_VIEWED))
        // A threshold of 0 is not reported as reached, even with 10 units in the cart.
        assertFalse(runBlocking {
            CheckCartQuantityReachedUseCase(app.koin.get(), GetTriggerQuantityUseCase(), app.koin.get())(noThreshold, CSUSTrigger.CART_VIEWED, "vendor-1")
        })
    }
}
