package com.dranero.android.orderhistory

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.beesdatasource.datasource.checkout.repository.CheckoutRepository
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodBees
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodMetadata
import com.dranero.android.deals.ComposeScreenReader
import com.dranero.android.fintech.invoice.awaitTexts
import com.dranero.android.fintech.invoice.click
import com.dranero.android.sdk.commons.core.ApiResult
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.ui.MainActivity
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CheckoutRequestInput
import unnamed.CheckoutRequestMapper
import unnamed.OrderRequestMapper

/**
 * Moving an order's delivery as the app does it: an order placed through the checkout for its first
 * delivery day, opened from the open tab of the order list; on the delivery-date edit opened from its
 * details the next delivery day is picked and confirmed; the order service then delivers it that day.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class OrderDeliveryDateEditTest : ComposeScreenReader() {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `an order moved to another delivery day is delivered that day`() {
        val (activity, navController) = app.openOrderList()
        main = activity as MainActivity
        val deliveryDays = (1L..14L).map { LocalDate.now().plusDays(it) }
            .filter { it.dayOfWeek == DayOfWeek.MONDAY || it.dayOfWeek == DayOfWeek.THURSDAY }
        val placed = runBlocking {
            val cartId = app.koin.get<CartAlgoSellingService>().insertOrUpdateAlgoSellingProducts(
                AlgoSellingProduct("sku-lager-6", 4, CartAlgoSellingService.AlgoSellingType.REGULAR, null)
            )!!
            val cash = PaymentMethod(
                vendorPaymentMethod = "cash", paymentMethod = "CASH", description = "CASH", subDescription = "", paymentTerm = null,
                thumbnail = "", paymentProvider = "", metadata = PaymentMethodMetadata(PaymentMethodBees(false, false)),
                faq = null, selected = true, info = null, messages = null, settings = null
            )
            val request = OrderRequestMapper(CheckoutRequestMapper()).map(
                CheckoutRequestInput(OrderInfo(cartId = cartId, accountId = "acc-1", deliveryDate = deliveryDays[0].toString(), note = ""), cash, null)
            )
            (app.koin.get<CheckoutRepository>().postOrder(request) as ApiResult.Success).success.orderNumber
        }
        navController.navigate(OrderHubNavigationDirections.actionGlobalToOrderList())
        awaitTexts(main) { "Order #$placed" in it }
        click(main, "Order #$placed", last = true)
        assertEquals(R.id.orderDetailsHexaFragment, navController.awaitDestination(R.id.orderDetailsHexaFragment))
        tagged("orderTrackingDeliveryDateEditIdentifier").config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(R.id.deliveryDateEditHexaFragment, navController.awaitDestination(R.id.deliveryDateEditHexaFragment))

        val nextDay = deliveryDays[1].atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        await { main.window.decorView.findViewWithTag<View>(nextDay) != null }
        main.window.decorView.findViewWithTag<View>(nextDay).performClick()
        val confirm = main.findViewById<View>(R.id.deliveryDateEditConfirm)
        await { confirm.isEnabled }
        confirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.orderEditSuccessFragment, navController.awaitDestination(R.id.orderEditSuccessFragment))
        assertEquals(deliveryDays[1].toString(), app.backend.ordersOf("acc-1").single { it["orderNumber"].asString == placed }["deliveryDate"].asString)
    }
}
