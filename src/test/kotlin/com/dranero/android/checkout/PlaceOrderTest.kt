/*
 * Places orders through the checkout repository that DataSourceDI wires, for a user added to the
 * user database before each test. Each test builds a cart of lager through the cart service and
 * maps an OrderInfo and payment method into a request with the checkout's mappers. It then checks
 * the posted order, or the single refusal message that refusal extracts, against what the backend
 * keeps for acc-1. Worked totals come from 7.50 per pack against a 20.00 minimum.
 */
package com.dranero.android.checkout

import android.app.Application
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.beesdatasource.datasource.checkout.dto.samestore.DeliveryDto
import com.dranero.android.beesdatasource.datasource.checkout.repository.CheckoutRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.beesdatasource.datasource.checkout.mapper.CheckoutError
import com.dranero.android.beesdatasource.datasource.checkout.model.Message
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodBees
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodMetadata
import com.dranero.android.sdk.SdkKoinRule
import java.math.BigDecimal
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
import com.dranero.android.sdk.commons.core.ApiResult
import unnamed.CheckoutRequestInput
import unnamed.CheckoutRequestMapper
import unnamed.OrderRequestMapper

/**
 * An order of the cart the backend keeps, its request built by the checkout's mappers and placed
 * through the data layer's checkout repository as the app's Koin graph builds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaceOrderTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module, withBackend = true)

    /**
     * Adds user-1 with acc-1 as its current account, so the repository calls run for that account.
     */
    @Before
    fun signInAgainstTheBackend() = runBlocking {
        app.koin.get<UserDatabaseProvider>().addUser(
            User(userID = "user-1", currentMultiContractAccount = MultiContractAccount("acc-1", "20-111", "Corner shop"))
        )
    }

    /** Lager 6-packs at 7.50 in the account's cart; the vendor's minimum order is 20.00. */
    private fun cartOfLager(quantity: Int): String = runBlocking {
        // Returns the id of the cart, and !! fails the test if there is none. Four packs cost
        // 30.00, above the minimum, while two cost 15.00, below it.
        app.koin.get<CartAlgoSellingService>().insertOrUpdateAlgoSellingProducts(
            AlgoSellingProduct("sku-lager-6", quantity, CartAlgoSellingService.AlgoSellingType.REGULAR, null)
        )!!
    }

    /** The account's contract delivers on Mondays and Thursdays. */
    private fun nextDeliveryDay(): String =
        (1L..7L).map { LocalDate.now().plusDays(it) }.first { it.dayOfWeek == DayOfWeek.MONDAY || it.dayOfWeek == DayOfWeek.THURSDAY }.toString()

    /**
     * A method from its code: for example, "CASH" gives the paymentMethod CASH and the
     * vendorPaymentMethod cash. It is marked selected, and its other fields are empty or false.
     */
    private fun method(id: String) = PaymentMethod(
        vendorPaymentMethod = id.lowercase(), paymentMethod = id, description = id, subDescription = "", paymentTerm = null,
        thumbnail = "", paymentProvider = "", metadata = PaymentMethodMetadata(PaymentMethodBees(false, false)),
        faq = null, selected = true, info = null, messages = null, settings = null
    )

    /**
     * The getter resolves from Koin on each access, within the running rule.
     */
    private val checkout get() = app.koin.get<CheckoutRepository>()

    /** The order request of a cart as the checkout builds it, paid with a method of the vendor. */
    private fun request(cartId: String, deliveryDate: String?, paymentMethod: PaymentMethod?) =
        OrderRequestMapper(CheckoutRequestMapper()).map(CheckoutRequestInput(order(cartId, deliveryDate), paymentMethod, null))

    /**
     * Expects a Failure carrying a CheckoutError with exactly one message. A success, a different
     * failure, or any other number of messages throws instead.
     */
    private suspend fun refusal(cartId: String, deliveryDate: String?, paymentMethod: PaymentMethod?): Message {
        val result = checkout.postOrder(request(cartId, deliveryDate, paymentMethod))
        return ((result as ApiResult.Failure).failure as CheckoutError).checkoutErrorMessage.messages.single()
    }

    private fun order(cartId: String, deliveryDate: String?) =
        OrderInfo(cartId = cartId, accountId = "acc-1", deliveryDate = deliveryDate, note = "Back door")

    @Test
    fun `the cart is ordered with a payment method for a delivery day and the backend keeps the order`() = runBlocking {
        val cartId = cartOfLager(4)
        val date = nextDeliveryDay()

        // Four packs give a 30.00 total, and the request carries the next Monday or Thursday
        // within a week, never today.
        val result = checkout.postOrder(request(cartId, date, method("CASH")))

        val placed = (result as ApiResult.Success).success
        assertEquals(BigDecimal("30.00"), placed.total)
        assertEquals(date, placed.deliveryDate)
        // The backend keeps exactly one order, with the same number, method and note that were
        // sent.
        val kept = app.backend.ordersOf("acc-1").single()
        assertEquals(placed.orderNumber, kept["orderNumber"].asString)
        assertEquals("CASH", kept["paymentMethod"].asString)
        assertEquals("Back door", kept["notes"].asString)
        // The ordered cart is gone: ordering it again is refused.
        assertEquals("CART", refusal(cartId, date, method("CASH")).module)
    }

    @Test
    fun `an order under the vendor's minimum is refused with the minimum order message`() = runBlocking {
        // Two packs come to 15.00, under the 20.00 minimum, so the order is refused and none is
        // kept.
        val cartId = cartOfLager(2)

        val message = refusal(cartId, nextDeliveryDay(), method("CASH"))

        assertEquals("MINIMUM_ORDER", message.module)
        assertEquals("The minimum order is 20.00", message.text)
        assertTrue(app.backend.ordersOf("acc-1").isEmpty())
    }

    @Test
    fun `a delivery date the account is not delivered on is refused`() = runBlocking {
        val cartId = cartOfLager(4)
        // Any seven days in a row include one Sunday, so first always finds a date.
        val sunday = (1L..7L).map { LocalDate.now().plusDays(it) }.first { it.dayOfWeek == DayOfWeek.SUNDAY }.toString()

        assertEquals("DELIVERY_WINDOW", refusal(cartId, sunday, method("CASH")).module)
    }

    @Test
    fun `a payment method the vendor does not offer, or none, is refused`() = runBlocking {
        val cartId = cartOfLager(4)

        // Both refusals reuse one cart, and the second still reports PAYMENT rather than CART, so
        // a refused order does not use up the cart.
        val unknown = refusal(cartId, nextDeliveryDay(), method("CHEQUE"))

        assertEquals("PAYMENT", unknown.module)
        assertEquals("Payment method", unknown.title)
        assertEquals("PAYMENT", refusal(cartId, nextDeliveryDay(), null).module)
    }

    @Test
    fun `an order of the current store's carts goes to the same-store service`() = runBlocking {
        val cartId = cartOfLager(4)
        // Built by CheckoutRequestMapper alone, without OrderRequestMapper. With no delivery date,
        // the request's delivery becomes STANDARD with a null second field.
        val request = CheckoutRequestMapper().map(CheckoutRequestInput(order(cartId, null), method("BANK_SLIP"), null))

        val result = checkout.postOrderSameStore(request)

        assertTrue(result.isSuccess)
        assertEquals(DeliveryDto("STANDARD", null), request.deliveryDto)
        assertEquals("BANK_SLIP", app.backend.ordersOf("acc-1").single()["paymentMethod"].asString)
    }
}
