/*
 * Checks the cart overview end to end against the backend-backed Koin graph. Cart lines are
 * inserted through the data layer's CartRepository and read back through OverviewInteractor,
 * OverviewComposeViewModel and the OverviewScreen composable. Each test inserts lines first. It
 * then calls the use case directly, drives the view model with intents while pumping the
 * Robolectric main looper, or renders the screen and taps it. Before each test, Segment analytics
 * is configured and a user with a multi-contract account is added. The configuration object gives
 * the view model fixed feature flags and account data.
 */
package com.dranero.android.cart

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.integration.MultiContractFirebaseRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.cart.analytics.SegmentOverviewAnalytics
import com.dranero.android.cart.data.provider.OverviewProviderImpl
import com.dranero.android.cart.entity.Overview
import com.dranero.android.cart.entity.remoteconfig.FeatureFlags
import com.dranero.android.cart.ui.compose.overview.OverviewScreen
import com.dranero.android.cart.usecase.OverviewInteractor
import com.dranero.android.cart.viewmodel.compose.OverviewComposeViewModel
import com.dranero.android.cartcheckout.commons.core.CartCheckoutDispatcherProvider
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CartOverviewMapper
import unnamed.CartResult
import unnamed.AccountCommons
import unnamed.CheckoutAccountModel
import unnamed.CurrencyFormatter
import unnamed.DataState
import unnamed.MultiCartMapper
import unnamed.OptimizelyFlags
import unnamed.OverviewScreenActions
import unnamed.OverviewScreenProps
import unnamed.SellerMapper
import unnamed.SellerOverviewMapper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartOverviewTest {

    /**
     * Holds the Koin graph with the data-source module and the backend enabled; the cart
     * repository, user provider and multi-contract repository used below are all resolved from it.
     */
    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module, withBackend = true)

    /**
     * Used only by the screen test, which renders OverviewScreen and reads its semantics.
     */
    @get:Rule
    val compose = createComposeRule()

    /**
     * Resolved on each access, so it is only read inside a running test, after the rule has built
     * its graph.
     */
    private val cart get() = app.koin.get<CartRepository>()

    // The overview use case over the data layer's cart, as the cart feature joins them.
    private val overviewUseCase
        get() = OverviewInteractor(
            OverviewProviderImpl(cart, CartOverviewMapper(SellerMapper(SellerOverviewMapper())), MultiCartMapper()),
            CartCheckoutDispatcherProvider()
        )

    // The cart's configuration source is not in the build yet: its flags as the remote config sets them.
    private val configuration = object : unnamed.CartRepository {
        // minimumOrderDetailedMessageEnabled is on here, and the two-seller test expects each
        // seller's minimumOrderDisclaimerMessageEnabled to be on as well; multiContractEnabled and
        // composeEnabled are also on.
        override val featureFlags = FeatureFlags(
            minimumOrderDetailedMessageEnabled = true, performPricingSimulationWhenCartIsEmpty = false,
            cartHexaDsmEnabled = false, globalHexaDsmEnabled = false, showTotalValueInCart = true,
            variantsEnabled = false, dropdownIncrementLineLimits = 0, multiContractEnabled = true, composeEnabled = true
        )
        override suspend fun getCartSummary() = CheckoutAccountModel("Corner shop")
        override suspend fun getItemCount() = 1
        override suspend fun getVendorDetails(vendorId: String) = OptimizelyFlags()
        override suspend fun getAccount() = AccountCommons("user-1", "acc-1", "Corner shop", false, false, "")
        override suspend fun getPocQuantity() = 1
    }

    /**
     * Runs under runBlocking so the analytics setup and the suspending addUser both finish before
     * the test body starts; the user and account IDs match those that getAccount returns in the
     * configuration.
     */
    @Before
    fun signInAgainstTheBackend() = runBlocking {
        // As the analytics initializer does at start (the overview reports to Segment).
        app.koin.get<SDKAnalyticsDI>().configure().segment(app.application, key = "write-key")
        app.koin.get<UserDatabaseProvider>().addUser(
            User(userID = "user-1", currentMultiContractAccount = MultiContractAccount("acc-1", "20-111", "Corner shop"))
        )
    }

    @Test
    fun `the overview shows each seller's cart with its subtotal`() = runBlocking {
        // Two SKUs with quantities 2 + 3 = 5 in total, which the assertions below expect to come
        // back split over vendor-1 and vendor-2.
        cart.insert(CartItem("sku-lager-6", 2))
        cart.insert(CartItem("sku-tonic-6", 3))

        // The casts fail the test with a ClassCastException if the use case returns any other
        // CartResult, such as an error.
        val carts = (overviewUseCase.getMultipleCarts() as CartResult.MultiCartResult).multiCart
        val overview = (overviewUseCase.getCartOverview() as CartResult.SuccessResult).overview

        assertEquals(5, carts.totalItemsQuantity)
        assertEquals(setOf("vendor-1", "vendor-2"), carts.carts.map { it.vendorId }.toSet())
        assertEquals(2, overview.cartOverview.sellerQuantity)
        // Subtotals are keyed by vendor ID, so the order in which sellers come back does not
        // matter.
        assertEquals(
            mapOf("vendor-1" to 15.0, "vendor-2" to 14.4),
            overview.sellers.associate { it.vendorId to it.overview.subtotalValue }
        )
    }

    @Test
    fun `with one seller the overview is skipped and that seller's cart opens`() {
        runBlocking { cart.insert(CartItem("sku-lager-6", 1)) }
        val viewModel = overviewViewModel()
        val effects = mutableListOf<OverviewComposeViewModel.Effect>()
        // Collection starts before the intent is sent, so effects emitted while loading are
        // recorded.
        viewModel.viewModelScope.launch { viewModel.effectFlow.collect { effects += it } }

        viewModel.intent(OverviewComposeViewModel.Intent.LoadOverview)
        // Pumps the main looper until the first effect arrives, or fails after 10 seconds.
        awaitOnMain { effects.isNotEmpty() }

        // The test does not set the cart ID, so it is read back from the repository; single() also
        // checks that exactly one cart exists.
        val cartId = runBlocking { cart.fetchMultipleCarts() }!!.carts.single().id
        // The last value matches the number of sellers: 1 here, and 2 in the screen test below.
        assertEquals(listOf(OverviewComposeViewModel.Effect.GoToCart(cartId, "vendor-1", 1)), effects)
    }

    @Test
    fun `with two sellers the overview lists both and opens none`() {
        runBlocking {
            cart.insert(CartItem("sku-lager-6", 1))
            cart.insert(CartItem("sku-tonic-6", 1))
        }
        val viewModel = overviewViewModel()

        viewModel.intent(OverviewComposeViewModel.Intent.LoadOverview)
        // Waits on the state rather than on effects, because with two sellers no GoToCart is
        // expected; the overview becoming Success marks the end of loading.
        awaitOnMain { viewModel.state.value.overview is DataState.Success }

        val sellers = (viewModel.state.value.overview as DataState.Success<Overview>).data.sellers
        // Sorted, so the check does not depend on the order the sellers come back in.
        assertEquals(listOf("vendor-1", "vendor-2"), sellers.map { it.vendorId }.sorted())
        assertTrue(sellers.all { it.minimumOrderDisclaimerMessageEnabled })
    }

    @Test
    fun `the overview screen lists the sellers' carts and opens the one tapped`() {
        runBlocking {
            cart.insert(CartItem("sku-lager-6", 2))
            cart.insert(CartItem("sku-tonic-6", 3))
        }
        val opened = mutableListOf<Triple<String, String, Int>>()
        val viewModel = overviewViewModel()

        compose.setContent {
            // The third action receives the cart ID, vendor ID and seller count of the tapped
            // card; the other three actions do nothing.
            OverviewScreen(
                props = OverviewScreenProps(viewModel, "My truck", CurrencyFormatter(app.koin.get())),
                actions = OverviewScreenActions({}, {}, { cartId, vendorId, sellers -> opened += Triple(cartId, vendorId, sellers) }, {})
            )
        }
        // Waits up to 10 seconds for one "Go to cart" button per seller, which shows that both
        // carts have loaded.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Go to cart").fetchSemanticsNodes().size == 2 }
        compose.onNodeWithText("Corner shop").assertExists()
        // 2 sellers and 2 + 3 = 5 products; the "3 products" line below is the tonic cart's, which
        // belongs to vendor-2.
        compose.onNodeWithText("2 sellers · 5 products").assertExists()
        compose.onNodeWithText("3 products").assertExists()
        // Index 1 is the second matching node; the assertion below expects it to be vendor-2's
        // button.
        compose.onAllNodesWithText("Go to cart")[1].assertIsEnabled().performClick()

        val tonicCart = runBlocking { cart.fetchMultipleCarts() }!!.carts.single { it.vendorId == "vendor-2" }.id
        assertEquals(listOf(Triple(tonicCart, "vendor-2", 2)), opened)
    }

    /**
     * Builds the view model on the same use case and Koin graph as the data test, with Segment
     * analytics and the fixed configuration.
     */
    private fun overviewViewModel() = OverviewComposeViewModel(
        overviewUseCase,
        app.koin.get<MultiContractFirebaseRepository>(),
        SegmentOverviewAnalytics(app.koin.get()),
        configuration
    )

    /**
     * Polls done on the test thread. Between checks it runs the queued main-looper work and sleeps
     * 20 ms, so main-thread coroutines and background work can both progress. Fails with "timed
     * out" after 10 seconds.
     */
    private fun awaitOnMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
