/*
 * Drives FetchRecommendationUseCase and FetchCSUSRecommendationUseCase against the Koin graph and
 * backend of SdkKoinRule. Each test signs in, adds products to the cart, then fetches and checks
 * item ids, prices, cart quantities and pagination. The use-case properties are getters, so every
 * access builds new instances. The only things that carry over between two fetches in one test are
 * the cart and whatever the graph's objects hold. Dispatchers.Unconfined lets the suspend calls
 * run on the thread of the surrounding runBlocking.
 */
package com.dranero.android.beerrecommender

import android.app.Application
import com.dranero.android.beerrecommender.core.logs.RecommenderLoggerImpl
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.beerrecommender.enums.CSUSTrigger
import com.dranero.android.beerrecommender.usecases.FetchRecommendationUseCase
import com.dranero.android.beerrecommender.usecases.csus.CheckCartQuantityReachedUseCase
import com.dranero.android.beerrecommender.usecases.csus.FetchCSUSRecommendationUseCase
import com.dranero.android.beerrecommender.usecases.csus.GetTriggerQuantityUseCase
import com.dranero.android.beerrecommender.usecases.csus.VerifyBeforeTodayUseCase
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.tapwiser.di.FirebaseConfigProviderDI
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Recommendations of the signed-in account from the backend stand-in, through the recommender's data
 * modules as the app start loads them (the repository from Koin; the use cases built as the
 * recommender's definitions build them).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecommendationsTest {

    /**
     * Adds the Firebase config provider module to the data-source module and uses environment
     * "PROD"; fetch resolves four of its constructor arguments from this graph.
     */
    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + FirebaseConfigProviderDI.module, withBackend = true, environment = "PROD")

    /**
     * Resolved from Koin on each access and passed to both use cases.
     */
    private val repository get() = app.koin.get<RecommenderRepository>()

    /**
     * The four app.koin.get() calls are resolved by the parameter types of
     * FetchRecommendationUseCase; Unconfined keeps its coroutine work on the caller's thread
     * instead of a separate pool.
     */
    private val fetch get() = FetchRecommendationUseCase(app.koin.get(), app.koin.get(), app.koin.get(), app.koin.get(), repository, Dispatchers.Unconfined)

    /**
     * Assembled by hand in constructor order: repository, the day check, the cart-quantity check
     * with its own GetTriggerQuantityUseCase, a logger over a Koin dependency, then the
     * dispatcher.
     */
    private val fetchCrossSell
        get() = FetchCSUSRecommendationUseCase(
            repository,
            VerifyBeforeTodayUseCase(),
            CheckCartQuantityReachedUseCase(app.koin.get(), GetTriggerQuantityUseCase(), app.koin.get()),
            RecommenderLoggerImpl(app.koin.get()),
            Dispatchers.Unconfined
        )

    /**
     * Exactly one day before the current time; passed as the first argument, it stands for a popup
     * last shown before today, in contrast with Date() in the once-a-day check.
     */
    private val yesterday get() = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1))

    @Before
    fun signIn() = runBlocking {
        // Runs before each test, so every cart write and fetch happens for the signed-in account.
        app.signIn()
    }

    /**
     * Each call adds one REGULAR product with no fourth value; ids differ within a test.
     */
    private fun addToCart(id: String, quantity: Int) = runBlocking {
        app.koin.get<CartAlgoSellingService>()
            .insertOrUpdateAlgoSellingProducts(AlgoSellingProduct(id, quantity, CartAlgoSellingService.AlgoSellingType.REGULAR, null))
    }

    @Test
    fun `the forgotten items are the vendor's products in stock that the cart lacks, synced with the cart`() = runBlocking {
        addToCart("sku-lager-6", 3)

        // The !! makes the test fail at once if no recommendation comes back.
        val forgotten = fetch.getRecommendation(ASUseCaseEnum.FORGOTTEN_ITEMS)!!
        assertEquals(ASUseCaseEnum.FORGOTTEN_ITEMS, forgotten.useCase)
        // What the account ordered before (the seed's order history: IPA, cola) comes first.
        assertEquals(listOf("sku-ipa-6", "sku-cola-12", "sku-lager-24", "sku-water-24"), forgotten.items.map { it.id })
        assertEquals("IPA 6-pack", forgotten.items[0].name)
        assertEquals(9.2, forgotten.items[0].getPriceValue!!, 0.0)
        // Nothing is marked as added, since the cart's only product, sku-lager-6, is not in the
        // list.
        assertTrue(forgotten.items.none { it.addedToCart })

        // The same request again comes from the cache, its quantities set from the cart.
        addToCart("sku-cola-12", 5)
        // This second fetch must reflect the 5 units added after the first one.
        val again = fetch.getRecommendation(ASUseCaseEnum.FORGOTTEN_ITEMS)!!
        // single() fails if sku-cola-12 is missing or appears more than once.
        val cola = again.items.single { it.id == "sku-cola-12" }
        assertTrue(cola.addedToCart)
        assertEquals(5, cola.cartQuantity)
        assertEquals(5, cola.currentQuantity)
    }

    @Test
    fun `a sorted or filtered list is asked again, one page at a time`() = runBlocking {
        val byPrice = fetch.getRecommendation(ASUseCaseEnum.FORGOTTEN_ITEMS, sortFilterParams = mapOf("sortBy" to "price"))!!
        // Sorted by price, sku-water-24 comes first and sku-lager-24 last; sku-lager-6 is included
        // here because this test's cart is empty.
        assertEquals(listOf("sku-water-24", "sku-cola-12", "sku-lager-6", "sku-ipa-6", "sku-lager-24"), byPrice.items.map { it.id })

        // A brand filter with page 2 and page size 1 returns only sku-lager-24, and the pagination
        // reports no next page.
        val hopfield = fetch.getRecommendation(
            ASUseCaseEnum.FORGOTTEN_ITEMS, sortFilterParams = mapOf("brandName" to "Northbrew"), page = 2, pageSize = 1
        )!!
        assertEquals(listOf("sku-lager-24"), hopfield.items.map { it.id })
        assertEquals(false, hopfield.pagination?.hasNextPage)
    }

    @Test
    fun `the cross-sell popup's recommendation comes once the cart reaches its trigger, once a day`() = runBlocking {
        // The trigger's threshold (2) counts the cart's units of the vendor.
        addToCart("sku-lager-6", 1)
        // One unit is below the threshold of 2, so no recommendation is fetched and the result is
        // null.
        assertNull(fetchCrossSell(yesterday, CSUSTrigger.PRODUCT_ADDED, 1, 10))

        addToCart("sku-cola-12", 1)
        // One more unit makes 1 + 1 = 2, which reaches the threshold; the cross-sell
        // recommendation then holds only sku-lager-24.
        val crossSell = fetchCrossSell(yesterday, CSUSTrigger.PRODUCT_ADDED, 1, 10)!!
        assertEquals(listOf("sku-lager-24"), crossSell.items.map { it.id })

        // Already shown today: nothing is asked.
        assertNull(fetchCrossSell(Date(), CSUSTrigger.PRODUCT_ADDED, 1, 10))
    }

    @Test
    fun `without an answer from the service there is no popup`() = runBlocking {
        // Three units exceed the threshold, so only the closed backend can account for the null
        // result.
        addToCart("sku-lager-6", 2)
        addToCart("sku-cola-12", 1)
        // With the backend closed, the service call fails; assertNull shows that the use case
        // returns null rather than throwing.
        app.backend.close()

        assertNull(fetchCrossSell(yesterday, CSUSTrigger.PRODUCT_ADDED, 1, 10))
    }
}
