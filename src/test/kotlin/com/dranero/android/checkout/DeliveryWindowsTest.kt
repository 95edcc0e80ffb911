/*
 * Reads delivery windows and pickup days through providers built by hand over the repositories
 * Koin supplies, then posts orders made by the request mappers straight to the checkout
 * repository. A user with a multi-contract account is stored before each test, so the repositories
 * have an account to work for. The second test turns multi-contract on through Firebase remote
 * config defaults before fetching. The third test checks that an order is accepted only on one of
 * the vendor's pickup dates.
 */
package com.dranero.android.checkout

import android.app.Application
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
import com.dranero.android.checkout.entity.PickupInfo
import com.dranero.android.checkout.data.provider.PickupDateProvider
import com.dranero.android.beesdatasource.datasource.checkout.repository.PickupDatesRepository
import com.dranero.android.beesdatasource.datasource.checkout.mapper.CheckoutError
import com.dranero.android.beesdatasource.datasource.checkout.model.PickupDate
import unnamed.CheckoutResult
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.commons.core.ApiResult
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import java.time.DayOfWeek
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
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
 * The checkout's delivery windows and pickup days, read through the data layer as the app's Koin graph builds it
 * from the backend stand-in, and an order placed in one of them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryWindowsTest {

    /**
     * Only the data source module is loaded, which is why the providers and mappers below are
     * constructed directly.
     */
    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module, withBackend = true)

    /**
     * Lazy, so it is built on first use inside a test. A plain initializer would run at
     * construction and touch app.koin before the rule has started Koin.
     */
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
        // Stores user-1 on account acc-1. The orders and pickup fetches below use that same
        // account id.
        app.koin.get<UserDatabaseProvider>().addUser(
            User(userID = "user-1", currentMultiContractAccount = MultiContractAccount("acc-1", "20-111", "Corner shop"))
        )
    }

    @Test
    fun `the windows are the account's delivery days and an order for one of them is placed`() = runBlocking {
        val windows = provider.fetchDeliveryWindows("vendor-1")

        // substringBefore(' ') keeps the date in front of the time. With no space, it keeps the
        // whole string.
        val days = windows.map { LocalDate.parse(it.startDate.substringBefore(' ')) }
        assertTrue(days.isNotEmpty() && days.all { it.dayOfWeek == DayOfWeek.MONDAY || it.dayOfWeek == DayOfWeek.THURSDAY })
        // Every day is after today and at most 14 days ahead, so a window dated today would fail.
        assertTrue(days.all { it.isAfter(LocalDate.now()) && !it.isAfter(LocalDate.now().plusDays(14)) })
        // toSet collapses duplicates, so a one-element set means every window has type REGULAR.
        assertEquals(setOf("REGULAR"), windows.map { it.type }.toSet())

        val chosen = windows.first()
        val cartId = app.koin.get<CartAlgoSellingService>().insertOrUpdateAlgoSellingProducts(
            AlgoSellingProduct("sku-lager-6", 4, CartAlgoSellingService.AlgoSellingType.REGULAR, null)
        )!!
        // The order carries only the cart, the account, the window id and the date part of the
        // window's start.
        val order = OrderInfo(
            cartId = cartId, accountId = "acc-1",
            deliveryWindowId = chosen.deliveryWindowId, deliveryDate = chosen.startDate.substringBefore(' ')
        )
        // The payment method of the mapped request is replaced with CASH by copy. The third mapper
        // input is null here; the pickup test passes a PickupInfo there.
        val request = OrderRequestMapper(CheckoutRequestMapper()).map(CheckoutRequestInput(order, null, null))
            .copy(paymentMethod = "CASH")

        val placed = app.koin.get<CheckoutRepository>().postOrder(request)

        // The cast fails the test on any result but Success.
        assertEquals(chosen.startDate.substringBefore(' '), (placed as ApiResult.Success).success.deliveryDate)
    }

    @Test
    fun `with multi-contract on, the windows are the delivery dates of the vendor's contract`() = runBlocking {
        // Puts a checkout_configuration default with multiContractEnabled true, so the provider
        // reads the flag as on. The returned task is not awaited.
        Firebase.remoteConfig.setDefaultsAsync(
            mapOf(
                "checkout_configuration" to """{"prod": {"enabled": true, "endpoints": {"orders": "orders",
                    "ordersSameStore": "orders/same-store", "deliveryWindows": "delivery-windows"},
                    "configs": {"multiContractEnabled": true}}}"""
            )
        )

        // With the flag on, the provider's window ids for vendor-1 equal, in order, those the
        // repository returns directly.
        assertEquals(provider.fetchDeliveryWindows("vendor-1").map { it.deliveryWindowId },
            app.koin.get<DeliveryWindowRepository>().getDeliveryWindows().map { it.deliveryWindowId })
        // The account has no contract with vendor-2: no day is delivered.
        assertTrue(provider.fetchDeliveryWindows("vendor-2", 30.0).isEmpty())
    }

    @Test
    fun `the order is picked up at the vendor's place on one of its pickup days, and not on another day`() = runBlocking {
        val pickup = PickupDateProvider(app.koin.get<PickupDatesRepository>())

        // The cast to Success fails the test if the fetch fails.
        val info = (pickup.fetch("acc-1", "vendor-1") as CheckoutResult.Success).value
        val days = info.pickupDates.map { LocalDate.parse(it.pickupDate) }
        assertEquals("Northbrew depot", info.location!!.name)
        // Pickup days fall on Tuesdays and Fridays, apart from the Monday and Thursday delivery
        // days.
        assertTrue(days.isNotEmpty() && days.all { it.dayOfWeek == DayOfWeek.TUESDAY || it.dayOfWeek == DayOfWeek.FRIDAY })
        // For vendor-2 the fetch is a Failure rather than an empty Success.
        assertTrue(pickup.fetch("acc-1", "vendor-2") is CheckoutResult.Failure)

        val cartId = app.koin.get<CartAlgoSellingService>().insertOrUpdateAlgoSellingProducts(
            AlgoSellingProduct("sku-lager-6", 4, CartAlgoSellingService.AlgoSellingType.REGULAR, null)
        )!!
        // Each request carries the same cart and account, the location from the fetch, the given
        // pickup date, and CASH.
        fun request(pickupDate: PickupDate) = OrderRequestMapper(CheckoutRequestMapper())
            .map(CheckoutRequestInput(OrderInfo(cartId = cartId, accountId = "acc-1"), null, PickupInfo(info.location, pickupDate)))
            .copy(paymentMethod = "CASH")
        val checkout = app.koin.get<CheckoutRepository>()
        // Takes the first Monday within the next seven days, which can never be a Tuesday or
        // Friday pickup day. For example, on a Wednesday, plusDays(5) is the Monday.
        val monday = (1L..7L).map { LocalDate.now().plusDays(it) }.first { it.dayOfWeek == DayOfWeek.MONDAY }.toString()

        // Both requests use the same cart, and the refused one is posted first.
        val refused = checkout.postOrder(request(PickupDate(monday)))
        val placed = checkout.postOrder(request(info.pickupDates.first()))

        // The refusal is a CheckoutError whose only message belongs to the PICKUP module. single
        // fails on zero messages or on several.
        assertEquals("PICKUP", ((refused as ApiResult.Failure).failure as CheckoutError).checkoutErrorMessage.messages.single().module)
        assertEquals("PICKUP", (placed as ApiResult.Success).success.deliveryType)
        // The accepted order is dated with the first pickup date exactly as sent.
        assertEquals(info.pickupDates.first().pickupDate, placed.success.deliveryDate)
    }
}
