package com.dranero.android.orderhistory

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
 * Editing an order's products as the app does it: an order placed through the checkout, opened from
 * the open tab of the order list, its line raised by one on the products edit opened from its
 * details and saved; the order service then holds the new quantity and total, and the edit's
 * confirmation shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class OrderProductsEditTest : ComposeScreenReader() {

    @get:Rule
    val app = AppStartRule()

    private fun SemanticsNode.click() {
        val target = generateSequence(listOf(this)) { nodes -> nodes.flatMap { it.children }.takeIf { it.isNotEmpty() } }
            .flatten().first { SemanticsActions.OnClick in it.config }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun SemanticsNode.descendant(tag: String): SemanticsNode =
        generateSequence(listOf(this)) { nodes -> nodes.flatMap { it.children }.takeIf { it.isNotEmpty() } }
            .flatten().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    @Test
    fun `a raised quantity is saved to the order`() {
        val (activity, navController) = app.openOrderList()
        main = activity as MainActivity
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
        awaitTexts(main) { "Edit" in it }

        tagged("orderTrackingEditButtonIdentifier").click()
        assertEquals(R.id.productsEditHexaFragment, navController.awaitDestination(R.id.productsEditHexaFragment))
        tagged("orderItemQuantityEditIdentifier").descendant("TapQuantifier_PlusButton").click()
        tagged("orderSaveChangesEditButtonIdentifier").click()

        assertEquals(R.id.orderEditSuccessFragment, navController.awaitDestination(R.id.orderEditSuccessFragment))
        val order = app.backend.ordersOf("acc-1").single { it["orderNumber"].asString == placed }
        val line = order["lineItems"].asJsonArray.single().asJsonObject
        assertEquals(5, line["quantity"].asInt)
        assertEquals(line["price"].asBigDecimal.multiply(5.toBigDecimal()).setScale(2), line["total"].asBigDecimal.setScale(2))
    }
}
