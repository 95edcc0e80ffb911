/*
 * Drives the delivery date list view model against the backend the Koin rule starts. A cart is
 * made through the algo-selling service, then the fetch use case is called once directly to learn
 * the first day's window id, which is passed in as the checkout's chosen window. The view model
 * then gets intents in a fixed order: fetch, update the selected date, finish. Its state is read
 * synchronously after each intent, while effects are collected on an unconfined scope so the
 * finish effect carrying the priced order can be waited for at the end.
 */
package com.dranero.android.checkout

import android.app.Application
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.checkout.core.di.CheckoutDI
import com.dranero.android.checkout.entity.DeliverySelectionConfig
import com.dranero.android.checkout.viewmodel.DeliveryDateListViewModel
import com.dranero.android.checkout.viewmodel.DeliveryDateListViewModel.Intent
import com.dranero.android.checkout.viewmodel.usecase.deliveryWindows.FetchDeliveryDateListUseCase
import com.dranero.android.sdk.SdkKoinRule
import java.time.DayOfWeek
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.UseCaseResult

/**
 * The checkout's delivery date list as the app's checkout modules build it: the seller's delivery
 * days from the backend stand-in, grouped by month, the checkout's window chosen already, another
 * day picked and confirmed comes back priced for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryDateListTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + CheckoutDI.allModules, withBackend = true)

    @Before
    fun signInAgainstTheBackend() {
        app.signIn()
        app.segmentReady()
    }

    @Test
    fun `a day picked in the list comes back with the order priced for its window`() {
        val cartId = runBlocking {
            // The !! fails the test at once if no cart id comes back. Every config below refers to
            // this cart.
            app.koin.get<CartAlgoSellingService>().insertOrUpdateAlgoSellingProducts(
                AlgoSellingProduct("sku-lager-6", 4, CartAlgoSellingService.AlgoSellingType.REGULAR, null)
            )!!
        }
        val list = app.koin.get<DeliveryDateListViewModel>()
        val effects = mutableListOf<DeliveryDateListViewModel.Effect>()
        // Collection starts before any intent is sent. An effect emitted during a later intent
        // therefore already has a collector and lands in the list.
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { list.effectFlow.collect { effects += it } }
        // The window the checkout has chosen is found by the first day's id.
        val firstWindowId = runBlocking {
            // An empty selected window id is passed because no window is chosen yet. The cast
            // fails the test on any result but Success.
            app.koin.get<FetchDeliveryDateListUseCase>()
                .execute(config(cartId, ""))
        }.let { (it as UseCaseResult.Success).value.first().deliveryWindowId }

        list.intent(Intent.FetchDeliverySelectionList(config(cartId, firstWindowId)))
        // Loaded means Content and at least one month. Waiting on Content alone could pass on an
        // empty list.
        waitFor("the seller's days") { list.currentState.takeIf { it.viewResource == DeliveryDateListViewModel.ViewResource.Content && it.dates.isNotEmpty() } }

        val days = list.currentState.dates.flatMap { it.listOfDates }
        // The first ten characters of each date string are parsed as yyyy-MM-dd. At least three
        // days are required, and every one must fall on a Monday or a Thursday.
        assertTrue(days.size >= 3 && days.all { LocalDate.parse(it.date.take(10)).dayOfWeek in setOf(DayOfWeek.MONDAY, DayOfWeek.THURSDAY) })
        // One month a title, the days under the month they fall in.
        list.currentState.dates.filter { it.listOfDates.isNotEmpty() }.forEach { month ->
            assertEquals(setOf(month.listOfDates.first().date.take(7)), month.listOfDates.map { it.date.take(7) }.toSet())
        }
        // Exactly one day is selected, and it is the day whose window id came in the config.
        assertEquals(listOf(firstWindowId), days.filter { it.isSelected }.map { it.deliveryWindowId })
        assertEquals(State.DEFAULT, list.currentState.buttonState)

        // The last day of the flattened list is picked, so the choice differs from the first
        // window when more than one day exists.
        val later = days.last()
        // The selection is checked on the next line without waiting, so this intent updates state
        // synchronously. The config still names the first window.
        list.intent(Intent.UpdateSelectedDate(later, config(cartId, firstWindowId)))
        assertEquals(listOf(later.deliveryWindowId), list.currentState.dates.flatMap { it.listOfDates }.filter { it.isSelected }.map { it.deliveryWindowId })
        list.intent(Intent.FinishScreen(config(cartId, firstWindowId)))

        // Only the first FinishWithResult counts.
        val result = waitFor("the confirmed day") { effects.filterIsInstance<DeliveryDateListViewModel.Effect.FinishWithResult>().firstOrNull() }
        // The scope is not tied to the test, so the collector is cancelled by hand.
        collecting.cancel()
        val order = result.orderInfo!!
        assertEquals(later.deliveryWindowId, order.deliveryWindowId)
        assertEquals(later.date, order.deliveryDate)
        // The cart's single product comes back with the quantity of 4 it was inserted with.
        assertEquals(listOf("sku-lager-6" to 4), order.products.map { it.productId to it.quantity })
    }

    /**
     * Builds the config used at every step: fixed vendor and account ids, no order info or payment
     * method, an empty coupon, and the given window id, where empty means none chosen.
     */
    private fun config(cartId: String, selectedWindowId: String) = DeliverySelectionConfig(
        orderInfo = null, cartId = cartId, vendorId = "vendor-1", accountId = "acc-1",
        paymentMethod = null, couponCode = "", selectedDeliveryWindowId = selectedWindowId
    )
}
