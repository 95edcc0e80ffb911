/*
 * Exercises the checkout's use cases and providers directly over the data-source module's Koin
 * graph and the backend, signing in before each test. Most tests build their provider and use case
 * by hand from repositories resolved by type plus mappers constructed in place. They then check
 * the returned result type and, for placed orders, what the backend recorded. The configuration
 * use case is resolved once per test instance and handed to the payment and delivery-window use
 * cases, so those share one instance within a test.
 */
package com.dranero.android.checkout

import android.app.Application
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.beesdatasource.datasource.checkout.repository.DeliveryWindowRepository
import com.dranero.android.beesdatasource.datasource.paymentmethod.repository.PaymentMethodRepository
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.cartcheckout.commons.core.CartCheckoutDispatcherProvider
import com.dranero.android.checkout.data.provider.DeliveryWindowsProvider
import com.dranero.android.checkout.data.provider.OrderSubmitProvider
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.OrderSubmitted
import com.dranero.android.checkout.viewmodel.usecase.deliveryWindows.FetchDeliveryWindowUseCase
import com.dranero.android.checkout.viewmodel.usecase.orderSubmit.OrderSubmitUseCaseImpl
import com.dranero.android.checkout.viewmodel.usecase.paymentMethod.PayWithPointsUseCaseImpl
import com.dranero.android.checkout.viewmodel.usecase.paymentMethod.PaymentMethodUseCaseImpl
import com.dranero.android.checkout.viewmodel.usecase.subClient.SubClientUseCaseImpl
import com.dranero.android.checkout.data.provider.SubClientProvider
import com.dranero.android.checkout.entity.subClient.SubClientItemType
import com.dranero.android.beesdatasource.datasource.subclient.repository.SubClientRepository
import unnamed.SubClientItemMapper
import com.dranero.android.sdk.SdkKoinRule
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import com.dranero.android.checkout.viewmodel.usecase.configuration.FetchConfigurationUseCase
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AppLogger
import unnamed.CheckoutRequestMapper
import unnamed.CheckoutResponseSameStoreMapper
import unnamed.CheckoutResult
import unnamed.DeliveryDateMapper
import unnamed.DeliveryWindowMapper
import unnamed.OrderRequestMapper
import unnamed.OrderSubmittedMapper
import unnamed.PaymentMethodMapper
import unnamed.UseCaseResult

/**
 * The checkout's use cases as its Koin definitions build them, over the data layer of the app's
 * Koin graph and the backend stand-in (the checkout's own aggregate module is not in the build yet).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutUseCasesTest {

    /**
     * Only the configuration use case is added to the data-source module; every other collaborator
     * is built inside the tests.
     */
    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + module { single { fetchConfigurationUseCase() } }, withBackend = true)

    /**
     * Lazy, so it is resolved on first use inside a test, after the rule's setup, rather than when
     * the test instance is constructed.
     */
    private val configuration by lazy { app.koin.get<FetchConfigurationUseCase>() }

    @Before
    fun signInAgainstTheBackend() = runBlocking {
        app.signIn()
    }

    @Test
    fun `the checkout's choices are kept for the vendor and account and read back as its cache`() = runBlocking {
        // The use case is invoked with the vendor id. Under the default remote config, the test
        // expects the signed-in account acc-1 and multiContractEnabled turned off.
        val loaded = configuration("vendor-1") as CheckoutResult.Success
        assertEquals("acc-1", loaded.value.accountCommons.accountId)
        assertFalse(loaded.value.featureFlags.multiContractEnabled)

        // The saves take no vendor. The test reads them back under vendor-1, the vendor loaded
        // above, and finds vendor-2's cache empty.
        configuration.saveDeliveryWindow(1_700_000_000_000L, "dw-2026-12-17")
        configuration.savePurchaseOrder("PO-7", 1_699_000_000_000L)
        configuration.saveTermsOfSales(true)

        val cache = configuration.getCache("vendor-1")
        assertEquals("dw-2026-12-17", cache.deliveryWindowId)
        assertEquals(1_700_000_000_000L, cache.deliveryDate)
        assertEquals("PO-7", cache.poNumber)
        assertTrue(cache.termsOfSales)
        // Another vendor's checkout starts with nothing chosen.
        assertEquals("", configuration.getCache("vendor-2").deliveryWindowId)
        assertEquals("", configuration.getCache("vendor-2").poNumber)
    }

    @Test
    fun `the order-submit use case places the order with the first method that is not points`() = runBlocking {
        // Maps the backend's payment methods for acc-1 and vendor-1 to domain objects, then copies
        // the first one as PAY_WITH_POINTS to get a points method.
        val methods = app.koin.get<PaymentMethodRepository>().getAll("acc-1", "vendor-1").map { PaymentMethodMapper.toDomain(it) }
        val points = methods.first().copy(paymentMethod = "PAY_WITH_POINTS")
        // Puts four of sku-lager-6 in a cart as a regular algo-selling product; the returned cart
        // id is what the order refers to.
        val cartId = app.koin.get<CartAlgoSellingService>().insertOrUpdateAlgoSellingProducts(
            AlgoSellingProduct("sku-lager-6", 4, CartAlgoSellingService.AlgoSellingType.REGULAR, null)
        )!!
        // The provider's first dependency is resolved from Koin by type. Its pay-with-points use
        // case reads payment methods through the shared configuration use case.
        val orderSubmit = OrderSubmitUseCaseImpl(
            OrderSubmitProvider(
                app.koin.get(), OrderRequestMapper(CheckoutRequestMapper()), CheckoutRequestMapper(), OrderSubmittedMapper(),
                CheckoutResponseSameStoreMapper(OrderSubmittedMapper()),
                PayWithPointsUseCaseImpl(PaymentMethodUseCaseImpl(app.koin.get(), configuration))
            ),
            AppLogger(), CartCheckoutDispatcherProvider()
        )

        // The points method goes first and methods[1] second. The returned order is expected to
        // list both in that order, while the backend records only BANK_SLIP, the first method that
        // is not points.
        val result = orderSubmit.postCheckout(OrderInfo(cartId = cartId, accountId = "acc-1"), "acc-1", listOf(points, methods[1]))

        val submitted = (result as CheckoutResult.Success<OrderSubmitted>).value
        assertEquals(listOf("PAY_WITH_POINTS", "BANK_SLIP"), submitted.paymentMethod!!.map { it.paymentMethod })
        assertEquals("BANK_SLIP", app.backend.ordersOf("acc-1").single()["paymentMethod"].asString)
    }

    @Test
    fun `a refused order reaches the use case as a failure with the service's module and title`() = runBlocking {
        // A single item keeps the cart below the 20.00 minimum in the expected message, whereas
        // four items are placed in the test above.
        val cartId = app.koin.get<CartAlgoSellingService>().insertOrUpdateAlgoSellingProducts(
            AlgoSellingProduct("sku-lager-6", 1, CartAlgoSellingService.AlgoSellingType.REGULAR, null)
        )!!
        val method = PaymentMethodMapper.toDomain(app.koin.get<PaymentMethodRepository>().getAll("acc-1", "vendor-1").first())
        val provider = OrderSubmitProvider(
            app.koin.get(), OrderRequestMapper(CheckoutRequestMapper()), CheckoutRequestMapper(), OrderSubmittedMapper(),
            CheckoutResponseSameStoreMapper(OrderSubmittedMapper()),
            PayWithPointsUseCaseImpl(PaymentMethodUseCaseImpl(app.koin.get(), configuration))
        )

        // Calls the provider directly, without the use case, passing null for the last two
        // arguments.
        val result = provider.postCheckout(OrderInfo(cartId = cartId, accountId = "acc-1"), "acc-1", listOf(method), null, null)

        // The cast fails the test unless the result is a Failure; after it, a smart cast allows
        // module, title and errorMessage to be read.
        result as CheckoutResult.Failure
        assertEquals("MINIMUM_ORDER", result.module)
        assertEquals("Minimum order", result.title)
        assertEquals("The minimum order is 20.00", result.errorMessage)
    }

    @Test
    fun `checkout opens without a delivery date only when remote config allows it and the vendor offers no day`() = runBlocking {
        // Replaces the whole checkout_configuration default with endpoints and configs that turn
        // on submitOrderWithoutDeliveryDate.
        Firebase.remoteConfig.setDefaultsAsync(
            mapOf(
                "checkout_configuration" to """{"prod": {"enabled": true, "endpoints": {"orders": "orders",
                    "ordersSameStore": "orders/same-store", "deliveryWindows": "delivery-windows"},
                    "configs": {"multiContractEnabled": true, "submitOrderWithoutDeliveryDate": true}}}"""
            )
        )
        // Gets the flag through the shared configuration use case, which is passed in as the third
        // argument.
        val windows = FetchDeliveryWindowUseCase(
            DeliveryWindowsProvider(app.koin.get(), app.koin.get<DeliveryWindowRepository>(), DeliveryWindowMapper(), DeliveryDateMapper()),
            CartCheckoutDispatcherProvider(), configuration, AppLogger()
        )

        // The backend offers delivery days for vendor-1 and none for vendor-2. The test expects
        // the screen to open without a date only for the vendor with no days.
        val withDays = (windows.fetchDeliveryWindows("vendor-1") as UseCaseResult.Success).value
        val withoutDays = (windows.fetchDeliveryWindows("vendor-2") as UseCaseResult.Success).value

        assertTrue(withDays.deliveryWindows.isNotEmpty())
        assertFalse(withDays.openScreenWithoutDeliveryDate)
        assertTrue(withoutDays.deliveryWindows.isEmpty())
        assertTrue(withoutDays.openScreenWithoutDeliveryDate)
    }

    @Test
    fun `the account's sub-clients are offered to order for, with the account's own tax id`() = runBlocking {
        val subClients = SubClientUseCaseImpl(
            SubClientProvider(app.koin.get<SubClientRepository>(), app.koin.get(), SubClientItemMapper()),
            AppLogger(), CartCheckoutDispatcherProvider()
        )

        // getSubClient returns the account's sub-clients, and invoking the use case itself returns
        // the account, whose taxId is checked below.
        val offered = (subClients.getSubClient("acc-1") as CheckoutResult.Success).value!!
        val account = (subClients() as CheckoutResult.Success).value

        assertEquals(listOf("Corner kiosk" to "20-333", "Corner cafe" to "20-444"), offered.map { it.title to it.description })
        assertTrue(offered.all { it.itemType == SubClientItemType.SUB_CLIENT && !it.selected })
        assertEquals("20-111", account.taxId)
        // The unknown account acc-9 is expected to give a Failure, not an empty list.
        assertTrue(subClients.getSubClient("acc-9") is CheckoutResult.Failure)
    }
}
