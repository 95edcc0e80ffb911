/*
 * Prices a cart held by the backend through FetchOrderInfoUseCase, built by the checkout's own
 * factory definitions over a small Koin module. The priced order is then placed through an
 * OrderSubmitUseCaseImpl assembled by hand. Each test signs in, puts 6-packs of lager into a cart
 * through CartAlgoSellingService and prices it by its id. The result is a UseCaseResult whose
 * Success value is the OrderInfo.
 */
package com.dranero.android.checkout

import android.app.Application
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.integration.CartCheckoutService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.beesdatasource.datasource.cart.model.EmptiesItem
import com.dranero.android.beesdatasource.datasource.cartcheckoutpayment.repository.CCPExperimentsRepository
import com.dranero.android.beesdatasource.datasource.checkout.repository.CheckoutRepository
import com.dranero.android.beesdatasource.datasource.paymentmethod.repository.PaymentMethodRepository
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.cartcheckout.commons.core.CartCheckoutDispatcherProvider
import com.dranero.android.checkout.core.di.FetchEmptiesUseCaseDefinition
import com.dranero.android.checkout.core.di.FetchOrderInfoUseCaseDefinition
import com.dranero.android.checkout.core.di.PricingSimulationProviderFactory
import com.dranero.android.checkout.data.mapper.OrderInfoMapper
import com.dranero.android.checkout.data.provider.ConfigurationProvider
import com.dranero.android.checkout.data.provider.ConfigurationProviderApi
import com.dranero.android.checkout.data.provider.OrderSubmitProvider
import com.dranero.android.checkout.entity.OrderSubmitted
import com.dranero.android.checkout.entity.PickupInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodFetchPricingParam
import com.dranero.android.checkout.viewmodel.usecase.configuration.FetchConfigurationUseCase
import com.dranero.android.checkout.viewmodel.usecase.orderSubmit.OrderSubmitUseCaseImpl
import com.dranero.android.checkout.viewmodel.usecase.paymentMethod.PayWithPointsUseCaseImpl
import com.dranero.android.checkout.viewmodel.usecase.paymentMethod.PaymentMethodUseCaseImpl
import com.dranero.android.checkout.viewmodel.usecase.pricing.FetchOrderInfoUseCase
import com.dranero.android.sdk.SdkKoinRule
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AnalyticsDataMapper
import unnamed.AppLogger
import unnamed.CheckoutAccountMapper
import unnamed.CheckoutRequestMapper
import unnamed.CheckoutResponseSameStoreMapper
import unnamed.CheckoutResult
import unnamed.DeliveryDateFeatureFlag
import unnamed.EmptiesItemMapper
import unnamed.EmptiesMapper
import unnamed.EmptiesSummaryMapper
import unnamed.FeatureFlagsMapper
import unnamed.InterestMapper
import unnamed.CheckoutMessageMapper
import unnamed.MinimumOrderMapper
import unnamed.OrderRequestMapper
import unnamed.OrderSubmittedMapper
import unnamed.OrderSummaryMapper
import unnamed.PaymentMethodMapper
import unnamed.ProductMapper
import unnamed.RewardMapper
import unnamed.SdkFeatureFlags
import unnamed.SummaryUiMapper
import unnamed.SummaryDialogMapper
import unnamed.SummaryItemMapper
import unnamed.SummarySubItemMapper
import unnamed.PayWithPointsSummaryMapper
import unnamed.UseCaseResult
import unnamed.VendorMapper

/**
 * The checkout prices the cart the backend keeps (the first commit's pricing use case and provider
 * as their Koin definitions build them) and places the order of what it priced.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutPricingTest {

    /**
     * Supplies what the checkout's factory definitions below resolve on top of the data source
     * module. Singles are shared within the graph; factories build a new instance at each get.
     */
    private val checkoutDefinitions = module {
        single { AppLogger() }
        single { CartCheckoutDispatcherProvider() }
        // Bound to ConfigurationProviderApi so that a get() of that type finds it. The explicit
        // type arguments pick the repositories among the data layer's definitions.
        single<ConfigurationProviderApi> {
            ConfigurationProvider(
                get(), get(), get<CheckoutRepository>(), get(), get<PaymentMethodRepository>(),
                FeatureFlagsMapper(), CheckoutAccountMapper(), get(),
                DeliveryDateFeatureFlag(get<SdkFeatureFlags>()), unnamed.ToggleOptimizelyFeatureFlag(get<SdkFeatureFlags>()),
                get(), get<CCPExperimentsRepository>()
            )
        }
        // Its provider comes from the single above and its logger from the AppLogger single.
        single { FetchConfigurationUseCase(get(), get<AppLogger>(), get(), get()) }
        // Every mapper is built here, nested as OrderInfoMapper takes them, and the result is one
        // shared instance.
        single {
            OrderInfoMapper(
                ProductMapper(AnalyticsDataMapper()), CheckoutMessageMapper(), OrderSummaryMapper(InterestMapper()), MinimumOrderMapper(),
                EmptiesMapper(EmptiesItemMapper(), EmptiesSummaryMapper()), VendorMapper(),
                SummaryUiMapper(SummaryDialogMapper(), SummaryItemMapper(SummarySubItemMapper()), PayWithPointsSummaryMapper()), RewardMapper()
            )
        }
        // The app's own definitions build the pricing provider and the two use cases, so they are
        // wired as the app wires them.
        factory(definition = PricingSimulationProviderFactory)
        factory(definition = FetchEmptiesUseCaseDefinition)
        factory(definition = FetchOrderInfoUseCaseDefinition)
    }

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + checkoutDefinitions, withBackend = true)

    /**
     * Runs after the rule and before each test. The tests then read account acc-1 and the payment
     * methods of vendor-1.
     */
    @Before
    fun signInAgainstTheBackend() = runBlocking {
        app.signIn()
    }

    /**
     * Inserts one REGULAR algo-selling line of 6-packs and returns the cart id the service gives.
     * The !! throws if it gives null.
     */
    private fun cartOfLager(quantity: Int): String = runBlocking {
        app.koin.get<CartAlgoSellingService>().insertOrUpdateAlgoSellingProducts(
            AlgoSellingProduct("sku-lager-6", quantity, CartAlgoSellingService.AlgoSellingType.REGULAR, null)
        )!!
    }

    /**
     * Every pricing uses window dw-1, that date, an empty coupon and an empty payment parameter.
     * pickupInfo is null unless passed.
     */
    private suspend fun price(cartId: String, pickupInfo: PickupInfo? = null) =
        app.koin.get<FetchOrderInfoUseCase>().invoke(
            cartId = cartId, deliveryWindowId = "dw-1", deliveryDate = "2026-12-17", couponCode = "",
            pickupInfo = pickupInfo, paymentMethodParam = PaymentMethodFetchPricingParam(null, null, null)
        )

    /**
     * Four 6-packs at 7.50 give 30.00. The window and date sent to the pricing come back on the
     * OrderInfo.
     */
    @Test
    fun `the checkout prices the cart and the order of what it priced is placed`() = runBlocking {
        val cartId = cartOfLager(4)

        // The cast throws, failing the test, if pricing ends in anything but Success.
        val orderInfo = (price(cartId) as UseCaseResult.Success).value

        assertEquals(cartId, orderInfo.cartId)
        assertEquals("acc-1", orderInfo.accountId)
        assertEquals(listOf("sku-lager-6" to 4), orderInfo.products.map { it.productId to it.quantity })
        assertEquals(BigDecimal("30.00"), orderInfo.orderSummary!!.total)
        assertEquals("2026-12-17", orderInfo.deliveryDate)
        assertEquals("dw-1", orderInfo.deliveryWindowId)

        // The first payment method the repository holds for acc-1 at vendor-1, mapped to its
        // domain form.
        val method = PaymentMethodMapper.toDomain(app.koin.get<PaymentMethodRepository>().getAll("acc-1", "vendor-1").first())
        // Built by hand from the graph's services and fresh mappers; the points handling wraps a
        // PaymentMethodUseCaseImpl.
        val orderSubmit = OrderSubmitUseCaseImpl(
            OrderSubmitProvider(
                app.koin.get(), OrderRequestMapper(CheckoutRequestMapper()), CheckoutRequestMapper(), OrderSubmittedMapper(),
                CheckoutResponseSameStoreMapper(OrderSubmittedMapper()),
                PayWithPointsUseCaseImpl(PaymentMethodUseCaseImpl(app.koin.get(), app.koin.get()))
            ),
            AppLogger(), CartCheckoutDispatcherProvider()
        )
        // The priced order is sent with its delivery date set to null and the one method above.
        val placed = orderSubmit.postCheckout(orderInfo.copy(deliveryDate = null), "acc-1", listOf(method))

        assertTrue(placed is CheckoutResult.Success<OrderSubmitted>)
        // The backend keeps exactly one order for acc-1, and its total is the priced 30.00.
        assertEquals(BigDecimal("30.00"), app.backend.ordersOf("acc-1").single()["total"].asBigDecimal)
    }

    @Test
    fun `the empties kept for the cart are replaced by what the pricing returns`() = runBlocking {
        val cartId = cartOfLager(4)
        val service = app.koin.get<CartCheckoutService>()
        // Stores one empties item before the pricing.
        service.insertAll(listOf(EmptiesItem("crate-24", "Crate", 0, 10, 2)))

        // Only the side effect matters here, but the cast still fails the test on a non-Success.
        price(cartId) as UseCaseResult.Success

        // The backend's pricing returns no empties, so none are kept for the next request.
        assertTrue(service.fetchCartEmptiesItem().isEmpty())
    }

    @Test
    fun `a cart the backend does not know gives a failure, not a throw`() = runBlocking {
        // No cart was inserted, so the id is unknown to the backend. The use case gives Failure,
        // and nothing is thrown out of runBlocking.
        val result = price("cart-unknown")

        assertTrue(result is UseCaseResult.Failure)
    }
}
