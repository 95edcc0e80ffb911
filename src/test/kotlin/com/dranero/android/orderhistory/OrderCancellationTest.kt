package com.dranero.android.orderhistory

import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.beesdatasource.datasource.checkout.repository.CheckoutRepository
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodBees
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodMetadata
import com.dranero.android.fintech.invoice.awaitTexts
import com.dranero.android.fintech.invoice.click
import com.dranero.android.sdk.commons.core.ApiResult
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import java.time.DayOfWeek
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CheckoutRequestInput
import unnamed.CheckoutRequestMapper
import unnamed.OrderRequestMapper

/**
 * Cancelling an order as the app does it: an order placed through the checkout, opened from the
 * open tab of the order list, cancelled from its details for a listed reason; the order service
 * then holds it as cancelled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class OrderCancellationTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `a cancelled order's status changes`() {
        val (main, navController) = app.openOrderList()
        val placed = runBlocking {
            val cartId = app.koin.get<CartAlgoSellingService>().insertOrUpdateAlgoSellingProducts(
                AlgoSellingProduct("sku-lager-6", 4, CartAlgoSellingService.AlgoSellingType.REGULAR, null)
            )!!
            val date = (1L..7L).map { LocalDate.now().plusDays(it) }
                .first { it.dayOfWeek == DayOfWeek.MONDAY || it.dayOfWeek == DayOfWeek.THURSDAY }.toString()
            val cash = PaymentMethod(
                vendorPaymentMethod = "cash", paymentMethod = "CASH", description = "CASH", subDescription = "", paymentTerm = null,
                thumbnail = "", paymentProvider = "", metadata = PaymentMethodMetadata(PaymentMethodBees(false, false)),
                faq = null, selected = true, info = null, messages = null, settings = null
            )
            val request = OrderRequestMapper(CheckoutRequestMapper()).map(
                CheckoutRequestInput(OrderInfo(cartId = cartId, accountId = "acc-1", deliveryDate = date, note = ""), cash, null)
            )
            (app.koin.get<CheckoutRepository>().postOrder(request) as ApiResult.Success).success.orderNumber
        }
        navController.navigate(OrderHubNavigationDirections.actionGlobalToOrderList())
        awaitTexts(main) { "Order #$placed" in it }
        click(main, "Order #$placed", last = true)
        assertEquals(R.id.orderDetailsHexaFragment, navController.awaitDestination(R.id.orderDetailsHexaFragment))
        awaitTexts(main) { "Cancel order" in it }

        click(main, "Cancel order")
        assertEquals(R.id.orderCancellationFragment, navController.awaitDestination(R.id.orderCancellationFragment))
        awaitTexts(main) { "I ordered by mistake" in it }
        click(main, "I ordered by mistake")
        click(main, "Request cancellation")

        assertEquals(R.id.orderCancellationSuccessFragment, navController.awaitDestination(R.id.orderCancellationSuccessFragment))
        assertEquals("CANCELLED", app.backend.ordersOf("acc-1").single { it["orderNumber"].asString == placed }["status"].asString)
    }
}
