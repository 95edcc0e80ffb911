package com.dranero.android.orderhistory

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.beesdatasource.datasource.checkout.repository.CheckoutRepository
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodBees
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodMetadata
import com.dranero.android.fintech.invoice.awaitTexts
import com.dranero.android.fintech.invoice.click
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.sdk.commons.core.ApiResult
import com.dranero.android.tapwiser.ui.MainActivity
import java.time.DayOfWeek
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.koin.core.Koin
import unnamed.CheckoutRequestInput
import unnamed.CheckoutRequestMapper
import unnamed.OrderRequestMapper

/** The order list as the app opens it: the main screen, then the order history's global action. */
fun AppStartRule.openOrderList(): Pair<FragmentActivity, NavController> {
    val main = launch().runUntil(MainActivity::class.java)!! as FragmentActivity
    val navController = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    navController.navigate(OrderHubNavigationDirections.actionGlobalToOrderList())
    assertEquals(R.id.orderHubHexaFragment, navController.awaitDestination(R.id.orderHubHexaFragment))
    return main to navController
}

/** An order of the completed tab, tapped in the list: its details once they show [line]. */
fun openCompletedOrder(main: FragmentActivity, navController: NavController, orderNumber: String, line: String): List<String> {
    awaitTexts(main) { "Completed" in it }
    click(main, "Completed")
    awaitTexts(main) { "Order #$orderNumber" in it }
    click(main, "Order #$orderNumber")
    assertEquals(R.id.orderDetailsHexaFragment, navController.awaitDestination(R.id.orderDetailsHexaFragment))
    return awaitTexts(main) { line in it }
}

/** The seed seller's delivery days (Mondays and Thursdays) of the next two weeks. */
fun deliveryDays(): List<LocalDate> = (1L..14L).map { LocalDate.now().plusDays(it) }
    .filter { it.dayOfWeek == DayOfWeek.MONDAY || it.dayOfWeek == DayOfWeek.THURSDAY }

/** Four six-packs for acc-1 placed through the checkout's repository, paid cash, for [deliveryDate]: the order's number. */
fun Koin.placeOrder(deliveryDate: LocalDate = deliveryDays().first()): String = runBlocking {
    val cartId = get<CartAlgoSellingService>().insertOrUpdateAlgoSellingProducts(
        AlgoSellingProduct("sku-lager-6", 4, CartAlgoSellingService.AlgoSellingType.REGULAR, null)
    )!!
    val cash = PaymentMethod(
        vendorPaymentMethod = "cash", paymentMethod = "CASH", description = "CASH", subDescription = "", paymentTerm = null,
        thumbnail = "", paymentProvider = "", metadata = PaymentMethodMetadata(PaymentMethodBees(false, false)),
        faq = null, selected = true, info = null, messages = null, settings = null
    )
    val request = OrderRequestMapper(CheckoutRequestMapper()).map(
        CheckoutRequestInput(OrderInfo(cartId = cartId, accountId = "acc-1", deliveryDate = deliveryDate.toString(), note = ""), cash, null)
    )
    (get<CheckoutRepository>().postOrder(request) as ApiResult.Success).success.orderNumber
}

/** An open order, found in the list reopened by the order history's global action and tapped: its details. */
fun openPlacedOrder(main: FragmentActivity, navController: NavController, orderNumber: String) {
    navController.navigate(OrderHubNavigationDirections.actionGlobalToOrderList())
    awaitTexts(main) { "Order #$orderNumber" in it }
    click(main, "Order #$orderNumber", last = true)
    assertEquals(R.id.orderDetailsHexaFragment, navController.awaitDestination(R.id.orderDetailsHexaFragment))
}
