/*
 * Gets OrderSubmitViewModelCompose from Koin and feeds it intents directly: an order built by
 * submitted, a fintech JSON list, and two button clicks. State is read right after each intent.
 * Effects are collected into a list on an Unconfined scope and awaited with waitFor. A second view
 * model, loaded with no points and no flags, covers the empty case.
 */
package com.dranero.android.checkout

import android.app.Application
import com.dranero.android.beesdatasource.datasource.checkout.model.OrderResponseParams
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.checkout.core.di.CheckoutDI
import com.dranero.android.checkout.entity.Navigation
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.OrderSubmitResponseParams
import com.dranero.android.checkout.entity.OrderSubmittedFlags
import com.dranero.android.checkout.entity.fintech.UserCategory
import com.dranero.android.checkout.viewmodel.OrderSubmitViewModelCompose
import com.dranero.android.checkout.viewmodel.OrderSubmitViewModelCompose.Effect
import com.dranero.android.checkout.viewmodel.OrderSubmitViewModelCompose.Intent
import com.dranero.android.sdk.SdkKoinRule
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.OrderSubmittedMapper
import unnamed.PointsSummary

/**
 * The order-submitted view model as the app's checkout modules build it: the points an order
 * redeemed, the account's fintech category from the POC lists, and where its button leads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderSubmittedComposeRulesTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + CheckoutDI.allModules, withBackend = true)

    /**
     * Segment setup runs before each test.
     */
    @Before
    fun segment() = app.segmentReady()

    /**
     * Maps the response through OrderSubmittedMapper and sets the flags on the mapped item with
     * apply. copy then sets the navigation that the multi-contract effect must carry.
     */
    private fun submitted(summary: PointsSummary, flags: OrderSubmittedFlags) = OrderSubmittedMapper().mapItem(
        OrderSubmitResponseParams(
            OrderResponseParams(orderId = "order-1", orderNumber = "4711", total = BigDecimal("30.00")),
            OrderInfo(accountId = "acc-1", summary = summary), null, "acc-1"
        )
    ).apply {
        orderSubmittedFlags = flags
    }.copy(navigation = Navigation("Go home", "/home"))

    @Test
    fun `redeemed points show the balances, the fintech list names the category, the button follows multi-contract`() {
        val screen = app.koin.get<OrderSubmitViewModelCompose>()
        val effects = mutableListOf<Effect>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { screen.effectFlow.collect { effects += it } }

        // With 900 points available and 300 selected, the final balance is 900 - 300 = 600.
        screen.intent(Intent.LoadOrderSubmitted(submitted(PointsSummary(selectedPoints = 300, availablePoints = 900), OrderSubmittedFlags(beesFintechEnabled = true))))
        val state = screen.currentState
        assertEquals(Triple("900", "300", "600"), state.redemptionSummaryVO!!.let { Triple(it.previousBalance, it.totalPoints, it.finalBalance) })
        assertEquals("300", state.totalTextVO!!.totalPoints)
        // FintechEnabled must be the only effect after loading with beesFintechEnabled true.
        assertEquals(listOf<Effect>(Effect.FintechEnabled), waitFor("the fintech card") { effects.toList().takeIf { it.isNotEmpty() } })

        // acc-1 is in brazil's benefits list and not in institutional, which only holds acc-9, so
        // the category is BRAZIL_BENEFITS.
        screen.intent(Intent.LoadFintechJson("""{"brazil": {"institutional": ["acc-9"], "benefits": ["acc-1"]}}"""))
        assertEquals(UserCategory.BRAZIL_BENEFITS, screen.currentState.fintechCategory)

        screen.intent(Intent.OnFloatingButtonClicked(true))
        screen.intent(Intent.OnFloatingButtonClicked(false))
        // true gives NavigateWithMulticontract with the order's navigation, and false gives
        // NavigationDismissed. drop(1) skips the earlier FintechEnabled.
        assertEquals(
            listOf(Effect.NavigateWithMulticontract(Navigation("Go home", "/home")), Effect.NavigationDismissed),
            waitFor("the button's ways") { effects.drop(1).takeIf { it.size == 2 } }
        )

        // An order without points keeps no redemption summary; without the fintech flag no category is kept.
        val plain = app.koin.get<OrderSubmitViewModelCompose>()
        // Default PointsSummary and default flags.
        plain.intent(Intent.LoadOrderSubmitted(submitted(PointsSummary(), OrderSubmittedFlags())))
        assertNull(plain.currentState.redemptionSummaryVO)
        assertNull(plain.currentState.fintechCategory)
        // Only the first view model's effects were being collected.
        collecting.cancel()
    }
}
