package com.dranero.android.checkout

import android.app.Application
import backend.BackendStandIn
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.beesdatasource.datasource.checkout.repository.CheckoutRepository
import com.dranero.android.beesdatasource.datasource.checkout.repository.DeliveryWindowRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.checkout.data.provider.DeliveryWindowsProvider
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.commons.core.ApiResult
import com.dranero.android.sdk.network.NetworkSettings
import com.dranero.android.tapwiser.startup.manager.FirebaseRemoteConfigManager
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import java.time.DayOfWeek
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CheckoutRequestInput
import unnamed.CheckoutRequestMapper
import unnamed.DeliveryDateMapper
import unnamed.DeliveryWindowMapper
import unnamed.OrderRequestMapper

/**
 * The checkout's delivery windows, read through the data layer as the app's Koin graph builds it
 * from the backend stand-in, and an order placed in one of them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryWindowsTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module)

    private lateinit var backend: BackendStandIn

    private val provider by lazy {
        DeliveryWindowsProvider(
            app.koin.get<CheckoutRepository>(),
            app.koin.get<DeliveryWindowRepository>(),
            DeliveryWindowMapper(),
            DeliveryDateMapper()
        )
    }

    @Before
    fun signInAgainstTheBackend() = runBlocking {
        backend = BackendStandIn.start()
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
    fun `the windows are the account's delivery days and an order for one of them is placed`() = runBlocking {
        val windows = provider.fetchDeliveryWindows("vendor-1")

        val days = windows.map { LocalDate.parse(it.startDate.substringBefore(' ')) }
        assertTrue(days.isNotEmpty() && days.all { it.dayOfWeek == DayOfWeek.MONDAY || it.dayOfWeek == DayOfWeek.THURSDAY })
        assertTrue(days.all { it.isAfter(LocalDate.now()) && !it.isAfter(LocalDate.now().plusDays(14)) })
        assertEquals(setOf("REGULAR"), windows.map { it.type }.toSet())

        val chosen = windows.first()
        val cartId = app.koin.get<CartAlgoSellingService>().insertOrUpdateAlgoSellingProducts(
            AlgoSellingProduct("sku-lager-6", 4, CartAlgoSellingService.AlgoSellingType.REGULAR, null)
        )!!
        val order = OrderInfo(
            cartId = cartId, accountId = "acc-1",
            deliveryWindowId = chosen.deliveryWindowId, deliveryDate = chosen.startDate.substringBefore(' ')
        )
        val request = OrderRequestMapper(CheckoutRequestMapper()).map(CheckoutRequestInput(order, null, null))
            .copy(paymentMethod = "CASH")

        val placed = app.koin.get<CheckoutRepository>().postOrder(request)

        assertEquals(chosen.startDate.substringBefore(' '), (placed as ApiResult.Success).success.deliveryDate)
    }

    @Test
    fun `with multi-contract on, the windows are the delivery dates of the vendor's contract`() = runBlocking {
        Firebase.remoteConfig.setDefaultsAsync(
            mapOf(
                "checkout_configuration" to """{"prod": {"enabled": true, "endpoints": {"orders": "orders",
                    "ordersSameStore": "orders/same-store", "deliveryWindows": "delivery-windows"},
                    "configs": {"multiContractEnabled": true}}}"""
            )
        )

        assertEquals(provider.fetchDeliveryWindows("vendor-1").map { it.deliveryWindowId },
            app.koin.get<DeliveryWindowRepository>().getDeliveryWindows().map { it.deliveryWindowId })
        // The account has no contract with vendor-2: no day is delivered.
        assertTrue(provider.fetchDeliveryWindows("vendor-2", 30.0).isEmpty())
    }
}
