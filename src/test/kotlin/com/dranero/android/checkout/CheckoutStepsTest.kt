/*
 * Drives the checkout's router, purchase-order form and sub-client picker through view models
 * resolved from a Koin graph that joins the data-source module with this test's own definitions,
 * signing in before each test. Each helper resolves a new view model and starts its work. It then
 * pumps the Robolectric main looper in short steps until an observable condition holds, so the
 * assertions read settled state. For the router, a remote-config default is set first, and the
 * tests expect its hexaDsmEnabled flag to pick between the NavigateToHome and NavigateToLogin
 * effects.
 */
package com.dranero.android.checkout

import android.app.Application
import android.os.Looper
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.cartcheckout.commons.core.CartCheckoutDispatcherProvider
import com.dranero.android.beesdatasource.datasource.subclient.repository.SubClientRepository
import com.dranero.android.checkout.core.di.RouterViewModelFactory
import com.dranero.android.checkout.core.di.SubClientViewModelFactory
import com.dranero.android.checkout.data.provider.SubClientProvider
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.subClient.SubClientItemType
import com.dranero.android.checkout.entity.subClient.SubClientParams
import com.dranero.android.checkout.entity.subClient.SubClientRules
import com.dranero.android.checkout.entity.subClient.SubClientSource
import com.dranero.android.checkout.viewmodel.SubClientViewModel
import com.dranero.android.checkout.viewmodel.usecase.subClient.SubClientUseCaseImpl
import com.dranero.android.checkout.viewmodel.PurchaseOrderDetailViewModel
import com.dranero.android.checkout.viewmodel.RouterViewModel
import com.dranero.android.sdk.SdkKoinRule
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AccountState
import unnamed.AppLogger
import unnamed.PoFormState
import unnamed.SubClientItemMapper
import unnamed.SubClientUseCase

/**
 * The checkout's router and purchase-order step through their view models as the checkout's Koin
 * definitions build them, over the data layer and the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutStepsTest {

    /**
     * Singles give one shared instance per test graph, while factories build a new router,
     * sub-client or purchase-order view model on every get. The sub-client use case is put
     * together by hand over the data-source module's sub-client repository and one more dependency
     * resolved by type.
     */
    private val checkoutDefinitions = module {
        // A single, so everything in this graph that resolves the configuration use case gets the
        // same instance.
        single { fetchConfigurationUseCase() }
        single { CartCheckoutDispatcherProvider() }
        // The factory definition comes from the checkout's own factory object, so each
        // routeWithHexaDsm call builds a router with no effects left over from earlier calls.
        factory<RouterViewModel>(definition = RouterViewModelFactory)
        single<SubClientUseCase> {
            SubClientUseCaseImpl(SubClientProvider(get<SubClientRepository>(), get(), SubClientItemMapper()), AppLogger(), CartCheckoutDispatcherProvider())
        }
        factory<SubClientViewModel>(definition = SubClientViewModelFactory)
        // As the checkout's view-model module declares it: the vendor is the one parameter.
        factory { (parameter: String) -> PurchaseOrderDetailViewModel(get(), get(), parameter) }
    }

    /**
     * Starts Koin with both modules and the backend for each test; the tests reach the graph
     * through app.koin.
     */
    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + checkoutDefinitions, withBackend = true)

    /**
     * runBlocking makes sign-in finish before any test body resolves a view model.
     */
    @Before
    fun signInAgainstTheBackend() = runBlocking {
        app.signIn()
    }

    /**
     * Polls at most 500 times, idling the main looper and then sleeping 10 ms, so the wait lasts
     * roughly five seconds plus looper work. It returns quietly when time runs out, so a condition
     * that never holds surfaces as a failed assertion afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            // Runs the tasks posted to the main looper, so view-model work delivered on the main
            // thread is done before the check.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * Collects the router's effects from a new router started with the given HexaDsm flag, and
     * returns them once two have arrived.
     */
    private fun routeWithHexaDsm(enabled: Boolean): List<RouterViewModel.Effect> {
        // Set before the router is resolved and started, so the flag is already in the defaults
        // when Start is handled.
        Firebase.remoteConfig.setDefaultsAsync(
            mapOf("checkout_configuration" to """{"prod": {"enabled": true, "configs": {"hexaDsmEnabled": $enabled}}}""")
        )
        val router = app.koin.get<RouterViewModel>()
        val effects = mutableListOf<RouterViewModel.Effect>()
        // With Unconfined, the collector starts at once on the calling thread, so it is subscribed
        // before the Start intent is sent.
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { router.effectFlow.collect { effects += it } }
        router.intent(RouterViewModel.Intent.Start)
        // Two effects are expected: ShowLoading, then one navigation effect.
        idleUntil { effects.size == 2 }
        // Ends the collecting job; without this it would keep running after the helper returns.
        collecting.cancel()
        return effects
    }

    @Test
    fun `the router opens the HexaDsm checkout when remote config turns it on`() {
        assertEquals(listOf(RouterViewModel.Effect.ShowLoading, RouterViewModel.Effect.NavigateToHome), routeWithHexaDsm(true))
    }

    @Test
    fun `the router opens the DSM checkout while HexaDsm is off`() {
        assertEquals(listOf(RouterViewModel.Effect.ShowLoading, RouterViewModel.Effect.NavigateToLogin), routeWithHexaDsm(false))
    }

    /**
     * Resolves the view model with "vendor-1" as its single String parameter and fetches its
     * configuration. It waits for AccountState.Success so the form updates that follow run against
     * a loaded order.
     */
    private fun loadedPurchaseOrder(): PurchaseOrderDetailViewModel {
        val purchaseOrder = app.koin.get<PurchaseOrderDetailViewModel> { parametersOf("vendor-1") }
        purchaseOrder.fetchConfigurations()
        idleUntil { purchaseOrder.getViewState().value is AccountState.Success }
        return purchaseOrder
    }

    @Test
    fun `a purchase order number with its date is kept for the checkout`() {
        val purchaseOrder = loadedPurchaseOrder()

        // The date is in epoch milliseconds. With isTyping false, the test expects the form to be
        // validated and a valid number and date to be written to the cache.
        purchaseOrder.updatePoFormState("PO-7", 1_699_000_000_000L, isTyping = false)

        val form = purchaseOrder.getPoFormState().value as PoFormState.Data
        assertTrue(form.isValidOrder)
        assertEquals("PO-7", purchaseOrder.getCache().poNumber)
        assertEquals(1_699_000_000_000L, purchaseOrder.getCache().poDate)
    }

    @Test
    fun `a purchase order number without a date is refused and not kept`() {
        val purchaseOrder = loadedPurchaseOrder()

        // -1L is passed as the missing date. The form is expected to be invalid with isEmptyPoDate
        // set, and the cached poNumber to stay the empty string.
        purchaseOrder.updatePoFormState("PO-7", -1L, isTyping = false)

        val form = purchaseOrder.getPoFormState().value as PoFormState.Data
        assertFalse(form.isValidOrder)
        assertTrue(form.isEmptyPoDate)
        assertEquals("", purchaseOrder.getCache().poNumber)
    }

    /**
     * Enables sub-clients with the given required flag and source, and resolves a view model with
     * that order as its parameter. It waits until at least one SUB_CLIENT item is on display.
     */
    private fun subClientsOffered(required: Boolean, source: SubClientSource): SubClientViewModel {
        val order = OrderInfo(cartId = "cart-1", accountId = "acc-1", subClientParams = SubClientParams(true, SubClientRules(required, source)))
        val subClients = app.koin.get<SubClientViewModel> { parametersOf(order) }
        // The !! holds because subClientParams is set just above.
        subClients.fetchLists(order.subClientParams!!)
        idleUntil { subClients.displayItems.any { it.itemType == SubClientItemType.SUB_CLIENT } }
        return subClients
    }

    @Test
    fun `the order is made out for the sub-client chosen among the account's store and its sub-clients`() {
        val subClients = subClientsOffered(required = false, source = SubClientSource.ANY)

        // For an optional choice from any source, the list is the NOT_ASSIGN opt-out, the
        // account's store, then two sub-clients, so index 3 is the second sub-client.
        assertEquals(
            listOf(SubClientItemType.NOT_ASSIGN, SubClientItemType.YOUR_STORE, SubClientItemType.SUB_CLIENT, SubClientItemType.SUB_CLIENT),
            subClients.displayItems.map { it.itemType }
        )
        // Index 1 is the account's store, described by the account's tax id, the same 20-111 that
        // CheckoutUseCasesTest reads as taxId.
        assertEquals("20-111", subClients.displayItems[1].description)
        subClients.setSelectedIndex(3)
        val chosen = subClients.displayItems[3]

        // Builds the order from the index chosen just above.
        val order = subClients.buildOrderInfo()

        // The expected filter wraps the chosen id in quotes and brackets, as in ['id'], and the
        // expected type is the string "false".
        assertEquals("false", order.subClient!!.type)
        assertEquals("['${chosen.subClientId}']", order.subClient!!.filter)
        assertEquals("Corner cafe", order.subClientItemSelected!!.title)
    }

    @Test
    fun `a required sub-client of the account's own only offers no opt-out and its sub-clients disabled`() {
        val subClients = subClientsOffered(required = true, source = SubClientSource.SELF)

        // Because the choice is required, no NOT_ASSIGN item comes first; the list opens with the
        // account's store.
        assertEquals(SubClientItemType.YOUR_STORE, subClients.displayItems.first().itemType)
        // With SELF as the source, every SUB_CLIENT item is expected to be disabled.
        assertTrue(subClients.displayItems.filter { it.itemType == SubClientItemType.SUB_CLIENT }.none { it.enabled })
    }
}
